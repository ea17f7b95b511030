// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served by the
// registry): the signed-in account the stand-in FirebaseAuth holds.
package com.google.firebase.auth

class FirebaseUser internal constructor(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val isAnonymous: Boolean,
)
