/*
 * Uploads one habit through the repository's remote source when invoked; the scope argument is
 * unused and a failed save is only logged at debug level, never rethrown to the caller.
 */
package app.habit.sync

import app.habit.model.Habit
import app.logging.LogTrees
import kotlinx.coroutines.CoroutineScope

class HabitUploadJob(
    private val repository: HabitRepository2,
    private val habit: Habit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = repository.remoteSource.saveHabit(habit)
        result.onFailure { throwable ->
            LogTrees.debug(throwable, "Failed to upload habit: $habit")
        }
    }
}
