/*
 * Advances the active training plan to the following week using the stored profile's current max
 * reps. It then archives the old plan, saves the new one and asks the view model to refresh. Every
 * failure, whether a missing precondition or a thrown exception, becomes the error field of the
 * view model's ui state.
 */
package app.today

import kotlinx.coroutines.flow.update
import java.time.LocalDate

class GenerateNextPlanJob(private val viewModel: TodayViewModel) {
    suspend fun run() {
        try {
            val user = viewModel.userRepository.store.getUserProfile()
            val activePlan = viewModel.trainingPlanRepository.getActivePlan().getOrNull()
            if (activePlan == null) {
                viewModel.uiStateFlow.update { it.copy(error = Exception("No active training plan found")) }
                return
            }
            if (user == null) {
                viewModel.uiStateFlow.update { it.copy(error = Exception("User profile not found")) }
                return
            }
            val maxReps = user.currentMaxReps
            if (maxReps.isEmpty()) {
                viewModel.uiStateFlow.update { it.copy(error = Exception("No max reps data available")) }
                return
            }
            // A plan for week 3 yields week 4, starting the day after its latest session date.
            val nextWeekNumber = activePlan.week + 1
            // Without any sessions the next week starts tomorrow
            val lastDate =
                activePlan.sessions.maxOfOrNull { it.date } ?: LocalDate.now()
            val startDate = lastDate.plusDays(1)
            val nextPlan = viewModel.trainingPlanRepository.generatePlan(
                maxReps = maxReps,
                week = nextWeekNumber,
                startDate = startDate
            )
            // Archiving first keeps two plans from being active together. If that save fails,
            // getOrThrow jumps to the catch and the next plan is never stored.
            val archivedActive = activePlan.copy(isActive = false)
            viewModel.trainingPlanRepository.saveActivePlan(archivedActive).getOrThrow()
            viewModel.trainingPlanRepository.saveActivePlan(nextPlan).getOrThrow()
            viewModel.refresh()
        } catch (e: Exception) {
            viewModel.uiStateFlow.update { it.copy(error = e) }
        }
    }
}
