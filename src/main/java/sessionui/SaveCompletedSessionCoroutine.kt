/*
 * Records that a workout session was finished by building a completed-session record with a new
 * random id, the session's id and the current time. It saves that record through the repository's
 * Result. Success clears loading and marks the session complete. A failed Result or a thrown
 * exception both clear loading and store an error message, so uiState turns into Error.
 */
package sessionui

import app.workout.CompletedWorkoutSession
import app.workout.WorkoutSession
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SaveCompletedSessionCoroutine(
    val session: WorkoutSession,
    val viewModel: SessionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val completedSession = CompletedWorkoutSession(
                UUID.randomUUID().toString(),
                session.id,
                LocalDateTime.now(),
                null,
                null
            )
            // Failure can come either as a failed Result here or as a thrown exception. Both write
            // the same fallback text when the message is null.
            viewModel.completedWorkoutSessionRepository.saveCompletedSession(completedSession)
                .onSuccess {
                    viewModel._uiState.update { it.copy(isLoading = false, isSessionComplete = true) }
                }
                .onFailure { throwable ->
                    viewModel._uiState.update {
                        it.copy(isLoading = false, errorMessage = throwable.message ?: "Failed to save completed session")
                    }
                }
        } catch (e: Exception) {
            viewModel._uiState.update {
                it.copy(isLoading = false, errorMessage = e.message ?: "Failed to save completed session")
            }
        }
    }
}
