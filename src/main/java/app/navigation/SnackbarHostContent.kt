/*
 * Displays the snackbars queued on the given SnackbarHostState inside the scaffold slot, one
 * snackbar at a time.
 */
package app.navigation

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

// Snackbar host slot of the scaffold.
object SnackbarHostContent {
    @Composable
    fun Content(
        it: SnackbarHostState
    ) {
        SnackbarHost(hostState = it)
    }
}
