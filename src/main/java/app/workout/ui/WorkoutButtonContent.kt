/*
 * Supplies the label content of a Compose button in a row scope: the id fixed at construction
 * picks one of six fixed strings, and the companion holds one shared instance per label.
 */
package app.workout.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.util.call

class WorkoutButtonContent(val id: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Ids 0 to 4 have their own labels. Id 5 and any other value fall to the else branch, so
        // an out-of-range id still shows "Start Next Week".
        val text = when (id) {
            0 -> "Try Again"
            1 -> "Start Test"
            2 -> "Get Started"
            3 -> "Start Plan"
            4 -> "Start Workout"
            else -> "Start Next Week"
        }
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            p2.call { Text(text) }
        }
    }

    companion object {
        /**
         * Each constant is created once, when the companion is initialised, and then shared by
         * every caller.
         */
        val TRY_AGAIN_BUTTON = WorkoutButtonContent(0)
        val START_TEST_BUTTON = WorkoutButtonContent(1)
        val GET_STARTED_BUTTON = WorkoutButtonContent(2)
        val START_PLAN_BUTTON = WorkoutButtonContent(3)
        val START_WORKOUT_BUTTON = WorkoutButtonContent(4)
        val START_NEXT_WEEK_BUTTON = WorkoutButtonContent(5)
    }
}
