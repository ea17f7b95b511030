/*
 * Dated record of the most reps reached for one exercise in a test.
 */
package app.workout

import java.time.LocalDate

data class ExerciseTestResult(
    val date: LocalDate,
    val exercise: Exercise,
    val maxReps: Int,
)
