package app.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import habits.HabitSyncManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The ViewModel for the login screen.
 *
 * This class extends [ViewModel] and holds the UI state for the login process,
 * the server client ID used for sign-in and the habit sync manager.
 * 
 * @property serverClientId The server client ID used for Google Sign-In.
 * @property habitSyncManager The manager responsible for synchronizing habit data.
 * @property uiState The [MutableStateFlow] that holds the current [LoginUiState].
 * @property stateFlow The public [StateFlow] that exposes the [LoginUiState] to the UI.
 */
class LoginViewModel(
    val serverClientId: String,
    val habitSyncManager: HabitSyncManager
) : ViewModel() {
    /**
     * The initial state has no user, no loading and no errors.
     */
    val uiState = MutableStateFlow(
        LoginUiState(
            user = null,
            loading = false,
            errorMessages = emptyList()
        )
    )
    /**
     * Eagerly starts sharing right away in viewModelScope, and sharing stops when the ViewModel is
     * cleared. Passing uiState.value as the initial value makes stateFlow hold a value before the
     * first emission.
     */
    val stateFlow = uiState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        uiState.value
    )

    /** Signs in with Google through Credential Manager and Firebase, then syncs the habits. */
    suspend fun signIn(context: Context) = SignInFlowCollector(this, context)()
}
