package app.user

/**
 * Account user with id, name, email, anonymous flag and optional data.
 */
data class User(
    val id: String,
    val name: String,
    val email: String,
    val isAnonymous: Boolean,
    val data: UserData?
)
