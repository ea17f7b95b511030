// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth is not
// served by the registry). Plain and in-process: no user until the app signs in; anonymous
// sign-in gives an anonymous user with a fresh uid; sign-in with a Google credential gives a
// signed-in user built from that credential; sign-out clears it.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        // Always a new user here. Firebase hands back the anonymous user already signed in, if
        // there is one.
        val user = FirebaseUser(UUID.randomUUID().toString(), null, null, true)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = (credential as GoogleAuthCredential).toUser()
            ?: return Tasks.forException(IllegalArgumentException("The credential holds no token"))
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
