package app.ui;

public final class FloatBox {
    public final float bottom;
    public final float top;
    public final float left;
    public final float right;

    public FloatBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FloatBox)) return false;
        FloatBox that = (FloatBox) other;
        // Equality compares each side through j1.f_2.a rather than ==.
        return j1.f_2.a(this.left, that.left)
            && j1.f_2.a(this.top, that.top)
            && j1.f_2.a(this.right, that.right)
            && j1.f_2.a(this.bottom, that.bottom);
    }

    @Override
    public final int hashCode() {
        // Hash combines left, top, right and bottom in that order with multiplier 31; keep it
        // consistent with equals.
        int h = Float.floatToIntBits(this.left);
        h = s1.e_2.p(this.top, h * 31, 31);
        h = s1.e_2.p(this.right, h, 31);
        return Float.floatToIntBits(this.bottom) + h;
    }
}
