package app.user

/** The user data page's state: the user's data, null before it loads or when there is none. */
data class UserDataUiState(val userData: UserData?)
