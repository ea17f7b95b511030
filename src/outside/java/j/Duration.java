/*
 * Holds an immutable span as whole seconds plus a nanosecond part, with factories for minutes,
 * seconds and milliseconds and conversion back to milliseconds. Every factory goes through j,
 * which returns the shared zero instance c for an empty span, so toString can test identity with
 * c. Ordering, equality and hashing all compare seconds first and nanoseconds second.
 * Serialization writes a delegate object instead of this class and rejects direct reads.
 */
package j$.time;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.math.BigInteger;

public final class Duration implements Comparable, Serializable {
    public static final Duration c = new Duration(0, 0);
    private static final long serialVersionUID = 3078945930695997490L;
    /**
     * Nanosecond part, kept non-negative by ofMillis even for negative spans.
     */
    private final int b;
    private final long a;

    static {
        BigInteger.valueOf(1000000000L);
    }

    private Duration(long seconds, int nanos) {
        this.a = seconds;
        this.b = nanos;
    }

    private static Duration j(long seconds, int nanos) {
        // The OR is zero only when both parts are zero.
        return (seconds | ((long) nanos)) == 0 ? c : new Duration(seconds, nanos);
    }

    @Override
    public final int compareTo(Object other) {
        Duration duration = (Duration) other;
        int compare = Long.compare(this.a, duration.a);
        return compare != 0 ? compare : this.b - duration.b;
    }

    public static Duration ofMinutes(long minutes) {
        return j(j$.com.android.tools.r8.a_2.o(minutes, 60), 0);
    }

    public static Duration n(long seconds) {
        return j(seconds, 0);
    }

    public static Duration s(long seconds, long nanoAdjustment) {
        return j(j$.com.android.tools.r8.a_2.i(seconds, j$.com.android.tools.r8.a_2.n(nanoAdjustment, 1000000000L)), (int) j$.com.android.tools.r8.a_2.m(nanoAdjustment, 1000000000L));
    }

    public static Duration ofMillis(long millis) {
        // Java division truncates toward zero, so a negative remainder is moved into range by
        // borrowing one second: -1500 ms gives -1 and -500, then -2 seconds and 500000000 nanos.
        long seconds = millis / 1000;
        int remainder = (int) (millis % 1000);
        if (remainder < 0) {
            remainder += 1000;
            seconds--;
        }
        return j(seconds, remainder * 1000000);
    }

    public final long m() {
        return this.a;
    }

    public final int k() {
        return this.b;
    }

    public long toMillis() {
        long nanos = (long) this.b;
        long seconds = this.a;
        if (seconds < 0) {
            // Makes the nanosecond part negative so both parts truncate in the same direction: -2
            // seconds and 500000000 nanos become -1 and -500000000, a millisecond part of -500.
            seconds++;
            nanos -= 1000000000;
        }
        return j$.com.android.tools.r8.a_2.i(j$.com.android.tools.r8.a_2.o(seconds, 1000), nanos / 1000000);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) other;
        if (this.a != duration.a || this.b != duration.b) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        long seconds = this.a;
        // Folds the high and low halves of the seconds into an int and adds the weighted nanos.
        return ((int) (seconds ^ (seconds >>> 32))) + (this.b * 51);
    }

    @Override
    public final String toString() {
        if (this == c) {
            return "PT0S";
        }
        long seconds = this.a;
        int nanos = this.b;
        long wholeSeconds = seconds;
        // A negative span with a fraction is stored one second lower, so one is added back before
        // the fields are split: -1 seconds with 500000000 nanos gives 0 here.
        if (seconds < 0 && nanos > 0) {
            wholeSeconds++;
        }
        long hours = wholeSeconds / 3600;
        int minutes = (int) ((wholeSeconds % 3600) / 60);
        int secs = (int) (wholeSeconds % 60);
        StringBuilder sb = new StringBuilder(24);
        sb.append("PT");
        if (hours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (minutes != 0) {
            sb.append(minutes);
            sb.append('M');
        }
        // The seconds field is written when it or the fraction is non-zero, or when nothing
        // follows "PT", so 90 seconds gives "PT1M30S".
        if (secs != 0 || nanos != 0 || sb.length() <= 2) {
            if (seconds >= 0 || nanos <= 0) {
                sb.append(secs);
            } else if (secs == 0) {
                // A span between -1 and 0 seconds truncates to zero, so the sign is written
                // explicitly.
                sb.append("-0");
            } else {
                sb.append(secs);
            }
            if (nanos > 0) {
                int length = sb.length();
                if (seconds < 0) {
                    // Adding a leading digit keeps the fraction's leading zeros; for -1 seconds
                    // and 500000000 nanos this appends 1500000000, trimmed to "15", and the '1'
                    // becomes the point, giving "PT-0.5S".
                    sb.append(2000000000L - ((long) nanos));
                } else {
                    sb.append(((long) nanos) + 1000000000);
                }
                // Drop trailing zeros of the fraction, then turn the leading digit into the decimal point.
                while (sb.charAt(sb.length() + -1) == '0') {
                    sb.setLength(sb.length() + -1);
                }
                sb.setCharAt(length, '.');
            }
        } else {
            return sb.toString();
        }
        sb.append('S');
        return sb.toString();
    }

    private Object writeReplace() {
        return new q_2((byte) 1, this);
    }

    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        // Direct deserialization always fails; instances are read back only through the delegate
        // returned by writeReplace.
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    final void writeExternal(ObjectOutput output) throws IOException {
        // Writes the seconds as a long, then the nanos as an int, in that order.
        output.writeLong(this.a);
        output.writeInt(this.b);
    }
}
