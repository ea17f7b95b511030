/*
 * Sink that is also a NIO channel and can write strings.
 */
package okio;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeString(String string);
}
