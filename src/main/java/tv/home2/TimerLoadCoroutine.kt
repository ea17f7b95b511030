/*
 * Reads breathing timers from the view model's breathing timer repository and returns the Result
 * unchanged, so the combiner turns a failure into an empty list.
 */
package tv.home2

import app.breathing.state.BreathingTimer
import app.workout2.BreathingTimerRepository
import kotlinx.coroutines.CoroutineScope

internal class TimerLoadCoroutine(
    private val viewModel: TvHomeViewModel
) : suspend (CoroutineScope) -> Result<List<BreathingTimer>> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<List<BreathingTimer>> {
        val timerRepository: BreathingTimerRepository =
            viewModel.breathingTimerRepository

        return timerRepository.listenToWorkouts()
    }
}
