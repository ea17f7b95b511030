package app.workout.onboarding

import com.melrelia.tabits.workouts.ui.onboarding.WorkoutOnboardingActivity
import dc.a_2
import kotlin.jvm.internal.m_2

class ActivityMemberFunction(val activity: WorkoutOnboardingActivity, val index: Int) :
    m_2<Any?>(0), a_2<Any?> {

    // The index picks which of the activity's accessors this function returns
    override fun invoke(): Any? {
        // Index 0 returns e(), 1 returns h(), and any other value, including negatives, falls
        // through to f().
        return when (index) {
                0 -> activity.e()
                1 -> activity.h()
                else -> activity.f()
        }
    }
}
