package app.settings

import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Kinds 0 to 6 all make the same call on navController. Kind 7 recomputes whether back handling is
 * enabled. Any other kind returns a new y2.s_2.
 */
public class SettingsStateCallback public constructor(navController: NavHostController, i: Int) : () -> Any {
    public final val navController: NavHostController
    public final val kind: Int

    init {
        this.kind = i
        this.navController = navController
    }

    public override operator fun invoke(): Any {
        when (this.kind) {
            0, 1, 2, 3, 4, 5, 6 -> {
                this.navController.popBackStack()
                return Unit
            }
            7 -> {
                // NavController's own back-callback update (shrunk library code; only the outside
                // TabRowFunctions makes this kind). Its callback and flag are private to
                // NavController, so the public back stack gives the count and enableOnBackPressed
                // the flag: back handling stays on only while more than one non-graph
                // destination is on the back stack.
                val navController = this.navController
                val count = navController.currentBackStack.value.count { it.destination !is NavGraph }
                navController.enableOnBackPressed(count > 1)

                return Unit
            }
            else -> {
                return NavOptionsBuilder()
            }
        }
    }
}
