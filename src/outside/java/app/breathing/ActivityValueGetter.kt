package app.breathing

import com.melrelia.tabits.timer.ui.breathing.BreathingActivity

class ActivityValueGetter(private val activity: BreathingActivity, private val index: Int) :
    Function0<Any?> {

    /**
     * Index 0 and 1 pick specific getters; any other index falls through to f().
     */
    override fun invoke(): Any = when (index) {
        0 -> with(activity) { e() }
        1 -> with(activity) { h() }
        else -> with(activity) { f() }
    }
}
