/*
 * Shows the state's error, if any, and calls onDismissed only after showSnackbar returns; a null
 * error does nothing.
 */
package ui.workoutsettings

import androidx.compose.material3.SnackbarHostState

/**
 * Shows error messages as snackbar.
 */
class OnErrorMessageEffect(
    val uiState: WorkoutsSettingsUiState,
    val snackbarHostState: SnackbarHostState,
    val onDismissed: () -> Unit
) {

    suspend operator fun invoke() {
        uiState.error?.let { error ->
            snackbarHostState.showSnackbar(error)
            onDismissed()
        }
    }
}
