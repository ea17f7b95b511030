// Stand-in for Firebase Authentication's GoogleAuthCredential (firebase-auth is not served by the
// registry). The user it signs in is built from the ID token's claims (sub, email, name), as the
// sign-in service would do; a token that is not a readable JWT still signs in, with a fresh uid.
package com.google.firebase.auth

import android.util.Base64
import java.util.UUID
import org.json.JSONObject

class GoogleAuthCredential(val idToken: String?, val accessToken: String?) : AuthCredential() {
    override val provider: String get() = "google.com"

    internal fun toUser(): FirebaseUser? {
        if (idToken.isNullOrEmpty() && accessToken.isNullOrEmpty()) return null
        val claims = idToken?.split('.')?.getOrNull(1)?.let {
            runCatching { JSONObject(String(Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP))) }.getOrNull()
        }
        val sub = claims?.optString("sub").orEmpty()
        val uid = if (sub.isNotEmpty()) UUID.nameUUIDFromBytes("google.com:$sub".toByteArray()).toString()
            else UUID.randomUUID().toString()
        return FirebaseUser(uid, claims?.optString("name")?.ifEmpty { null }, claims?.optString("email")?.ifEmpty { null }, false)
    }
}
