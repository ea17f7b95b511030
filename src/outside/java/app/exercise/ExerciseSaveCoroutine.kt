package app.exercise

import X.U1
import app.workout.onboarding.WorkoutOnboardingUiState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import nc.B_2

/** If the state holds an error message, shows it in the snackbar and then calls [onComplete]. */
class ExerciseSaveCoroutine(
    private val source: WorkoutOnboardingUiState,
    private val store: U1,
    private val onComplete: () -> Unit,
) {

    suspend operator fun invoke(coroutineScope: B_2) {
        val error = source.error
        // onComplete runs only after U1.b has finished with the error. With no error, onComplete
        // is never called.
        if (error != null) {
            val continuation = onComplete
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> U1.b(store, error, null, cont, 14) }
            continuation.invoke()
        }
    }
}
