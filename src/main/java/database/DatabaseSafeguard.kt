package database

import android.content.Context
import app.logging.LogTrees

/** Told by WorkoutStorage when stored workouts cannot be read. */
class DatabaseSafeguard(val context: Context) {
    fun onDatabaseError() {
        // Only logs; nothing is repaired or deleted here.
        LogTrees.error("Stored workouts could not be read")
    }
}
