/*
 * A numbered week of workout sessions, with a flag for whether the plan is active.
 */
package app.workout

data class TrainingPlan(
    val id: String,
    val week: Int,
    val sessions: List<WorkoutSession>,
    val isActive: Boolean
)
