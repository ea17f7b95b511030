/*
 * Shows a short snackbar with `name` as the message and `category` as the action label. Once the
 * snackbar call returns, it passes the item's id to the callback held in callbackFlow. The
 * callback runs whichever way the snackbar ended.
 */
package app.editor

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.State
import app.message.ErrorMessage
import kotlinx.coroutines.CoroutineScope

class LoadItemCoroutine(
    private val repository: ScaffoldState,
    private val name: String,
    private val category: String,
    private val item: ErrorMessage,
    private val callbackFlow: State<(Long) -> Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.snackbarHostState.showSnackbar(name, category, SnackbarDuration.Short)
        // The State is read after the snackbar has finished, so the newest callback is used rather
        // than the one present at launch.
        val value = callbackFlow.value
        value.invoke(item.id)
    }
}
