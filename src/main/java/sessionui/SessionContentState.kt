package sessionui

import app.workout.WorkoutSession

/**
 * State when content is successfully loaded and ready to display.
 */
data class Content(
    val session: WorkoutSession,
    val completedSets: Map<Int, List<Int>>,
    val isSessionComplete: Boolean,
    val currentRestSeconds: Int
) : SessionUiState
