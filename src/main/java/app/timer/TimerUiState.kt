/*
 * Holds one snapshot of the timer screen: workout, vibration and volume settings, loading flag and
 * error messages.
 */
package app.timer

import timer.WorkoutTimer

data class  TimerUiState(
    val workoutTimer: WorkoutTimer?,
    val isVibrationEnabled: Boolean,
    val audioVolume: Float,
    val isLoading: Boolean,
    val errorMessages: List<String>
)
