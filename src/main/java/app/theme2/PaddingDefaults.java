/*
 * Builds one Material Shapes set whose first two slots take the corner value 4 and whose third
 * slot takes 8.
 */
package app.theme2;

import androidx.compose.material.Shapes;

import app.compose.util.JavaBridge;

public abstract class PaddingDefaults {
    public static final Shapes defaultPadding;

    static {
        float defaultValue = 4;
        defaultPadding = new Shapes(JavaBridge.roundedCornerShape(defaultValue), JavaBridge.roundedCornerShape(defaultValue), JavaBridge.roundedCornerShape(8));
    }
}
