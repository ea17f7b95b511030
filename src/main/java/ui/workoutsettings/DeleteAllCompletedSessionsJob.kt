/*
 * Deletes each completed session listed in the current state, then reloads the workouts so the
 * state matches the repository.
 */
package ui.workoutsettings

import kotlinx.coroutines.flow.update

class DeleteAllCompletedSessionsJob(
    val viewModel: WorkoutsSettingsViewModel
) {

    suspend operator fun invoke() {
        try {
            val sessions = viewModel.state.value.completedSessions
            sessions.forEach { viewModel.completedWorkoutSessionRepository.deleteCompletedSession(it) }
            viewModel.loadWorkouts()
        } catch (e: Exception) {
            updateError(e.message ?: "Failed to delete completed sessions")
        }
    }

    private fun updateError(message: String) {
        viewModel.state.update { state ->
            state.copy(error = message)
        }
    }
}
