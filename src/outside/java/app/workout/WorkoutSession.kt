package app.workout

import java.time.LocalDate

/**
 * A dated session; exercises is a mutable ArrayList.
 */
data class WorkoutSession(
    val id: String,
    val date: LocalDate,
    val type: SessionType,
    val exercises: ArrayList<Exercise>,
    val notes: String?
)
