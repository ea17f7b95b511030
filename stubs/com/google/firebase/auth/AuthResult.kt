// Stand-in for Firebase Authentication's AuthResult (firebase-auth is not served by the
// registry): the outcome of a sign-in, holding the signed-in user.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
