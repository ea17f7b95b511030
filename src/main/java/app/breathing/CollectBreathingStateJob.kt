/*
 * Reads the vibration setting and loads the timer concurrently in the given scope, then stores
 * both in the view model's state in one update.
 */
package app.breathing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class CollectBreathingStateJob(private val viewModel: BreathingViewModel) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        val isVibrationEnabledDeferred =
            coroutineScope.async { ReadVibrationSettingJob(viewModel).read() }
        val breathingTimerDeferred =
            coroutineScope.async { LoadTimerStateJob(viewModel).load() }
        // update may rerun its lambda on contention; awaiting a completed Deferred again returns
        // the same value. A failed load leaves breathingTimer null.
        viewModel.uiState.update {
            it.copy(
                breathingTimer = breathingTimerDeferred.await().getOrNull(),
                isVibrationEnabled = isVibrationEnabledDeferred.await()
            )
        }
    }
}
