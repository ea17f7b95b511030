/*
 * A Room row in training_plan_exercises; planId, sessionId and exercise together form the key, so
 * each exercise appears once per session.
 */
package app.trainingplan

import androidx.room.Entity
import app.workout.Exercise

@Entity(
    tableName = "training_plan_exercises",
    primaryKeys = ["planId", "sessionId", "exercise"]
)
data class TrainingPlanExerciseEntity(
    val planId: String,
    val sessionId: String,
    val exercise: Exercise,
    val totalReps: Int
)
