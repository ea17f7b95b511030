/*
 * Immutable value of five floats. Equality compares each field pair with j1.f_2.a, and the hash
 * combines all five in field order.
 */
package X;

public final class B_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;

    public B_2(float a, float b, float c, float d, float e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof B_2)) {
            return false;
        }
        B_2 that = (B_2) other;
        return j1.f_2.a(this.a, that.a) && j1.f_2.a(this.b, that.b) && j1.f_2.a(this.c, that.c) && j1.f_2.a(this.d, that.d) && j1.f_2.a(this.e, that.e);
    }

    @Override
    public final int hashCode() {
        // The hash starts from a's bits times 31 and threads b, c and d through s1.e_2.p with
        // multiplier 31. It then adds e's raw bits without a further multiply.
        return Float.floatToIntBits(this.e) + s1.e_2.p(this.d, s1.e_2.p(this.c, s1.e_2.p(this.b, Float.floatToIntBits(this.a) * 31, 31), 31), 31);
    }
}
