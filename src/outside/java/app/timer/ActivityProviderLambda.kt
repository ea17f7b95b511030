/*
 * Returns a value from the activity chosen by type: 0 calls e, 1 calls h, any other value calls f.
 */
package app.timer

import com.melrelia.tabits.timer.ui.workout.TimerActivity

class ActivityProviderLambda(private val activity: TimerActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> activity.e()
        1 -> activity.h()
        else -> activity.f()
    }
}
