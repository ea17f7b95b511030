package app.settings

import app.message.ErrorMessage
import java.util.UUID
import kotlinx.coroutines.flow.update

/**
 * Clears all local data and reloads the account.
 *
 * - clear local data via the local store cleaner
 * - reload the account via [AccountManager.loadOnBackground]
 * - on success: reset the cached account state, mark the state as loading and refresh
 * - on failure: surface an error message and close the dialog
 *
 * Final UI state is published to [state].
 */
internal suspend fun SettingsViewModel.errorMessageCoroutine() {

    // Clear local data
    localStoreCleaner.clean()

    // Reload the account
    val isLoginSuccessful = accountManager.loadOnBackground()

    // Update UI state based on result
    if (isLoginSuccessful.exceptionOrNull() != null) {
        state.update {
            it.copy(
                errorMessages = it.errorMessages + ErrorMessage(2131886283, UUID.randomUUID().mostSignificantBits), showDialog = false
            )
        }
        return
    }
    // The cached account fields are reset only after a successful reload, and before refresh so
    // that it does not read old values.
    accountManager.resumeLabel = null
    accountManager.cachedUserTime = 0L
    state.update { it.copy(isLoading = true) }
    refresh()
}
