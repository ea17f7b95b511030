/*
 * Exposes loading, listing, creating and deleting of workouts. Each suspend call switches to the
 * IO dispatcher and passes this repository to a top-level function that does the storage work.
 */
package app.workout2

import app.workouts.WorkoutStorage
import timer.WorkoutTimer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkoutRepository(val database: WorkoutStorage) {
    /**
     * Fixed to Dispatchers.IO so storage calls leave the caller's thread; callers cannot supply
     * another dispatcher.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun loadWorkout(byId: Int) = withContext(ioDispatcher) {
        loadWorkoutContinuation(repository=this@WorkoutRepository, id= byId)
    }

    suspend fun getWorkouts() = withContext(ioDispatcher) {
        getAllWorkoutContinuation(repository = this@WorkoutRepository)
    }

    suspend fun createWorkout(workoutTimer: WorkoutTimer) = withContext(ioDispatcher) {
        createNewWorkoutContinuation(repository = this@WorkoutRepository, workoutTimer= workoutTimer )
    }


    suspend fun deleteWorkout(workoutTimer: WorkoutTimer) = withContext(ioDispatcher) {
        deleteWorkoutContinuation(repository = this@WorkoutRepository, workoutTimer)
    }


}
