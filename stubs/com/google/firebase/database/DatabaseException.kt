// Stand-in for Firebase Realtime Database's DatabaseException (firebase-database is not served by
// the registry): how a failed write (a value the tree can't hold) reaches the caller's task.
package com.google.firebase.database

class DatabaseException(message: String, cause: Throwable?) : RuntimeException(message, cause)
