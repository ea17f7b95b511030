/*
 * Holds one stored completed-session row; the planned workout id and notes may be null.
 */
package app.trainingplan

import java.time.LocalDateTime

data class CompletedWorkoutSessionEntity(
    val id: String,
    val sessionId: String,
    val completedAt: LocalDateTime,
    val plannedWorkoutId: String?,
    val notes: String?,
)
