/*
 * Saves the workout through the owner's repository, then sets WorkoutCreated on its event LiveData
 * only once createWorkout returns without throwing.
 */
package app.ui.actions

import timer.WorkoutTimer
import kotlinx.coroutines.CoroutineScope

class WorkoutSaveEffect(
    val owner: WorkoutActionViewModel,
    val workout: WorkoutTimer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.workoutRepository.createWorkout(workout)
        owner.eventFlow.value = CreateWorkoutEvent.WorkoutCreated
    }
}
