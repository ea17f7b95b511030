/*
 * Builds the report screen's UI state from a snapshot of the report state. It counts the feed's
 * activities by outcome and stamps the current date. A missing feed becomes an empty feed with
 * zero counts.
 */
package app.report

import app.habit.model.ActivitiesFeed
import app.habit.model.ActivityState
import app.common.LoadingState
import app.message.ErrorMessage
import app.user.User

data class ReportViewModelState(
    val user: User?,
    val reportView: ReportView,
    val activitiesFeed: ActivitiesFeed?,
    val firstDayOfWeek: Int,
    val loading: LoadingState,
    val errorMessages: List<ErrorMessage>
) {
    fun toReportView(): ReportUiState {
        val activities = activitiesFeed
        // A null feed, or a null activity list, gives an empty map, so every count below is zero.
        // For example, SUCCESS, SUCCESS, FAIL gives successCount 2, neutralCount 0 and failCount
        // 1.
        val entriesByState = activities?.activities?.groupBy { it.state }.orEmpty()

        val numSuccessfulActivities = entriesByState[ActivityState.SUCCESS].orEmpty().size
        val numNeutralActivities = entriesByState[ActivityState.NEUTRAL].orEmpty().size
        val numFailedActivities = entriesByState[ActivityState.FAIL].orEmpty().size
        
        return ReportUiState(
            user = user,
            reportView = reportView,
            today = java.util.Date(),
            firstDayOfWeek = firstDayOfWeek,
            activitiesFeed = activities ?: ActivitiesFeed(emptyList()),
            successCount = numSuccessfulActivities,
            neutralCount = numNeutralActivities,
            failCount = numFailedActivities,
            loading = loading,
            errorMessages = errorMessages
        )
    }
}
