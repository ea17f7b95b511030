package app.navigation

import app.common.ScreenContainer
import app.habit.HabitListViewModel
import app.report.ReportViewModel
import app.settings.SettingsContentLambda
import app.settings3.TimersUiState
import b0.X_2

/**
 * Content for the report route; it shows the settings container when showNewHabits is set and the
 * report screen otherwise.
 */
class SplashRouteContent(
    private val viewModel: ReportViewModel,
    private val shownState: X_2,
    private val loadingState: X_2,
    private val themeProvider: HabitListViewModel
) : Function4<x.g_2, y2.d_2, b0.o_2, Int, Any?> {

    override fun invoke(
        contentScope: x.g_2,
        entry: y2.d_2,
        composer: b0.o_2,
        changed: Int
    ): Any {
        shownState.value = true
        // loadingState must hold a TimersUiState; any other value makes this cast throw.
        val uiState = loadingState.value as TimersUiState
        if (uiState.showNewHabits) {
            // Each branch opens its own keyed group and closes it, so switching branches replaces
            // the whole subtree instead of reusing slots.
            composer.U(-1987363603)
            ScreenContainer.show(
                false,
                j0.d_2.e(2054290983, SettingsContentLambda(themeProvider, 8), composer),
                composer,
                384,
                3
            )
            composer.q(false)
        } else {
            composer.U(-1987052363)
            b1.v_2.g(viewModel, composer, 0)
            composer.q(false)
        }
        return Unit
    }
}
