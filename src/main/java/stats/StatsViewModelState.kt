/*
 * Holds the view model's raw state and converts it to the screen's state. toUiState fills in
 * defaults for a missing feed, counts activities per state and reads the current date and year
 * from the clock.
 */
package stats

import app.habit.model.ActivitiesFeed
import app.habit.model.ActivityState
import app.message.ErrorMessage
import app.user.User
import java.util.Calendar
import java.util.Date

data class StatsViewModelState(
    val user: User?,
    val activitiesFeed: ActivitiesFeed?,
    val isLoading: Boolean,
    val firstDayOfWeek: Int,
    val errorMessages: List<ErrorMessage>,
) {
    fun toUiState(): StatsUiState {
        // Groups activities by state to count them: states SUCCESS, SUCCESS, FAIL give
        // successCount 2, neutralCount 0, failCount 1. A null feed gives an empty map, so every
        // count is 0.
        val activitiesByState = activitiesFeed
            ?.activities
            ?.groupBy { it.state }
            ?: emptyMap()
        return StatsUiState(
            user = user,
            today = Date(),
            firstDayOfWeek = firstDayOfWeek,
            selectedYear = Calendar.getInstance().get(Calendar.YEAR),
            activitiesFeed = activitiesFeed ?: ActivitiesFeed(emptyList()),
            successCount = activitiesByState[ActivityState.SUCCESS].orEmpty().size,
            neutralCount = activitiesByState[ActivityState.NEUTRAL].orEmpty().size,
            failCount = activitiesByState[ActivityState.FAIL].orEmpty().size,
            isLoading = isLoading,
            errorMessages = errorMessages,
        )
    }
}
