package app.ui.actions

import com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity

/**
 * Zero-argument callback that calls one of three methods on the activity, chosen by kind; any kind
 * other than 0 or 1 calls f().
 */
class ActivityCallback(val activity: TvCreateActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.e()
        1 -> activity.h()
        else -> activity.f()
    }
}
