package app.workout

/** One set of an exercise session; isMax marks a set done to the maximum (stored as isFailureSet). */
data class WorkoutSet(
    val reps: Int,
    val restSeconds: Int,
    val isMax: Boolean
)
