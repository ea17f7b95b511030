/*
 * Deletes the current plan through the view model's repository, then reloads screen data on
 * success or stores an error message in the shared state otherwise.
 */
package ui.workoutsettings

import kotlinx.coroutines.flow.update

internal class DeleteTrainingPlanJob(private val viewModel: WorkoutsSettingsViewModel) {
    suspend fun run() {
        try {
            // With no plan loaded, the job returns without touching state.
            val plan = viewModel.state.value.currentPlan ?: return
            val result = viewModel.trainingPlanRepository.deleteTrainingPlan(plan)
            if (result.isSuccess) {
                viewModel.loadWorkouts()
            }
            result.onFailure { setError(it) }
        } catch (e: Exception) {
            setError(e)
        }
    }

    private fun setError(e: Throwable) {
        viewModel.state.update { current ->
            current.copy(error = e.message ?: "Failed to delete training plan")
        }
    }
}
