/*
 * Record of a finished session, linking its session id and optional planned workout.
 */
package app.workout

import java.time.LocalDateTime

data class CompletedWorkoutSession(
    val id: String,
    val sessionId: String,
    val completedAt: LocalDateTime,
    val plannedWorkoutId: String?,
    val notes: String?
)
