/*
 * Saves an exercise test result dated today through the repository. Only failures change the
 * shared state, by setting errorMessage, which turns uiState into Error. Success and the loading
 * flag are left untouched.
 */
package sessionui

import app.workout.Exercise
import app.workout.ExerciseTestResult
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SaveTestResultCoroutine(
    val exercise: Exercise,
    val result: Int,
    val viewModel: SessionViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * A failed Result and a thrown exception both lead to the same error update, with a fallback
     * text when the message is null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val testResult = ExerciseTestResult(LocalDate.now(), exercise, result)
            viewModel.exerciseTestResultRepository.saveTestResult(testResult)
                .onFailure { throwable ->
                    viewModel._uiState.update {
                        it.copy(errorMessage = throwable.message ?: "Failed to save test result")
                    }
                }
        } catch (e: Exception) {
            viewModel._uiState.update {
                it.copy(errorMessage = e.message ?: "Failed to save test result")
            }
        }
    }
}
