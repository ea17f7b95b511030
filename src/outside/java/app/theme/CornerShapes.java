package app.theme;

import material.Shapes;

/**
 * One shape per size slot, in increasing corner radius.
 */
public abstract class CornerShapes {
    /**
     * Radii 4, 8, 16, 24 and 32 fill the five Shapes slots in order; swapping them reorders which
     * component gets which corner.
     */
    public static final Shapes cornerShapes = new Shapes(shape.RoundedCorners.of(4), shape.RoundedCorners.of(8), shape.RoundedCorners.of(16), shape.RoundedCorners.of(24), shape.RoundedCorners.of(32));
}
