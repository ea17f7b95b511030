/*
 * Shows one snackbar for an error event and suspends until it closes, runs the finish callback
 * only when its action was tapped, then reports the event id whatever the result.
 */
package app.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import app.message.ErrorMessage

class ActionSyncCoroutine(
    private val hostState: SnackbarHostState,
    private val key: String,
    private val action: (() -> Unit)?,
    private val actionLabel: String?,
    private val event: ErrorMessage,
    private val onFinished: State<(() -> Unit)?>,
    private val onTimestamp: State<(Long) -> Unit>
) {
    suspend fun run() {
        // No action means no label, so no snackbar button appears.
        val label = if (action != null) actionLabel else null
        val result = hostState.showSnackbar(message = key, actionLabel = label)
        if (result == SnackbarResult.ActionPerformed) {
            onFinished.value?.invoke()
        }
        onTimestamp.value.invoke(event.id)
    }
}
