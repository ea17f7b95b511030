/*
 * When invoked with a coroutine scope, uploads one habit log through the repository's uploader,
 * logs a failed result as a warning with its error, and then stops the trace.
 */
package app.habit.sync

import app.habit.model.HabitLog
import app.logging.LogTrees
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a habit log remotely, logs a failure and then stops [trace].
 */
class RemoteHabitLogSaver(
    private val repository: HabitLogRepository,
    private val log: HabitLog,
    private val trace: Trace
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.uploader.saveLog(log)
            .onFailure { error ->
                LogTrees.warn(error, "Failed to save habit log remotely")
            }
        trace.stop()
    }
}
