package app.workout2

import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Reads all stored workouts. When none are found, waits briefly and reads them once more.
 */
suspend fun getAllWorkoutContinuation(repository: WorkoutRepository): Result<Any?> {
    return try {
        val list = repository.database.getWorkouts()
        // A non-empty first read is returned at once, without the delay.
        if (list.isEmpty().not()) {
            Result.success(list)
        } else {
            // A second empty read is still returned as success, so callers must handle an empty
            // list.
            delay(200)
            Result.success(repository.database.getWorkouts())
        }
    } catch (exception: Exception) {
        Timber.d(exception, "getWorkouts()")
        Result.failure(exception)
    }
}
