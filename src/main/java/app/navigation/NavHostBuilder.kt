/*
 * Fills the navigation graph with three composable routes, timers, report and workouts, each
 * registered under its destination's label. Every route's content object gets visibleState, and
 * the other constructor values are split among the three content builders. NavHostContent creates
 * and remembers this object and passes it to NavHost as the graph builder.
 */
package app.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.compose.util.composableRoute
import analytics.AnalyticsLogger
import app.habit.HabitListViewModel
import app.report.ReportViewModel
import app.settings3.TimersViewModel
import app.today.TodayViewModel
import app.workouts.WorkoutsRouteContent
import kotlinx.coroutines.CoroutineScope

class NavHostBuilder(
    private val navController: TimersViewModel,
    private val session: AnalyticsLogger,
    private val contentBuilder: Function1<Any?, Any?>,
    private val scope: CoroutineScope,
    private val store: ModalBottomSheetState,
    private val visibleState: MutableState<Boolean>,
    private val viewModel: ReportViewModel,
    private val stateFlag: MutableState<*>,
    private val themeProvider: HabitListViewModel,
    private val drawerController: TodayViewModel
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(graph: NavGraphBuilder) {
        val timersRoute = TimersDestination.INSTANCE.label
        val homeContent = HomeRouteContent(navController, session, contentBuilder, scope, store, visibleState)
        // composableLambdaInstance wraps the content as a tracked composable lambda under a fixed
        // key; each of the three routes uses a different key.
        composableRoute(graph, timersRoute, composableLambdaInstance(366947774, true, homeContent))
        val reportRoute = ReportDestination.INSTANCE.label
        // stateFlag goes only to the report content, which reads its value as TimersUiState.
        val splashContent = SplashRouteContent(viewModel, visibleState, stateFlag, themeProvider)
        composableRoute(graph, reportRoute, composableLambdaInstance(1988909031, true, splashContent))
        val workoutsRoute = WorkoutsDestination.INSTANCE.label
        val workoutsContent = WorkoutsRouteContent(visibleState, drawerController)
        composableRoute(graph, workoutsRoute, composableLambdaInstance(861532486, true, workoutsContent))
    }
}
