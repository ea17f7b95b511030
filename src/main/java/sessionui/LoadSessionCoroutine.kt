/*
 * Runs in the view model's scope, reads the training plan and keeps the first session dated today,
 * or null if there is none. It writes that session and its rest time into the shared mutable state
 * and clears the loading flag, or records the exception's message instead.
 */
package sessionui

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads today's session from the training plan and takes the rest time from its first set.
 */
class LoadSessionCoroutine(val viewModel: SessionViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A failed Result throws here, so a repository failure reaches the same catch as any
            // other exception.
            val plan = viewModel.trainingPlanRepository.getTrainingPlan().getOrThrow()
            val todaySession = plan.sessions?.firstOrNull { it.date == LocalDate.now() }
            // Any missing link in the chain, from session down to the first set, gives the
            // 60-second default.
            val restSeconds = todaySession?.exercises?.firstOrNull()?.sets?.firstOrNull()?.restSeconds ?: 60
            viewModel._uiState.update {
                it.copy(session = todaySession, isLoading = false, currentRestSeconds = restSeconds)
            }
        } catch (e: Exception) {
            viewModel._uiState.update {
                it.copy(isLoading = false, errorMessage = e.message ?: "Failed to load session")
            }
        }
    }
}
