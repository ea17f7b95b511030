/*
 * Holds the values the statistics screen shows: user, date context, activity feed, per-state
 * counts, loading flag and error messages.
 */
package stats

import app.habit.model.ActivitiesFeed
import app.message.ErrorMessage
import app.user.User
import java.util.Date

data class StatsUiState(
    val user: User?,
    val today: Date,
    val firstDayOfWeek: Int,
    val selectedYear: Int,
    val activitiesFeed: ActivitiesFeed,
    val successCount: Int,
    val neutralCount: Int,
    val failCount: Int,
    val isLoading: Boolean,
    val errorMessages: List<ErrorMessage>,
)
