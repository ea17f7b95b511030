/*
 * Groups one exercise with its sets and a separately stored total of reps.
 */
package app.workout

data class ExerciseSession(
    val exercise: Exercise,
    val sets: List<WorkoutSet>,
    val totalReps: Int
)
