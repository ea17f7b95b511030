/*
 * Deletes the timer's toUiModel form from storage; any Exception is logged at debug level and
 * returned as a failed Result, not thrown.
 */
package app.workout2

import timer.WorkoutTimer
import app.util.toUiModel
import timber.log.Timber

suspend fun deleteWorkoutContinuation(repository: WorkoutRepository, workoutTimer: WorkoutTimer): Result<Any?> {
    return try {
        repository.database.database.deleteOnlyFromDatabase(workoutTimer.toUiModel())
        Result.success(Unit)
    } catch (exception: Exception) {
        Timber.d(exception, "deleteWorkout()")
        Result.failure(exception)
    }
}
