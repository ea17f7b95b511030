package app.stopwatch

import app.login.HabitSyncCoroutine
import app.login.LoginViewModel
import app.user.User
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Takes the sign-in's result into the login screen's state: on success the user's habits are synced
 * first, then the signed-in user is shown; on failure the error's message is added and the screen
 * stops loading.
 */
class UiStateCollector(private val viewModel: LoginViewModel) : FlowCollector<Result<AuthResult>> {
    override suspend fun emit(value: Result<AuthResult>) {
        val firebaseUser = value.getOrElse { error ->
            viewModel.uiState.update {
                it.copy(loading = false, errorMessages = it.errorMessages + (error.message ?: error.toString()))
            }
            return
        }.user
        HabitSyncCoroutine(viewModel)()
        viewModel.uiState.update {
            it.copy(
                user = firebaseUser?.let { user ->
                    User(user.uid, user.displayName ?: "", user.email ?: "", user.isAnonymous, null)
                },
                loading = false,
            )
        }
    }
}
