/*
 * A TodayState carrying a training plan, printed as PlanReady(plan=...).
 */
package app.today

import app.workout.TrainingPlan

data class PlanReadyState(val plan: TrainingPlan) : TodayState() {
    override fun toString(): String = "PlanReady(plan=$plan)"
}
