/*
 * Shows a short snackbar for an error entry, then passes the entry's id to the current finish
 * callback.
 */
package app.roadmap

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.State
import app.message.ErrorMessage

suspend fun showSnackbarSuspend(
    scaffoldState: ScaffoldState,
    messageText: String,
    actionText: String,
    entry: ErrorMessage,
    onSnackbarFinished: State<(Long) -> Unit>,
) {
    scaffoldState.snackbarHostState.showSnackbar(
        messageText,
        actionText,
        SnackbarDuration.Short,
    )
    // Read only after showSnackbar returns, so the newest callback gets it.
    val onActionPerformed = onSnackbarFinished.value
    onActionPerformed.invoke(entry.id)
}
