/*
 * Read-only snapshot the report screen renders: user, report view, today's date, week start, feed,
 * outcome counts, loading state and pending error messages.
 */
package app.report

import app.habit.model.ActivitiesFeed
import app.common.LoadingState
import app.message.ErrorMessage
import app.user.User
import java.util.Date

data class ReportUiState(
    val user: User?,
    val reportView: ReportView,
    val today: Date,
    val firstDayOfWeek: Int,
    val activitiesFeed: ActivitiesFeed,
    val successCount: Int,
    val neutralCount: Int,
    val failCount: Int,
    val loading: LoadingState,
    val errorMessages: List<ErrorMessage> = emptyList()
)
