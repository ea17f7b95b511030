/*
 * Immutable value holding eight packed color longs, with value equality and a hash built from all
 * eight in field order.
 */
package app.ui;

public final class ColorSet {
    /**
     * Compared with ==, so two sets are equal only when every slot holds the same long bit
     * pattern.
     */
    public final long color1, color2, color3, color4, color5, color6, color7, color8;

    public ColorSet(long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The getClass check rejects null and any object that is not exactly a ColorSet.
        if (other == null || ColorSet.class != other.getClass()) return false;
        ColorSet that = (ColorSet) other;
        // All eight colors must match (Color equality), in the same order the hash uses.
        return this.color1 == that.color1
            && this.color2 == that.color2
            && this.color3 == that.color3
            && this.color4 == that.color4
            && this.color5 == that.color5
            && this.color6 == that.color6
            && this.color7 == that.color7
            && this.color8 == that.color8;
    }

    @Override
    public final int hashCode() {
        // Horner-style polynomial: each step adds the next color's Long.hashCode and multiplies by
        // 31, so color1 is weighted by 31^7 and color8 by 1, with int overflow wrapping silently;
        // for example, eight zero colors give a hash of 0.
        int hash = Long.hashCode(this.color1) * 31;
        hash = (hash + Long.hashCode(this.color2)) * 31;
        hash = (hash + Long.hashCode(this.color3)) * 31;
        hash = (hash + Long.hashCode(this.color4)) * 31;
        hash = (hash + Long.hashCode(this.color5)) * 31;
        hash = (hash + Long.hashCode(this.color6)) * 31;
        hash = (hash + Long.hashCode(this.color7)) * 31;
        return Long.hashCode(this.color8) + hash;
    }
}
