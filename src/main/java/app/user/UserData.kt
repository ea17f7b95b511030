package app.user

import java.util.Date

/**
 * Extra per-user data holding only the account creation date.
 */
data class UserData(
    val created: Date
)
