// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database
// is not served by the registry): one in-memory JSON-like tree per process. References write to it
// and read from it; nothing is sent anywhere.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    internal val tree = DataTree()

    var isPersistenceEnabled = false
        private set

    /** The flag is kept; the tree lives as long as the process either way. */
    fun setPersistenceEnabled(enabled: Boolean) {
        // Here this may be called at any time. Firebase throws if it comes after the first use.
        isPersistenceEnabled = enabled
    }

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, DataTree.split(path))

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
