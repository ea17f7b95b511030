/*
 * Fetches the workout list from the view model's workout repository as one of the combiner's
 * parallel loads.
 */
package tv.home2

import timer.WorkoutTimer
import kotlinx.coroutines.CoroutineScope

internal class TimerFetchCoroutine(
    private val viewModel: TvHomeViewModel
) : suspend (CoroutineScope) -> Result<List<WorkoutTimer>> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<List<WorkoutTimer>> {
        // The generic cast is unchecked, so list element types are not verified at this point.
        @Suppress("UNCHECKED_CAST")
        return viewModel.workoutRepository.getWorkouts() as Result<List<WorkoutTimer>>
    }
}
