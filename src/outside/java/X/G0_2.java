/*
 * Immutable value of four packed longs. Equality compares each pair with u0.p_2.c, and the hash
 * combines all four in field order.
 */
package X;

public final class G0_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public G0_2(long a, long b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof G0_2)) {
            return false;
        }
        G0_2 that = (G0_2) other;
        return u0.p_2.c(this.a, that.a) && u0.p_2.c(this.b, that.b) && u0.p_2.c(this.c, that.c) && u0.p_2.c(this.d, that.d);
    }

    @Override
    public final int hashCode() {
        // mixed folds a, b and c through s1.e_2.q with multiplier 31. d's u0.p_2.i value is then
        // added without a further multiply.
        int mixed = s1.e_2.q(s1.e_2.q(u0.p_2.i(this.a) * 31, 31, this.b), 31, this.c);
        return u0.p_2.i(this.d) + mixed;
    }
}
