/*
 * Composes the NavHost inside the scaffold's padding, starting at the timers destination. The
 * graph builder, a NavHostBuilder, is remembered and rebuilt only when one of its keys changes, so
 * recompositions reuse the same graph definition. Each invoke unpacks the untyped padding,
 * composer and changed arguments and may skip the whole body.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.compose.util.call
import analytics.AnalyticsLogger
import app.habit.HabitListViewModel
import app.report.ReportViewModel
import app.settings3.TimersViewModel
import app.today.TodayViewModel
import kotlinx.coroutines.CoroutineScope

class NavHostContent(
    private val controller: NavHostController,
    private val navController: TimersViewModel,
    private val session: AnalyticsLogger,
    private val contentBuilder: Function1<Any?, Any?>,
    private val scope: CoroutineScope,
    private val store: ModalBottomSheetState,
    private val visibleState: MutableState<*>,
    private val themeProvider: HabitListViewModel,
    private val viewModel: ReportViewModel,
    private val drawerController: TodayViewModel,
    private val selectedState: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val paddingValues = paddingArg as PaddingValues
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The bits in 6 hold the padding's change state; when the caller left them at 0, the
        // padding is compared here and 4 (changed) or 2 (same) is added. Example: changed 16 with
        // the padding unchanged gives dirty 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // Skips when the padding is unchanged and the composer allows skipping
        if ((dirty and 0x13) == 18 && composer.skipping) {
            // With dirty 18, 18 and 0x13 is 18, so the body is skipped; with dirty 20 (padding
            // changed) the test gives 16 and the NavHost is composed again.
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(paddingValues)
            val startRoute = TimersDestination.INSTANCE.label
            composer.startReplaceGroup(-56085330)
            // or is used instead of || so every changed call runs and each key is compared on
            // every composition.
            val keysChanged = composer.changedInstance(navController) or composer.changedInstance(session) or composer.changed(contentBuilder) or
                composer.changedInstance(scope) or composer.changedInstance(store)
            val allKeysChanged = keysChanged or composer.changed(visibleState) or composer.changedInstance(themeProvider) or
                composer.changedInstance(viewModel) or composer.changedInstance(drawerController)
            // Remembered across recompositions, recreated when a key changes
            var remembered = composer.rememberedValue()
            if (allKeysChanged || remembered === Composer.Empty) {
                // Argument order matters: selectedState fills NavHostBuilder's visibleState slot,
                // and this class's visibleState fills stateFlag, which the report route reads as
                // TimersUiState.
                val navHostBuilder = NavHostBuilder(
                    navController, session, contentBuilder, scope, store,
                    selectedState, viewModel, visibleState, themeProvider, drawerController
                )
                composer.updateRememberedValue(navHostBuilder)
                remembered = navHostBuilder
            }
            val graphBuilder = remembered as Function1<NavGraphBuilder, Unit>
            composer.endReplaceGroup()
            // The optional arguments take their defaults.
            composer.call { NavHost(controller, startRoute, modifier, builder = graphBuilder) }
        }
        return Unit
    }
}
