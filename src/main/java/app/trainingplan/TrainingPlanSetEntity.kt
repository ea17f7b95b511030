package app.trainingplan

import androidx.room.Entity
import app.workout.Exercise

/**
 * There is one row per set position of one exercise in one session of a plan.
 */
@Entity(tableName = "training_plan_sets", primaryKeys = ["planId", "sessionId", "exercise", "setIndex"])
data class TrainingPlanSetEntity(
    val planId: String,
    val sessionId: String,
    val exercise: Exercise,
    val setIndex: Int,
    val reps: Int,
    val isFailureSet: Boolean,
    val restSeconds: Int,
)
