package app.navigation;

import androidx.compose.runtime.Composer;

import analytics.AnalyticsLogger;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable surface that uses the theme background and hosts the navigation content.
 */
public final class ScreenContent implements Function2 {
    public final List items;
    public final AnalyticsLogger uiState;
    public final y2.r_2 navController;
    public final b0.X_2 colors;

    public ScreenContent(y2.r_2 navHostController, List items, AnalyticsLogger analyticsLogger, b0.X_2 colors) {
        this.navController = navHostController;
        this.items = items;
        this.uiState = analyticsLogger;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Recomposition is skipped when the inputs are unchanged.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The background is read from the ambient theme colors.
        long backgroundColor = ((S.b0_2) composer2.consume(S.d0_2.a)).i();
        // The lambda key must stay fixed so Compose keeps this group's state.
        S.O_2.b(backgroundColor, 0L, 22, null, j0.d_2.e(-768081215, new ScreenContentLambda(this.navController, this.items, this.uiState, this.colors), composer2), composer2, 1597446);
        return Unit.INSTANCE;
    }
}
