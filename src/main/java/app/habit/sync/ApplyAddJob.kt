package app.habit.sync

import app.habit.model.Habit
import app.logging.LogTrees
import kotlinx.coroutines.CoroutineScope

/**
 * Stores one merged habit on the device; a failed save is only logged at debug level.
 */
class ApplyAddJob(
    private val repository: HabitRepository2,
    private val habit: Habit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.localSource.insertHabitAndGetId(habit).onFailure { throwable ->
            LogTrees.debug(throwable, "Failed to save habit: $habit")
        }
    }
}
