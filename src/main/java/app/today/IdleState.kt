/*
 * A TodayState carrying a training plan, printed as Idle(plan=...).
 */
package app.today

import app.workout.TrainingPlan

data class IdleState(val plan: TrainingPlan) : TodayState() {
    override fun toString(): String = "Idle(plan=$plan)"
}
