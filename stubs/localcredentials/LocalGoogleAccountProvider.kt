// Stand-in credential provider: no Google account provider (Play services) runs here, so this
// plain provider answers Credential Manager's Google ID request with a credential for one local
// account. Credential Manager finds it the way it finds any provider before Android 14 (and when
// the system has none): a manifest service carrying the meta-data
// "androidx.credentials.CREDENTIAL_PROVIDER_KEY" with this class name (see LocalProviderService).
// The ID token is an unsigned JWT with the request's nonce and client id as audience.
// `userCancels` makes it answer as a user who closes the account picker.
package localcredentials

import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject

class LocalGoogleAccountProvider(@Suppress("unused") private val context: Context) : CredentialProvider {

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        // Only the first Google ID option is answered; other option types are ignored.
        val option = request.credentialOptions.firstOrNull {
            it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        }
        // cancellationSignal is ignored, so a cancelled request still gets its callback.
        executor.execute {
            when {
                userCancels -> callback.onError(GetCredentialCancellationException("The user closed the account picker"))
                option == null -> callback.onError(NoCredentialException("No Google ID request"))
                else -> {
                    // An option that arrives as a plain CredentialOption is rebuilt from its
                    // request data.
                    val googleOption = option as? GetGoogleIdOption ?: GetGoogleIdOption.createFrom(option.requestData)
                    val credential = GoogleIdTokenCredential.Builder()
                        .setId(EMAIL)
                        .setIdToken(idToken(googleOption.serverClientId, googleOption.nonce))
                        .setDisplayName(NAME)
                        .build()
                    callback.onResult(GetCredentialResponse(credential))
                }
            }
        }
    }

    private fun idToken(audience: String, nonce: String?): String {
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", audience)
            .put("sub", SUBJECT)
            .put("email", EMAIL)
            .put("name", NAME)
        if (nonce != null) claims.put("nonce", nonce)
        fun encode(json: JSONObject) =
            Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return encode(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + encode(claims) + "."
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("This provider only signs in")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        // Nothing is stored, so clearing always succeeds.
        executor.execute { callback.onResult(null) }
    }

    companion object {
        const val SUBJECT = "100000000000000000001"
        const val EMAIL = "local.user@example.com"
        const val NAME = "Local User"

        /** When set, the request ends as if the user closed the account picker. */
        @JvmStatic
        @Volatile
        var userCancels = false
    }
}
