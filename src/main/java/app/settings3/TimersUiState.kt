package app.settings3

import app.common.LoadingState
import app.user.User
import java.util.Date

/** What the Timers tab shows. */
data class TimersUiState(
    val user: User?,
    val today: Date,
    val firstDayOfWeek: Int,
    val workoutTimers: List<Any>,
    val breathingTimers: List<Any>,
    val icons: List<Any>,
    val hasNewArticles: Boolean,
    val loading: LoadingState,
    val showTrackReminder: Boolean,
    val errorMessages: List<Any>,
    val showNewHabits: Boolean,
    val workoutsEnabled: Boolean,
)
