/*
 * Immutable value of four floats. Equality compares each pair with j1.f_2.a, and the hash mixes
 * all four in field order.
 */
package X;

public final class B0_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public B0_2(float a, float b, float c, float d) {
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
        if (other == null || !(other instanceof B0_2)) {
            return false;
        }
        B0_2 that = (B0_2) other;
        return j1.f_2.a(this.a, that.a) && j1.f_2.a(this.b, that.b) && j1.f_2.a(this.c, that.c) && j1.f_2.a(this.d, that.d);
    }

    @Override
    public final int hashCode() {
        // The hash starts from a's bits times 31 and feeds b and c through s1.e_2.p with
        // multiplier 31. It then adds d's raw bits last.
        return Float.floatToIntBits(this.d) + s1.e_2.p(this.c, s1.e_2.p(this.b, Float.floatToIntBits(this.a) * 31, 31), 31);
    }
}
