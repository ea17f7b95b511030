package app.habit.sync

import app.habit.HabitLog
import java.util.LinkedHashMap
import app.logging.LogTrees

class LoadRemoteJob(
    private val downloadedLogs: LinkedHashMap<String, HabitLog>,
    private val owner: HabitRepository,
) {

    suspend fun invoke() {
        // Saves run in insertion order. A failed save is logged and skipped, never returned.
        for (log in downloadedLogs.values) {
            val result = owner.localSource.hasHabitEntries(log)
            if (result.isFailure) {
                val e = result.exceptionOrNull()!!
                LogTrees.d(e, "Failed to save downloaded log: $log")
            }
        }
    }
}
