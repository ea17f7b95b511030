package app.login

import app.user.User

/**
 * Represents the UI state for the login screen.
 *
 * This data class holds all the information necessary to render the login UI,
 * including user information, loading status, and any error messages.
 *
 * @param user The currently authenticated [User], if any. Null if the user is not logged in.
 * @param loading `true` if a login process is in progress, `false` otherwise.
 * @param errorMessages A list of error messages encountered during the login process.
 */
data class LoginUiState(
    val user: User?,
    val loading: Boolean,
    val errorMessages: List<String>
)
