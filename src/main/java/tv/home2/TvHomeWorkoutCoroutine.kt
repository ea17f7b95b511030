/*
 * Deletes a workout, then reloads the list and writes it into the view model's state; a failed
 * load yields an empty list.
 */
package tv.home2

import timer.WorkoutTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.tvHomeWorkoutCoroutine(
    viewModel: TvHomeViewModel, workoutTimer: WorkoutTimer,
) {
    viewModel.workoutRepository.deleteWorkout(workoutTimer)
    val deferred = async { tvHomeLoadCoroutine(viewModel) }
    val stateFlow = viewModel.stateFlow
    while (true) {
        val current = stateFlow.value
        val copy = current.copy(
            workoutTimers = deferred.await().getOrDefault(emptyList())
        )
        val fromState = current
        val toState = copy
        // If another writer replaced the state after it was read, the set fails and the loop
        // retries on the fresh state; await returns the same loaded list without reloading.
        if (stateFlow.compareAndSet(fromState, toState)) {
            return
        }
    }
}
