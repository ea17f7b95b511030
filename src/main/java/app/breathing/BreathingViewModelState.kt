/*
 * Internal view-model state, holding the possibly null loaded timer, which converts to the UI
 * state by picking the duration of the current phase.
 */
package app.breathing

import app.breathing.state.BreathingState
import app.breathing.state.BreathingTimer

data class BreathingViewModelState(
    val breathingTimer: BreathingTimer?,
    val state: BreathingState,
    val isVibrationEnabled: Boolean,
    val isLoading: Boolean = false,
) {
    /**
     * With no timer loaded every phase yields 0; with one, WARM_UP shows warmUpSec and HOLD_IN
     * shows initialHoldInSec. The when has no else, so each new BreathingState constant needs a
     * branch.
     */
    fun toBreathingUiState() = BreathingUiState(
        timeInSeconds = breathingTimer?.let { breathingTimer ->
            when (state) {
                BreathingState.INIT -> 0
                BreathingState.BREATHE_IN -> breathingTimer.breatheInSec
                BreathingState.HOLD_IN -> breathingTimer.initialHoldInSec
                BreathingState.BREATHE_OUT -> breathingTimer.breatheOutSec
                BreathingState.WARM_UP -> breathingTimer.warmUpSec
            }
        } ?: 0,
        state = state,
        isVibrationEnabled = isVibrationEnabled,
    )
}
