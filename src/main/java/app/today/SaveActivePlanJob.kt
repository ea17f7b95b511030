/*
 * Stores the given plan through the repository and then refreshes the view model. A failed save,
 * surfaced by getOrThrow, is recorded in the ui state's error field.
 */
package app.today

import app.workout.TrainingPlan
import kotlinx.coroutines.flow.update

class SaveActivePlanJob(
    private val viewModel: TodayViewModel,
    private val plan: TrainingPlan
) {
    suspend fun run() {
        try {
            viewModel.trainingPlanRepository.saveActivePlan(plan).getOrThrow()
            viewModel.refresh()
        } catch (e: Exception) {
            viewModel.uiStateFlow.update { it.copy(error = e) }
        }
    }
}
