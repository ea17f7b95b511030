/*
 * Byte origin with a timeout, and a read that takes a count and a Buffer2.
 */
package okio;

import java.io.Closeable;

public interface Source extends Closeable {
    Timeout timeout();

    long read(long byteCount, Buffer2 buffer);
}
