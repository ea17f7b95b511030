/*
 * Holds the timer screen's loaded data; toUiState copies it field by field, substituting a default
 * WorkoutTimer when none is loaded.
 */
package app.timer

import timer.WorkoutTimer

data class TimerViewModelState(
    val workoutTimer: WorkoutTimer?,
    val isVibrationEnabled: Boolean,
    val audioVolume: Float,
    val isLoading: Boolean,
    val errorMessages: List<String>,
) {
    fun toUiState(): TimerUiState = TimerUiState(
        workoutTimer = workoutTimer ?: WorkoutTimer(null, "", "", 0L, 0L, 0L, 0),
        isVibrationEnabled = isVibrationEnabled,
        audioVolume = audioVolume,
        isLoading = isLoading,
        errorMessages = errorMessages,
    )
}
