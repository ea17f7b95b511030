/*
 * Composes the report route: each call marks shownState as true, reads loadingState as
 * TimersUiState and composes one of two screens.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.compose.util.call
import app.habit.HabitListContent
import app.habit.HabitListViewModel
import app.report.ReportScreen
import app.report.ReportViewModel
import app.settings3.TimersUiState

/**
 * Content for the report route; it shows the habit list when showNewHabits is set and the
 * report screen otherwise.
 */
class SplashRouteContent(
    private val viewModel: ReportViewModel,
    private val shownState: MutableState<Boolean>,
    private val loadingState: MutableState<*>,
    private val themeProvider: HabitListViewModel
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> {

    override fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ): Any {
        shownState.value = true
        // The cast requires loadingState to hold a TimersUiState; any other value makes this
        // composition throw a ClassCastException.
        val uiState = loadingState.value as TimersUiState
        if (uiState.showNewHabits) {
            // Each branch opens its own replace group with a distinct key, so a change in
            // showNewHabits replaces one screen's slots with the other's instead of reusing them.
            composer.startReplaceGroup(-1987363603)
            composer.call { HabitListContent(themeProvider) }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1987052363)
            composer.call { ReportScreen(viewModel) }
            composer.endReplaceGroup()
        }
        return Unit
    }
}
