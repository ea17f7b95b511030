package ui.workoutsettings

import app.workout.CompletedWorkoutSession
import app.workout.ExerciseTestResult
import app.workout.TrainingPlan

/**
 * Internal state model for the Workouts settings screen.
 */
data class WorkoutsSettingsViewModelState(
    val currentPlan: TrainingPlan?,
    val completedSessions: List<CompletedWorkoutSession>,
    val testResults: Map<String, List<ExerciseTestResult>>,
    val isLoading: Boolean,
    val error: String?
)
