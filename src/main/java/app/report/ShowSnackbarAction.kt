/*
 * Shows one short snackbar for an error and runs onAction if its action was tapped. In either case
 * it then reports the error's id through onErrorDismiss.
 */
package app.report

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.State
import app.message.ErrorMessage

class ShowSnackbarAction(
    private val scaffoldState: ScaffoldState,
    private val message: String,
    private val actionLabel: String,
    private val errorMessage: ErrorMessage,
    private val onAction: State<Function0<Unit>>,
    private val onErrorDismiss: State<Function1<Long, Unit>>
) {
    suspend operator fun invoke() {
        val result = scaffoldState.snackbarHostState.showSnackbar(message, actionLabel, SnackbarDuration.Short)

        if (result == SnackbarResult.ActionPerformed) {
            onAction.value.invoke()
        }
        onErrorDismiss.value.invoke(errorMessage.id)
    }
}
