// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served by
// the registry): a path into the stand-in FirebaseDatabase's tree. Writes and reads complete at once.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>,
) {
    /**
     * Keys are not checked here. Firebase throws on '.', '#', '$', '[' or ']'.
     */
    fun child(pathString: String): DatabaseReference = DatabaseReference(database, path + DataTree.split(pathString))

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(path.lastOrNull(), database.tree.read(path)))

    fun setValue(value: Any?): Task<Void> = write { database.tree.write(mapOf(path to value)) }

    /** Each key is a path relative to this reference; all paths are written together. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        write { database.tree.write(update.entries.associate { (key, value) -> path + DataTree.split(key) to value }) }

    fun removeValue(): Task<Void> = setValue(null)

    private fun write(block: () -> Unit): Task<Void> = try {
        block()
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(DatabaseException(e.message ?: e.toString(), e))
    }
}
