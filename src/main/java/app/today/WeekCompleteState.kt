/*
 * A TodayState carrying a training plan, printed as WeekComplete(plan=...).
 */
package app.today

import app.workout.TrainingPlan

data class WeekCompleteState(val plan: TrainingPlan) : TodayState() {
    override fun toString(): String = "WeekComplete(plan=$plan)"
}
