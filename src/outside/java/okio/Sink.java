/*
 * Byte destination; close is redeclared without IOException, while flush may still throw it.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush() throws IOException;

    void write(long byteCount, Buffer2 buffer);
}
