package app.habit.sync

import app.habit.HabitLog
import java.util.LinkedHashMap
import app.logging.LogTrees

class LoadLocalJob(
    private val logs: LinkedHashMap<String, HabitLog>,
    private val owner: HabitRepository,
) {

    suspend fun invoke() {
        // A failed upload is only logged and the loop moves on. invoke never reports failure.
        for (log in logs.values) {
            val result = owner.uploader.saveLog(log)
            if (result.isFailure) {
                val e = result.exceptionOrNull()!!
                LogTrees.d(e, "Failed to upload log: $log")
            }
        }
    }
}
