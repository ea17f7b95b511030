package user

import app.auth.FirebaseAccountManager

/** The signed-in user's data that the messaging worker writes, through the account manager. */
class UserRepository(private val accountManager: FirebaseAccountManager) {
    /** Stores the cloud messaging token under the user; the result tells whether it was written. */
    suspend fun addRegistrationToken(token: String) = accountManager.saveMessagingToken(token)
}
