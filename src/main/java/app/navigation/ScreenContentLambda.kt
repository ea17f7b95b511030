/*
 * Composes one of two scaffold parts, chosen by kind, which each public constructor fixes: 0
 * builds a bottom navigation bar from a nav controller, a destination list and an analytics
 * logger, and 1 builds a circular floating action button that works with a bottom sheet. The
 * shared fields scope, source and extra hold different types for each kind and are cast back in
 * invoke, so what they mean depends on kind.
 */
package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.compose.util.call
import analytics.AnalyticsLogger
import app.ui.home.BackPressCallback
import kotlinx.coroutines.CoroutineScope

class ScreenContentLambda private constructor(
    private val kind: Int,
    private val state: MutableState<*>,
    private val scope: Any?,
    private val source: Any?,
    private val extra: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0: scope holds the controller, source holds the list and extra holds the analytics
     * logger.
     */
    constructor(
        controller: NavHostController,
        list: List<*>,
        analytics: AnalyticsLogger,
        state: MutableState<*>
    ) : this(0, state, controller, list, analytics)

    /**
     * Kind 1: scope holds the coroutine scope, source holds the sheet and extra holds the second
     * Boolean state.
     */
    constructor(
        sheet: ModalBottomSheetState,
        state: MutableState<Boolean>,
        extra: MutableState<Boolean>,
        scope: CoroutineScope
    ) : this(1, state, scope, sheet, extra)

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The bar observes the current back stack entry as a flow, so it recomposes
                    // when navigation changes the entry.
                    val backStackFlow = (scope as NavHostController).currentBackStackEntryFlow
                    val items = source as List<*>
                    val analytics = extra as AnalyticsLogger
                    val controller = scope as NavHostController
                    // Only list items that are NavDestination instances reach the bar; any other
                    // items are dropped.
                    composer.call {
                        // Collection starts from null, so destination stays null until the flow
                        // emits an entry.
                        val destination = backStackFlow.collectAsState(null).value?.destination
                        // The bar sits on the app bar, so it has no elevation of its own.
                        @Suppress("UNCHECKED_CAST")
                        val bar = MainScaffoldContent(items.filterIsInstance<NavDestination>(), destination, analytics, controller, state as MutableState<Boolean>)
                        BottomNavigation(backgroundColor = MaterialTheme.colors.surface, elevation = 0.dp) { bar.Content(this) }
                    }
                }
                return Unit
            }
            else -> {
                // This branch reads changedArg but never tests it, so it has no skip path and
                // composes its body on every call.
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val shape = CircleShape
                var containerColor = 0L
                // The theme's primary colour is read inside a composable call and kept as its raw
                // Long bits, which are turned back into a Color for the button.
                composer.call { containerColor = MaterialTheme.colors.primary.value.toLong() }
                composer.startReplaceGroup(493929968)
                val stateChanged = composer.changed(state)
                val coroutineScope = scope as CoroutineScope
                // or keeps every changed call running, so state, scope and sheet are all compared
                // as keys each time.
                val scopeChanged = stateChanged or composer.changedInstance(coroutineScope)
                val sheetState = source as ModalBottomSheetState
                val keysChanged = scopeChanged or composer.changedInstance(sheetState)
                // Remembered across recompositions, recreated when a key changes
                var onClick = composer.rememberedValue()
                // The sentinel Composer.Empty marks an empty remember slot, so the first composition
                // always creates the callback.
                if (keysChanged || onClick === Composer.Empty) {
                    @Suppress("UNCHECKED_CAST")
                    onClick = BackPressCallback(sheetState, extra as MutableState<Boolean>, state as MutableState<Boolean>, coroutineScope)
                    composer.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Unit
                composer.endReplaceGroup()
                // The button's inner content is a shared composable from ScreenLambdas, invoked
                // with changed 0.
                val buttonContent = ScreenLambdas.bodyContent
                composer.call {
                    FloatingActionButton(action, shape = shape, backgroundColor = androidx.compose.ui.graphics.Color(containerColor.toULong())) {
                        buttonContent.invoke(currentComposer, 0)
                    }
                }
                return Unit
            }
        }
    }
}
