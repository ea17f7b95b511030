/*
 * Passes each UI state from the view model to the activity's collectUiState; it never returns on
 * its own.
 */
package app.breathing

import com.melrelia.tabits.timer.ui.breathing.BreathingActivity

class CollectUiStateJob(private val activity: BreathingActivity) {

    suspend fun collect() {
        activity.viewModel.state.collect {
            with(activity) { collectUiState(it.state, it.timeInSeconds, it.isVibrationEnabled) }
        }
    }
}
