/*
 * Base Sink holding an int state; toString gives the simple class name followed by (null) when
 * state is 1, and Object's default text for any other value.
 */
package okio;

public abstract class AbstractSink implements Sink, AutoCloseable {
    public int state;

    @Override
    public void close() {
        throw null;
    }

    @Override
    public void flush() {
        throw null;
    }

    @Override
    public void write(long byteCount, Buffer2 buffer) {
        throw null;
    }

    @Override
    public String toString() {
        switch (state) {
            case 1: {
                return getClass().getSimpleName() + "(" + null + ")";
            }
        }
        return super.toString();
    }
}
