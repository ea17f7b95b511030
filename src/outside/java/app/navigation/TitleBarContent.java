package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.res.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable that draws the title icon, tinted from the current theme.
 */
public final class TitleBarContent implements Function2 {
    public static final TitleBarContent INSTANCE = new TitleBarContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Low bits equal to 2 mean the inputs are unchanged, so recomposition may be skipped.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ImageVector icon = StringResources.getTitleIcon();
        // The tint is read from the ambient theme each time this composes.
        long tint = ((S.b0_2) composer2.consume(S.d0_2.a)).d();
        S.Y0_2.a(icon, StringResources.stringResource(2131886312, composer2), null, tint, composer2, 0, 4);
        return Unit.INSTANCE;
    }
}
