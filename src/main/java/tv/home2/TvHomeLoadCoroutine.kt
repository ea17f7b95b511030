/*
 * Loads all workouts from the repository. The cast is unchecked, so element types are not
 * verified.
 */
package tv.home2

import timer.WorkoutTimer

suspend fun tvHomeLoadCoroutine(viewModel: TvHomeViewModel): Result<List<WorkoutTimer>> {
    @Suppress("UNCHECKED_CAST")
    return viewModel.workoutRepository.getWorkouts() as Result<List<WorkoutTimer>>
}
