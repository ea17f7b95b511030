/*
 * A TimerState case wrapping a workout timer, compared by that timer.
 */
package app.core2

data class WorkoutTimer(
    val workoutTimer: app.workout2.WorkoutTimer,
) : TimerState()
