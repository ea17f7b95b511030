package app.ui.home

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for switching bottom tabs (kind 1): pops back to the graph's start saving the
 * tab's state, keeps one copy of the target on top and restores its saved state.
 */
class HomeNavigationAction(private val controller: NavController, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // saveState keeps the popped tab's back stack, so restoreState can bring it back when that
        // tab is chosen again.
        builder.popUpTo(controller.graph.findStartDestination().id) { saveState = true }
        // Reselecting the current tab does not stack a second copy.
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
