package app.workout.ui

import F.t0_2
import X.l2
import b0.o_2

class WorkoutButtonContent(val id: Int) : Function3<t0_2, o_2, Int, Unit> {
    override fun invoke(p1: t0_2, p2: o_2, p3: Int) {
        val text = when (id) {
            0 -> "Try Again"
            1 -> "Start Test"
            2 -> "Get Started"
            3 -> "Start Plan"
            4 -> "Start Workout"
            else -> "Start Next Week"
        }
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((p3 and 0x11) == 16 && p2.y()) {
            lifecycle.O()
        } else {
            // Each id maps to a fixed label; ids above 4 all show "Start Next Week".
            l2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 131070)
        }
    }

    companion object {
        val TRY_AGAIN_BUTTON = WorkoutButtonContent(0)
        val START_TEST_BUTTON = WorkoutButtonContent(1)
        val GET_STARTED_BUTTON = WorkoutButtonContent(2)
        val START_PLAN_BUTTON = WorkoutButtonContent(3)
        val START_WORKOUT_BUTTON = WorkoutButtonContent(4)
        val START_NEXT_WEEK_BUTTON = WorkoutButtonContent(5)
    }
}
