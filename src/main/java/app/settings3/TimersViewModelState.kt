/*
 * Converts the stored screen state into `TimersUiState`. Most fields are copied unchanged, and two
 * are added: the current time and a reminder flag derived from today's activity entry and the
 * current hour.
 */
package app.settings3

import app.habit.model.ActivitiesFeed
import app.habit.model.ActivityState
import app.common.LoadingState
import app.ui.common.AppUiHelpers
import app.user.User
import java.util.Calendar

data class TimersViewModelState(
    val user: User?,
    val firstDayOfWeek: Int,
    val workoutTimers: List<Any>,
    val breathingTimers: List<Any>,
    val activitiesFeed: ActivitiesFeed,
    val icons: List<Any>,
    val hasNewArticles: Boolean,
    val loading: LoadingState,
    val errorMessages: List<Any>,
    val showNewHabits: Boolean,
    val workoutsEnabled: Boolean,
) {
    fun toUiState(): TimersUiState {
        // One `Calendar` reading feeds `today`, the hour and the same-day check, so all three
        // describe the same moment.
        val calendar = Calendar.getInstance()
        val now = calendar.time
        val hour = calendar[Calendar.HOUR_OF_DAY]
        // `find` takes the first activity on today's date; with no match, today counts as not
        // done.
        val todayEntry = activitiesFeed.activities.find {
            AppUiHelpers.isSameDay(it.date, calendar.time)
        }
        // Only `SUCCESS`, `FAIL` or `NEUTRAL` count as tracked. For example, at 17:00 with no
        // entry for today the reminder shows, while at 15:59 it never shows.
        val todayDone = todayEntry != null &&
            (todayEntry.state == ActivityState.SUCCESS
                || todayEntry.state == ActivityState.FAIL
                || todayEntry.state == ActivityState.NEUTRAL)
        // Remind in the afternoon if today's activity hasn't been tracked yet
        val showTrackReminder = hour >= 16 && !todayDone
        
        // `today` is the same instant used for the hour and same-day checks above.
        return TimersUiState(
            user = user,
            today = now,
            firstDayOfWeek = firstDayOfWeek,
            workoutTimers = workoutTimers,
            breathingTimers = breathingTimers,
            icons = icons,
            hasNewArticles = hasNewArticles,
            loading = loading,
            showTrackReminder = showTrackReminder,
            errorMessages = errorMessages,
            showNewHabits = showNewHabits,
            workoutsEnabled = workoutsEnabled,
        )
    }
}
