/*
 * Dismisses the given notifications unless fetching activities succeeds with a state ordinal of 0,
 * 1 or 2. In that case it only logs a debug message.
 */
package app.notification

import app.logging.LogTrees
import model.ReminderEntry
import scheduling.AlarmScheduler

class ReportActivityTrackedCoroutine(
    private val reporter: AlarmScheduler,
    private val notifications: List<ReminderEntry>
) {
    suspend operator fun invoke() {
        reporter.settingsStore.fetchActivities()
            .onFailure {
                reporter.dismissAll(notifications)
            }.onSuccess {
                // This relies on the declaration order of the state's enum entries.
                when (it.state.ordinal) {
                    0, 1, 2 -> LogTrees.debug("Activity tracked")
                    else -> reporter.dismissAll(notifications)
                }
            }
    }
}
