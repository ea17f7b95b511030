package tv.home2

/**
 * Internal state; the UI type adds a timestamp on top of it.
 */
data class TvHomeViewModelState(
    val workoutTimers: List<Workout>,
    val showAds: Boolean,
    val breathingTimers: List<BreathingTimer>,
    val isLoading: Boolean,
    val errorMessages: List<String>
)
