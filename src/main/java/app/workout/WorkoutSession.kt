package app.workout

import java.time.LocalDate

/**
 * A dated session with the sessions of its exercises.
 */
data class WorkoutSession(
    val id: String,
    val date: LocalDate,
    val type: SessionType,
    val exercises: List<ExerciseSession>,
    val notes: String?
)
