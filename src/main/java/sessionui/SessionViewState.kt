package sessionui

import app.workout.WorkoutSession

/**
 * The session screen's state: today's session, the sets done (set indexes by exercise index),
 * whether the completed session is saved, an error message, loading, and the rest between sets.
 */
data class SessionViewState(
    val session: WorkoutSession?,
    val completedSets: Map<Int, List<Int>>,
    val isSessionComplete: Boolean,
    val errorMessage: String?,
    val isLoading: Boolean,
    val currentRestSeconds: Int,
)
