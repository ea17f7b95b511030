/*
 * Immutable box of four float edges, with equality by Float.compare and a matching hash over the
 * raw float bits.
 */
package app.ui;

public final class FloatBox {
    public final float bottom;
    public final float top;
    public final float left;
    public final float right;

    /**
     * The arguments run left, top, right, bottom, which differs from the field declaration order.
     */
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
        // Equality compares each side as Dp.equals does (Float.compare), rather than ==.
        return Float.compare(this.left, that.left) == 0
            && Float.compare(this.top, that.top) == 0
            && Float.compare(this.right, that.right) == 0
            && Float.compare(this.bottom, that.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashing floatToIntBits agrees with Float.compare equality: NaN equals NaN, and 0.0f and
        // -0.0f differ in both.
        int h = Float.floatToIntBits(this.left);
        h = (h * 31 + Float.floatToIntBits(this.top)) * 31;
        h = (h + Float.floatToIntBits(this.right)) * 31;
        return Float.floatToIntBits(this.bottom) + h;
    }
}
