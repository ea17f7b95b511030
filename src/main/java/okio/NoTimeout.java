/*
 * Timeout that never expires: deadline changes return it unchanged, and throwIfReached does
 * nothing.
 */
package okio;

public final class NoTimeout extends Timeout {
    @Override
    public final Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void throwIfReached() {
        // nothing to do
    }
}
