package app.navigation

import F.l0_2
import S.y1_2
import androidx.compose.foundation.layout.a_2
import analytics.AnalyticsLogger
import app.habit.HabitListViewModel
import app.report.ReportViewModel
import app.settings3.TimersViewModel
import app.today.TodayViewModel
import b0.X_2
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the scaffold; it receives padding and hosts the navigation graph starting at the timers
 * route.
 */
class NavHostContent(
    private val controller: y2.r_2,
    private val navController: TimersViewModel,
    private val session: AnalyticsLogger,
    private val contentBuilder: Function1<Any?, Any?>,
    private val scope: CoroutineScope,
    private val store: y1_2,
    private val visibleState: X_2,
    private val themeProvider: HabitListViewModel,
    private val viewModel: ReportViewModel,
    private val drawerController: TodayViewModel,
    private val selectedState: X_2
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val paddingValues = paddingArg as l0_2
        val composer = composerArg as b0.o_2
        val changed = (changedArg as Number).toInt()
        // When bits 6 are clear, changed does not yet say whether the padding changed, so it is
        // checked here: 4 means changed, 2 means the same.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
        // Skips when the padding is unchanged and the composer allows skipping
        if ((dirty and 0x13) == 18 && composer.y()) {
            composer.O()
        } else {
            val modifier = a_2.k(n0.p_2.a, paddingValues)
            val startRoute = TimersDestination.label
            composer.U(-56085330)
            // Every captured value is a remember key, so the graph builder is rebuilt when any of
            // them changes.
            val keysChanged = composer.i(navController) or composer.i(session) or composer.g(contentBuilder) or
                composer.i(scope) or composer.i(store)
            val allKeysChanged = keysChanged or composer.g(visibleState) or composer.i(themeProvider) or
                composer.i(viewModel) or composer.i(drawerController)
            // Remembered across recompositions, recreated when a key changes
            var remembered = composer.I()
            if (allKeysChanged || remembered === b0.k.a) {
                // The constructor takes visibleState and stateFlag in that order; here
                // selectedState goes in the visibleState slot and visibleState goes in the
                // stateFlag slot.
                val navHostBuilder = NavHostBuilder(
                    navController, session, contentBuilder, scope, store,
                    selectedState, viewModel, visibleState, themeProvider, drawerController
                )
                composer.f0(navHostBuilder)
                remembered = navHostBuilder
            }
            val graphBuilder = remembered as Function1<y2.p_2, Unit>
            composer.q(false)
            // 1016 is the default-parameter mask; it tells the call which optional arguments,
            // passed as null, take their defaults.
            b1.v_2.c(controller, startRoute, modifier, null, null, null, null, null, graphBuilder, composer, 0, 0, 1016)
        }
        return Unit
    }
}
