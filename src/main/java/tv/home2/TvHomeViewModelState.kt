/*
 * Holds the raw home screen state that TvHomeViewModel maps, field by field plus a Date, into
 * TvHomeUiState.
 */
package tv.home2

import app.breathing.state.BreathingTimer
import timer.WorkoutTimer

data class TvHomeViewModelState(
    val workoutTimers: List<WorkoutTimer>,
    val showAds: Boolean,
    val breathingTimers: List<BreathingTimer>,
    val isLoading: Boolean,
    val errorMessages: List<String>
)
