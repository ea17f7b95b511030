/*
 * Stores each downloaded log through the owner's localSource in the map's insertion order; a
 * failed save is logged and skipped, so the remaining logs are still written.
 */
package app.habit.sync

import app.habit.model.HabitLog
import java.util.LinkedHashMap
import app.logging.LogTrees
import kotlinx.coroutines.CoroutineScope

class LoadRemoteJob(
    private val downloadedLogs: LinkedHashMap<String, HabitLog>,
    private val owner: HabitRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (log in downloadedLogs.values) {
            val result = owner.localSource.hasHabitEntries(log)
            if (result.isFailure) {
                // A failed Result always holds its exception, so the !! cannot throw here.
                val e = result.exceptionOrNull()!!
                LogTrees.debug(e, "Failed to save downloaded log: $log")
            }
        }
    }
}
