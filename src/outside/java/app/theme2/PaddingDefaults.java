package app.theme2;

import shape.CornerShapes;

import app.ui.ShapeSet;

public abstract class PaddingDefaults {
    public static final ShapeSet defaultPadding;

    static {
        float defaultValue = 4;
        // The first two shapes are rounded by 4 and the third by 8.
        defaultPadding = new ShapeSet(CornerShapes.rounded(defaultValue), CornerShapes.rounded(defaultValue), CornerShapes.rounded(8));
    }
}
