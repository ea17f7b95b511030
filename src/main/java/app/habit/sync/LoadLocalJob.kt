/*
 * Pushes each log in the map to the owner's uploader one at a time, in the map's insertion order,
 * logging any failed upload and moving on to the next.
 */
package app.habit.sync

import app.habit.model.HabitLog
import java.util.LinkedHashMap
import app.logging.LogTrees
import kotlinx.coroutines.CoroutineScope

class LoadLocalJob(
    private val logs: LinkedHashMap<String, HabitLog>,
    private val owner: HabitRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (log in logs.values) {
            val result = owner.uploader.saveLog(log)
            if (result.isFailure) {
                val e = result.exceptionOrNull()!!
                LogTrees.debug(e, "Failed to upload log: $log")
            }
        }
    }
}
