/*
 * Screen state that the delete jobs replace through copy; a non-null error is shown as a snackbar.
 */
package ui.workoutsettings

import app.workout.CompletedWorkoutSession
import app.workout.ExerciseTestResult
import app.workout.TrainingPlan

data class WorkoutsSettingsUiState(
    val currentPlan: TrainingPlan?,
    val completedSessions: List<CompletedWorkoutSession>,
    val testResults: Map<String, List<ExerciseTestResult>>,
    val isLoading: Boolean,
    val error: String?,
)
