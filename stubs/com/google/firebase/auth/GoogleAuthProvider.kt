// Stand-in for Firebase Authentication's GoogleAuthProvider (firebase-auth is not served by the
// registry): turns a Google ID token (and/or access token) into a credential.
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        GoogleAuthCredential(idToken, accessToken)
}
