// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served by the
// registry): what signInWithCredential takes.
package com.google.firebase.auth

sealed class AuthCredential {
    abstract val provider: String
}
