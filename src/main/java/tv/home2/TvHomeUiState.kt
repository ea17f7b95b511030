/*
 * Holds workout and breathing timer lists, ad and loading flags, the current date and error
 * messages.
 */
package tv.home2

import timer.WorkoutTimer
import java.util.Date

data class TvHomeUiState(
    val workoutTimers: List<WorkoutTimer>, val showAds: Boolean, val today: Date,
    val breathingTimers: List<*>, val isLoading: Boolean, val errorMessages: List<*>,
) {
}
