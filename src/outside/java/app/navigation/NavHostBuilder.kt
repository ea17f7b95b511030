package app.navigation

import S.y1_2
import analytics.AnalyticsLogger
import app.habit.HabitListViewModel
import app.report.ReportViewModel
import app.settings3.TimersViewModel
import app.today.TodayViewModel
import app.workouts.WorkoutsRouteContent
import b0.X_2
import kotlinx.coroutines.CoroutineScope

/**
 * Registers the three top-level destinations; visibleState is set to true by the home and splash
 * content when each is shown.
 */
class NavHostBuilder(
    private val navController: TimersViewModel,
    private val session: AnalyticsLogger,
    private val contentBuilder: Function1<Any?, Any?>,
    private val scope: CoroutineScope,
    private val store: y1_2,
    private val visibleState: X_2,
    private val viewModel: ReportViewModel,
    private val stateFlag: X_2,
    private val themeProvider: HabitListViewModel,
    private val drawerController: TodayViewModel
) : Function1<y2.p_2, Unit> {

    override fun invoke(graph: y2.p_2) {
        // Each route label is bound to content wrapped with a fixed key, so the content lambda
        // keeps its slot across recompositions.
        val timersRoute = TimersDestination.label
        val homeContent = HomeRouteContent(navController, session, contentBuilder, scope, store, visibleState)
        b1.c_2.n(graph, timersRoute, j0.c_2(366947774, homeContent, true))
        val reportRoute = ReportDestination.label
        val splashContent = SplashRouteContent(viewModel, visibleState, stateFlag, themeProvider)
        b1.c_2.n(graph, reportRoute, j0.c_2(1988909031, splashContent, true))
        val workoutsRoute = WorkoutsDestination.label
        val workoutsContent = WorkoutsRouteContent(visibleState, drawerController)
        b1.c_2.n(graph, workoutsRoute, j0.c_2(861532486, workoutsContent, true))
    }
}
