/*
 * Runs one of five callbacks chosen by id4, casting id, id2, id3 and the argument p1 to the types
 * that branch needs. Branch 0 compares a target route with the current screen's name, and branch 1
 * either invokes a stored function or calls j_2.b. Branch 2 adds one grid cell per option, and
 * branch 3 registers a lifecycle observer and returns a B0_2 built from the owner and that
 * observer. The default branch appends an entry to a list and returns the result of Y.a_2, while
 * branches 0 to 2 return Unit.
 */
package ui.navigation

import A0.H_2
import F.B0_2
import I.k
import N.Y_2
import b0.F_2
import l0.q_2
import navigation.options.NavOptionsLambda
import lifecycle.B_2
import s0.j_2
import s0.w_2
import s0.x_2
import ui.form.InputFormState
import ui.grid.GridCellContent
import ui.lifecycle.LifecycleObserverLambda
import ui.options.OptionItem
import ui.state.ScreenState
import ui.viewmodel.ScreenViewModel
import y2.r_2
import z2.o_2

/**
 * Callback whose behaviour is selected by [id4]; [id], [id2] and [id3] are the values it works on.
 */
class NavigationCallback(
    val id: Any?,
    val id2: Any?,
    val id3: Any?,
    val id4: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (id4) {
            0 -> {
                val focusState = p1 as w_2
                // Only b() returning true leads to the route check. If id is "home" and
                // screen.name is also "home", nothing is passed to r_2.a.
                if ((focusState as x_2).b()) {
                    val screen = id2 as Screen
                    val currentRoute = screen.name
                    val targetRoute = id as String
                    // Navigate only when the focused target differs from the current screen
                    if (targetRoute != currentRoute) {
                        val route: String = targetRoute
                        val navOptions = NavOptionsLambda(targetRoute, 2)
                        (id3 as r_2).a(route, navOptions)
                    }
                }
            }

            1 -> {
                p1 as Y_2
                // When canSubmit is false, the stored function is not called, and j_2.b runs with
                // 8, false and true instead.
                if ((id as InputFormState).canSubmit) {
                    (id2 as () -> Any?).invoke()
                } else {
                    (id3 as j_2).b(8, false, true)
                }
            }

            2 -> {
                val gridScope = p1 as k
                // Each option gets its own GridCellContent with id 5 under the fixed key
                // 779489647, so an empty list adds no cells.
                for (item in id as List<OptionItem>) {
                    val selected = id3 as OptionItem
                    val onSelect = id2 as (Any?) -> Any?
                    val content = GridCellContent(onSelect, item, selected, 5)
                    H_2.r(gridScope, j0.c_2(779489647, content, true))
                }
            }

            3 -> {
                p1 as F_2
                val viewModel = id2 as ScreenViewModel
                val screenState = id3 as ScreenState
                val observer = LifecycleObserverLambda(1, viewModel, screenState)
                val owner = id as B_2
                // The observer is added before B0_2 is built, and B0_2 receives that same owner
                // and observer.
                owner.i().a(observer)
                return B0_2(7, owner, observer)
            }

            else -> {
                p1 as F_2
                val entry = id2 as y2.d_2
                val entries = id as q_2
                // The entry is appended before Y.a_2 is called, so the list passed to that call
                // already contains it.
                entries.add(entry)
                val navigator = id3 as o_2
                return Y.a_2(navigator, entry, entries, 3)
            }
        }
        // Only branch 3 and the default branch return their own values; branches 0 to 2 fall
        // through to here.
        return Unit
    }
}
