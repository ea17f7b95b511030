/*
 * A TodayState pairing a workout session with its completed flag.
 */
package app.today

import app.workout.WorkoutSession

data class TodaySessionState(val session: WorkoutSession, val completed: Boolean) : TodayState() {
    override fun toString(): String = "TodaySession(session=$session, completed=$completed)"
}
