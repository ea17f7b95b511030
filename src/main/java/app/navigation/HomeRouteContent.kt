/*
 * Composes the timers route: each call marks visibleState as true, remembers a click action built
 * from store and scope, and hands that action, with navController, session and contentBuilder, to
 * TimersScreen. NavHostBuilder registers this object for the TimersDestination label.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.compose.util.call
import analytics.AnalyticsLogger
import app.settings3.TimersViewModel
import kotlinx.coroutines.CoroutineScope

class HomeRouteContent(
    private val navController: TimersViewModel,
    private val session: AnalyticsLogger,
    private val contentBuilder: Function1<Any?, Any?>,
    private val scope: CoroutineScope,
    private val store: ModalBottomSheetState,
    private val visibleState: MutableState<Boolean>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> {

    override fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ): Any {
        // Written on every composition of this route, before the remembered action is read or the
        // screen is composed.
        visibleState.value = true
        composer.startReplaceGroup(351519783)
        // Uses or rather than ||, so both changedInstance calls run and both keys are compared on
        // every pass; a new scope or store instance rebuilds the action.
        val keysChanged = composer.changedInstance(scope) or composer.changedInstance(store)
        // Remembered across recompositions, recreated when a key changes
        var remembered = composer.rememberedValue()
        if (keysChanged || remembered === Composer.Empty) {
            remembered = ActionLambda(0, store, scope)
            composer.updateRememberedValue(remembered)
        }
        val action = remembered as () -> Unit
        // Ends the group started by startReplaceGroup(351519783); it must match that call.
        composer.endReplaceGroup()
        composer.call { TimersScreen(navController, session, contentBuilder, action) }
        return Unit
    }
}
