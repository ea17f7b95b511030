package app.breathing

import app.breathing.state.Callbacks

class LoadTimerStateJob(private val viewModel: BreathingViewModel) {

    /**
     * Always succeeds with a fresh Callbacks, so callers never see the failure branch.
     */
    suspend fun load(): Result<Callbacks> {
        return Result.success(Callbacks())
    }
}
