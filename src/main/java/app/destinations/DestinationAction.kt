package app.destinations

import analytics.AnalyticsLogger
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.navigation.NavDestination

/** A bottom-bar tab's click: logs the tab and shows its route, one copy of it on the back stack. */
class DestinationAction(
    private val analytics: AnalyticsLogger,
    private val destination: NavDestination,
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        analytics.logEvent(destination.tab, null)
        navController.navigate(destination.label) {
            // Pops back to the start destination and saves the popped screens' state, so
            // restoreState brings it back when the tab is picked again.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            // Picking the tab already on top does not stack a second copy.
            launchSingleTop = true
            restoreState = true
        }
    }
}
