package debugui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.FirebaseAccountManager
import app.user.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the debug screen shows: the current account as the account manager resolves it. */
data class DebugUiState(
    val loading: Boolean = true,
    val user: User? = null,
    val error: String? = null,
)

class DebugViewModel(private val accountManager: FirebaseAccountManager) : ViewModel() {
    private val state = MutableStateFlow(DebugUiState())
    val uiState: StateFlow<DebugUiState> = state

    /** Reads the account again (the screen calls it on every resume). */
    fun refresh() {
        // Only the loading flag flips, so the last user or error stays on screen while the new
        // read runs.
        state.value = state.value.copy(loading = true)
        viewModelScope.launch {
            val result = accountManager.getUser()
            // The whole state is replaced, so a success clears any earlier error and a failure
            // clears the user.
            state.value = DebugUiState(false, result.getOrNull(), result.exceptionOrNull()?.toString())
        }
    }
}
