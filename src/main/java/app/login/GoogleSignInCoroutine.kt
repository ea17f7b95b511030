package app.login

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.tasks.await
import java.security.MessageDigest
import java.util.UUID

/**
 * A coroutine that handles the Google Sign-In flow.
 *
 * This class implements the logic for signing in a user with their Google account,
 * exchanging the Google credential for a Firebase credential, and then signing
 * in to Firebase. The result of the sign-in attempt is sent through a `ProducerScope`.
 *
 * @param context The Android context, required for the Credential Manager API.
 * @param viewModel The [LoginViewModel] instance, used to access the server client ID.
 * @param firebaseAuth The [FirebaseAuth] instance for authenticating with Firebase.
 */
class GoogleSignInCoroutine(
    private val context: Context,
    private val viewModel: LoginViewModel,
    private val firebaseAuth: FirebaseAuth
) {

    /**
     * Executes the Google Sign-In flow.
     *
     * This suspend function initiates the sign-in process and sends the result to the
     * provided `channel`. It handles different error scenarios, including user cancellation
     * and invalid credential types.
     *
     * @param channel The `ProducerScope` to which the authentication [Result] (success or failure)
     *              is sent.
     */
    suspend operator fun invoke(
        channel: ProducerScope<Result<AuthResult>>
    ) {
        try {
            // Nonce: hex-encoded SHA-256 digest of a random UUID
            val rawNonce = UUID.randomUUID().toString()
            val bytes = rawNonce.toByteArray()
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(bytes)
            // Each byte is formatted as two lowercase hex digits, so a 32-byte SHA-256 digest
            // gives a 64-character nonce.
            val hashedNonce = digest.fold("") { str, it -> str + "%02x".format(it) }
            val serverClientId = viewModel.serverClientId
            // require throws IllegalArgumentException, which the generic catch below turns into a
            // failure result.
            require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
            // The library's builder (the option's constructor has no default-argument form).
            val googleIdOption = GetGoogleIdOption.Builder()
                .setServerClientId(serverClientId)
                .setNonce(hashedNonce)
                .build()
            val request = GetCredentialRequest(listOf(googleIdOption))
            val credentialManager = CredentialManager.create(context)
            val result = credentialManager.getCredential(
                context,
                request
            )
            // Only a CustomCredential of the Google ID token type is accepted. Any other
            // credential throws, and the generic catch reports that exception.
            when (val credential = result.credential) {
                is CustomCredential -> {
                    if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        val googleIdTokenCredential =
                            GoogleIdTokenCredential.createFrom(
                                credential.data
                            )
                        val googleIdToken = googleIdTokenCredential.idToken
                        val authCredential =
                            GoogleAuthProvider.getCredential(
                                googleIdToken,
                                null
                            )
                        val authResult = firebaseAuth.signInWithCredential(
                            authCredential
                        ).await()
                        // trySend does not suspend. If the channel is closed or full, the result
                        // is dropped.
                        channel.trySend(Result.success(authResult))
                    } else {
                        throw RuntimeException("Received an invalid credential type.")
                    }
                }

                else -> {
                    throw RuntimeException("Received an invalid credential type.")
                }
            }
        } catch (e: androidx.credentials.exceptions.GetCredentialException) {
            channel.trySend(
                Result.failure(
                    Exception("Sign-in was canceled.")
                )
            )
        } catch (e: Exception) {
            channel.trySend(Result.failure(e))
        }
        // This keeps the producer open until the collector finishes or cancels. Without it,
        // channelFlow would close as soon as this method returned.
        channel.awaitClose()
    }
}
