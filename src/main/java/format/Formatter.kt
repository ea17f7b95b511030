package format

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The settings screen's feedback sender (SettingsViewModel.analytics): writes the text under
 * /feedback/<uid>/<time> of the realtime database, as the signed-in (or anonymous) user.
 */
class Formatter(private val auth: FirebaseAuth, private val database: FirebaseDatabase) {

    suspend fun send(feedback: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // With no user the send fails with this message and nothing is written.
            val uid = auth.currentUser?.uid ?: error("No valid user")
            // The key is the send time in millis, so two sends by one user in the same millisecond
            // share a key.
            database.reference.child("feedback").child(uid).child(System.currentTimeMillis().toString()).setValue(feedback)
            Unit
        }
    }
}
