/*
 * Picks one of three activity calls by mode and returns its result: mode 0, mode 1, or any other
 * value.
 */
package sessionui

import com.melrelia.tabits.workouts.ui.session.WorkoutSessionActivity

internal class SessionActivityCallback(val activity: WorkoutSessionActivity, val mode: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> activity.e()
            1 -> activity.h()
            else -> activity.f()
        }
    }
}
