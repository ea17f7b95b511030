/*
 * Draws the filled Add icon through JavaBridge.icon, with a string resource as its description and
 * a tint taken from the theme's on-surface colour. It is kept as one shared, stateless instance.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.util.JavaBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleBarContent implements Function2 {
    public static final TitleBarContent INSTANCE = new TitleBarContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // When no change is forced and the composer may skip, the icon from the previous
        // composition is kept.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ImageVector icon = AddKt.getAdd(Icons.Filled.INSTANCE);
        // The tint follows LocalColors, so it updates when the theme colours change.
        long tint = JavaBridge.onSurfaceColor((Colors) composer2.consume(ColorsKt.getLocalColors()));
        JavaBridge.icon(icon, StringResources_androidKt.stringResource(2131886312, composer2, 0), tint, composer2, 0);
        return Unit.INSTANCE;
    }
}
