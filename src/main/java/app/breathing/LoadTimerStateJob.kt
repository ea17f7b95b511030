package app.breathing

import app.breathing.state.BreathingTimer

class LoadTimerStateJob(private val viewModel: BreathingViewModel) {

    /**
     * The repository's one timer (the 4-7-8 pattern); it always succeeds, so callers never see the
     * failure branch.
     */
    suspend fun load(): Result<BreathingTimer> {
        return viewModel.timerRepository.listenToWorkouts().map { it.first() }
    }
}
