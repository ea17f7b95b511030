/*
 * Source that is also a NIO channel, exposing its buffer and request.
 */
package okio;

import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer2 getBuffer();
    boolean request(long byteCount);
}
