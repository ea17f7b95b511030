package app.navigation

import S.y1_2
import androidx.datastore.preferences.protobuf.k0_2
import analytics.AnalyticsLogger
import app.settings3.TimersViewModel
import b0.X_2
import kotlinx.coroutines.CoroutineScope

/**
 * Content for the timers route; it marks visibleState true on every composition and hands a
 * remembered action to the screen.
 */
class HomeRouteContent(
    private val navController: TimersViewModel,
    private val session: AnalyticsLogger,
    private val contentBuilder: Function1<Any?, Any?>,
    private val scope: CoroutineScope,
    private val store: y1_2,
    private val visibleState: X_2
) : Function4<x.g_2, y2.d_2, b0.o_2, Int, Any?> {

    override fun invoke(
        contentScope: x.g_2,
        entry: y2.d_2,
        composer: b0.o_2,
        changed: Int
    ): Any {
        visibleState.value = true
        composer.U(351519783)
        // The action is rebuilt only when scope or store changes, so the screen receives the same
        // instance otherwise.
        val keysChanged = composer.i(scope) or composer.i(store)
        // Remembered across recompositions, recreated when a key changes
        var remembered = composer.I()
        if (keysChanged || remembered === b0.k.a) {
            remembered = ActionLambda(0, store, scope)
            composer.f0(remembered)
        }
        val action = remembered as () -> Unit
        // Ends the group started by U(351519783); it must match that call.
        composer.q(false)
        k0_2.s(navController, session, contentBuilder, action, composer, 0)
        return Unit
    }
}
