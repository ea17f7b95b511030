/*
 * Saves a day status stamped with the current time: FAIL when checked is true, SUCCESS when it is
 * false.
 */
package app.habit

import app.habit.model.ActivityState
import java.util.Date

internal class RecordSyncOutcome(
    private val viewModel: HabitListViewModel,
    val checked: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.activityRepository.saveDayStatus(Date(), if (checked) ActivityState.FAIL else ActivityState.SUCCESS)
    }
}
