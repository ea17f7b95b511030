package app.habit.sync

import app.logging.LogTrees
import com.google.firebase.perf.metrics.Trace
import java.time.LocalDate

/**
 * Deletes a habit log remotely, logs a failure and then stops [trace].
 */
class HabitLogDeleter(
    private val repository: HabitLogRepository,
    private val habitId: String,
    private val date: LocalDate,
    private val trace: com.google.firebase.perf.metrics.Trace
) {
    suspend operator fun invoke() {
        // A failure is only logged as a warning and is not rethrown.
        repository.remoteDataSource.deleteLog(habitId, date)
            .onFailure { error ->
                LogTrees.logger.warn(error, "Failed to delete habit log remotely")
        }
        // The trace is stopped whether the delete succeeded or failed.
        trace.stop()
    }
}
