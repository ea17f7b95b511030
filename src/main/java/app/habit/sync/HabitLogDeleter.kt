/*
 * Deletes one habit log remotely for the given habit and date, then stops the supplied performance
 * trace.
 */
package app.habit.sync

import app.logging.LogTrees
import com.google.firebase.perf.metrics.Trace
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a habit log remotely, logs a failure and then stops [trace].
 */
class HabitLogDeleter(
    private val repository: HabitLogRepository,
    private val habitId: String,
    private val date: LocalDate,
    private val trace: com.google.firebase.perf.metrics.Trace
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.uploader.deleteLog(habitId, date)
            .onFailure { error ->
                LogTrees.warn(error, "Failed to delete habit log remotely")
        }
        // The failure handler only logs and does not rethrow, so the trace is stopped whether the
        // remote delete succeeded or failed.
        trace.stop()
    }
}
