/*
 * Computes a ripple radius from a packed size: half the diagonal, with a fixed padding added for
 * bounded ripples.
 */
package app.ripple;

import app.util3.Preconditions;

import units.Density;

import geometry.ObjectProvider;
import geometry.SizeKt;

public abstract class RippleUtils {
    public static final float radiusPadding;

    static {
        radiusPadding = 10;
    }

    /**
     * Example: 30 by 40 gives a diagonal of 50, so the result is 25 when unbounded and 25 plus
     * toPx(10) when bounded.
     */
    public static final float computeRadius(Density density, boolean z, long j) {
        long Size = Preconditions.Size(ObjectProvider.Size(j), ObjectProvider.Height(j));
        float diagonal = SizeKt.getDiagonal(Size);
        float f = radiusPadding;
        float f2 = 2;
        return z ? density.toPx(f) + (diagonal / f2) : diagonal / f2;
    }
}
