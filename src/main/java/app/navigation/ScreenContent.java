/*
 * Draws a bar through JavaBridge.bottomAppBar. It takes the bar colour from the surface colour of
 * the current theme and fills the bar with a ScreenContentLambda that receives the nav controller,
 * the item list, the analytics logger and the colour state.
 */
package app.navigation;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import app.compose.util.JavaBridge;

import androidx.compose.runtime.Composer;

import analytics.AnalyticsLogger;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContent implements Function2 {
    public final List items;
    /**
     * Despite its name, this field holds the AnalyticsLogger, which is forwarded to
     * ScreenContentLambda unchanged.
     */
    public final AnalyticsLogger uiState;
    public final NavHostController navController;
    public final MutableState colors;

    public ScreenContent(NavHostController navHostController, List items, AnalyticsLogger analyticsLogger, MutableState colors) {
        this.navController = navHostController;
        this.items = items;
        this.uiState = analyticsLogger;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // When Compose reports no forced change and skipping is allowed, the bar from the last
        // composition is kept and nothing below runs.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The colours are read from LocalColors during composition, so a theme change recomposes
        // this bar with the new surface colour.
        long backgroundColor = JavaBridge.surfaceColor((Colors) composer2.consume(ColorsKt.getLocalColors()));
        JavaBridge.bottomAppBar(backgroundColor, (Function3) ComposableLambdaKt.rememberComposableLambda(-768081215, true, new ScreenContentLambda(this.navController, this.items, this.uiState, this.colors), composer2, 0), composer2, 0);
        return Unit.INSTANCE;
    }
}
