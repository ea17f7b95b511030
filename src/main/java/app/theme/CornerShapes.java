/*
 * Holds one shared Material 3 Shapes built from five rounded-corner shapes with radii 4, 8, 16, 24
 * and 32, smallest first.
 */
package app.theme;

import app.compose.util.JavaBridge;
import androidx.compose.material3.Shapes;

public abstract class CornerShapes {
    public static final Shapes cornerShapes = new Shapes(JavaBridge.roundedCornerShape(4), JavaBridge.roundedCornerShape(8), JavaBridge.roundedCornerShape(16), JavaBridge.roundedCornerShape(24), JavaBridge.roundedCornerShape(32));
}
