/*
 * Deletes the given test result and reloads the workouts on success, otherwise storing an error
 * message in the state.
 */
package ui.workoutsettings

import app.workout.ExerciseTestResult
import kotlinx.coroutines.flow.update

class DeleteTestResultJob(
    val viewModel: WorkoutsSettingsViewModel,
    val testResult: ExerciseTestResult
) {

    suspend operator fun invoke() {
        try {
            // A failure returned in the result and an exception thrown by the call both end as the
            // state error, with the same fallback.
            viewModel.exerciseTestResultRepository.deleteTestResult(testResult)
                .onSuccess { viewModel.loadWorkouts() }
                .onFailure { updateError(it.message ?: "Failed to delete test result") }
        } catch (e: Exception) {
            updateError(e.message ?: "Failed to delete test result")
        }
    }

    private fun updateError(message: String) {
        viewModel.state.update { state ->
            state.copy(error = message)
        }
    }
}
