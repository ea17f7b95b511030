package app.trainingplan

import androidx.room.Entity
import app.workout.SessionType
import java.time.LocalDate

/**
 * The composite key makes a session id unique within a plan, not across plans.
 */
@Entity(tableName = "training_plan_sessions", primaryKeys = ["planId", "sessionId"])
data class TrainingPlanSessionEntity(
    val planId: String,
    val sessionId: String,
    val date: LocalDate,
    val type: SessionType,
    val notes: String?,
)
