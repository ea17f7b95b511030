package app.workout2

import timber.log.Timber

/**
 * Reads the stored workout with [id]; any exception is logged and returned as a failure.
 */
suspend fun loadWorkoutContinuation(repository: WorkoutRepository, id: Int): Result<Any?> {
    return try {
        Result.success(repository.database.getWorkout(id))
    } catch (exception: Exception) {
        // Logged at debug level only; the caller decides what a failure shows.
        Timber.d(exception, "getWorkout()")
        Result.failure(exception)
    }
}
