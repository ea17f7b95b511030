/*
 * Reads the plan, completed sessions and per-exercise test results from the view model's
 * repositories. It publishes them into its shared state in one update that clears the loading
 * flag. A thrown exception is logged and stored as the error message instead.
 */
package ui.workoutsettings

import app.workout.Exercise
import app.logging.LogTrees
import kotlinx.coroutines.flow.update

internal class LoadWorkoutsDataJob(private val viewModel: WorkoutsSettingsViewModel) {
    suspend fun run() {
        try {
            val plan = viewModel.trainingPlanRepository.getTrainingPlan().getOrNull()
            val sessions = viewModel.completedWorkoutSessionRepository.getCompletedSessions().getOrNull() ?: emptyList()
            // Queries every Exercise value separately and keys the map by enum name. An exercise
            // whose lookup fails maps to an empty list.
            val results = Exercise
                .values()
                .associateWith { exercise ->
                    viewModel.exerciseTestResultRepository.getTestResults(exercise).getOrNull() ?: emptyList()
                }
                .mapKeys { it.key.name }
            viewModel.state.update { current ->
                current.copy(
                    currentPlan = plan,
                    completedSessions = sessions,
                    testResults = results,
                    isLoading = false
                )
            }
        } catch (e: Exception) {
            LogTrees.debug(e, "Error loading workouts data")
            viewModel.state.update { current ->
                current.copy(
                    isLoading = false,
                    error = e.message ?: "Failed to load workouts data"
                )
            }
        }
    }
}
