/*
 * Deletes one completed session, looked up by id in the current state, and reloads the workouts on
 * success; a failed result and a thrown exception both set the state error.
 */
package ui.workoutsettings

import kotlinx.coroutines.flow.update

class DeleteCompletedSessionJob(
    val viewModel: WorkoutsSettingsViewModel,
    val sessionId: String
) {

    suspend operator fun invoke() {
        try {
            val session = viewModel.state.value.completedSessions.find { it.id == sessionId }
            // An id not in the list does nothing: no delete, no reload, no error.
            if (session != null) {
                viewModel.completedWorkoutSessionRepository.deleteCompletedSession(session)
                    .onSuccess { viewModel.loadWorkouts() }
                    .onFailure { updateError(it.message ?: "Failed to delete completed session") }
            }
        } catch (e: Exception) {
            updateError(e.message ?: "Failed to delete completed session")
        }
    }

    private fun updateError(message: String) {
        viewModel.state.update { state ->
            state.copy(error = message)
        }
    }
}
