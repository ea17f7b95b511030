package tv.home2

import kotlinx.coroutines.CoroutineScope

/**
 * Async block that loads workouts as a Result; failure stays inside it.
 */
internal class TimerFetchCoroutine(
    private val viewModel: TvHomeViewModel
) : suspend (CoroutineScope) -> Result<List<Workout>> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<List<Workout>> {
        return viewModel.workoutRepository.getWorkouts()
    }
}
