/*
 * Shows the error's message in a snackbar and calls onComplete after the snackbar closes.
 */
package app.preview

import androidx.compose.material3.SnackbarHostState
import sessionui.Error as ErrorState

suspend fun openLinkCoroutine(appUtils: SnackbarHostState, link: ErrorState, onComplete: () -> Unit) {
    appUtils.showSnackbar(link.message)
    onComplete()
}
