/*
 * Tracks an optional deadline and a timeout length; throwIfReached checks thread interruption
 * first, then the deadline.
 */
package okio;

import java.io.InterruptedIOException;

public class Timeout {
    public static final NoTimeout NONE = new NoTimeout();
    public boolean hasDeadline;
    public long timeoutNanos;
    public long deadlineNanos;

    /**
     * Only lowers the flag; deadlineNanos keeps its value, but deadlineNanoTime then throws.
     */
    public Timeout clearDeadline() {
        hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        timeoutNanos = 0;
        return this;
    }

    public long deadlineNanoTime() {
        if (hasDeadline) {
            return deadlineNanos;
        }
        throw new IllegalStateException("No deadline");
    }

    public Timeout deadline(long deadlineNanoTime) {
        hasDeadline = true;
        deadlineNanos = deadlineNanoTime;
        return this;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // Compares by subtraction so nanoTime wraparound is handled: a deadline of 100 and a
        // current time of 150 give -50, so it throws.
        if (hasDeadline && deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
