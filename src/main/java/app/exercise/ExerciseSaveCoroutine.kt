package app.exercise

import androidx.compose.material3.SnackbarHostState
import app.workout.onboarding.WorkoutOnboardingUiState
import kotlinx.coroutines.CoroutineScope

/** If the state holds an error message, shows it in the snackbar and then calls [onComplete]. */
class ExerciseSaveCoroutine(
    private val source: WorkoutOnboardingUiState,
    private val store: SnackbarHostState,
    private val onComplete: () -> Unit,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val error = source.error
        // onComplete runs only after showSnackbar has finished with the error. With no error, onComplete
        // is never called.
        if (error != null) {
            val continuation = onComplete
            store.showSnackbar(error)
            continuation.invoke()
        }
    }
}
