package ui.navigation

import b0.o_2
import ui.about.AboutScreens
import ui.reminders.ReminderScreens

/**
 * Destination content of the navigation graph; [id] selects the screen that is shown.
 */
class NavGraphContent(val id: Int) : Function4<x.g_2, y2.d_2, o_2, Int, Unit> {
    override fun invoke(
        animatedScope: x.g_2,
        navBackStackEntry: y2.d_2,
        composer: o_2,
        dirtyFlags: Int
    ) {
        // Any id other than 0 shows the reminder options, so FIRST_VARIANT is about and
        // SECOND_VARIANT is reminders.
        when (id) {
            0 -> AboutScreens.AboutScreen(0, composer)
            else -> ReminderScreens.ReminderOptions(0, composer)
        }
    }

    companion object {
        val FIRST_VARIANT = NavGraphContent(0)
        val SECOND_VARIANT = NavGraphContent(1)
    }
}
