package app.navigation

import F.t0_2
import S.T0_2
import S.Y_2
import S.b0_2
import S.d0_2
import S.y1_2
import analytics.AnalyticsLogger
import app.ui.home.BackPressCallback
import b0.X_2
import kotlinx.coroutines.CoroutineScope
import app.flow.J_2
import app.flow.O_2

/**
 * One class serves two composable bodies, chosen by kind: 0 draws the bottom bar, any other value
 * draws the floating button. Each constructor sets kind and fixes how scope, source and extra are
 * cast in invoke.
 */
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val state: X_2,
    private val scope: Any?,
    private val source: Any?,
    private val extra: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(
        controller: y2.r_2,
        list: List<*>,
        analytics: AnalyticsLogger,
        state: X_2
    ) : this(0, state, controller, list, analytics)

    constructor(
        sheet: y1_2,
        state: X_2,
        extra: X_2,
        scope: CoroutineScope
    ) : this(1, state, scope, sheet, extra)

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                scopeArg as t0_2
                val composer = composerArg as b0.o_2
                val changed = (changedArg as Number).toInt()
                // Skips when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val backStackFlow: O_2 = (scope as y2.r_2).b.z
                    // Collects the back stack flow as state so the bar recomposes on every
                    // navigation; a null entry leaves destination null.
                    val entry = b0.b_2.m(J_2(backStackFlow), null, null, composer, 48, 2).value as y2.d_2?
                    val destination = entry?.b
                    val containerColor = (composer.k(d0_2.a) as b0_2).i()
                    val items = source as List<*>
                    val analytics = extra as AnalyticsLogger
                    val controller = scope as y2.r_2
                    Y_2.a(
                        containerColor,
                        0L,
                        0,
                        j0.d_2.e(1799634329, BottomBarContent(items, destination, analytics, controller, state), composer),
                        composer,
                        27654
                    )
                }
                return Unit
            }
            else -> {
                scopeArg as x.r_2
                val composer = composerArg as b0.o_2
                (changedArg as Number).toInt()
                val shape = M.f_2.a
                val containerColor = (composer.k(d0_2.a) as b0_2).f()
                composer.U(493929968)
                // The callback is rebuilt only when state, the coroutine scope or the sheet state
                // changes; otherwise the remembered instance is reused and keeps its identity.
                val stateChanged = composer.g(state)
                val coroutineScope = scope as CoroutineScope
                val scopeChanged = stateChanged or composer.i(coroutineScope)
                val sheetState = source as y1_2
                val keysChanged = scopeChanged or composer.i(sheetState)
                // Remembered across recompositions, recreated when a key changes
                var onClick = composer.I()
                // The sentinel b0.k.a marks an empty remember slot, so the first composition
                // always creates the callback.
                if (keysChanged || onClick === b0.k.a) {
                    onClick = BackPressCallback(sheetState, extra as X_2, state, coroutineScope)
                    composer.f0(onClick)
                }
                val action = onClick as () -> Unit
                // Closes the group opened by U(493929968); the start and end must stay paired or
                // the slot table falls out of step.
                composer.q(false)
                val buttonContent = ScreenLambdas.buttonContent
                T0_2.a(action, null, shape, containerColor, 0L, null, composer, 12582912)
                return Unit
            }
        }
    }
}
