/*
 * Immutable screen state the breathing activity renders: countdown seconds, phase and vibration
 * flag.
 */
package app.breathing

import app.breathing.state.BreathingState

data class BreathingUiState(
    val timeInSeconds: Int,
    val state: BreathingState,
    val isVibrationEnabled: Boolean,
    val isLoading: Boolean = false,
)
