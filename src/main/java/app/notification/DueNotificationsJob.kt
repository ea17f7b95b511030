/*
 * Fetches the notifications due at the scheduled date, logs the non-null ones to analytics, moves
 * each entry with data forward by whole days until it lies after now, re-adds those entries to the
 * stats helper, and finally asks remote config to schedule the next notification. The moving
 * forward finishes before any addNode call, so the entries are re-added with their updated times.
 */
package app.notification

import java.util.Calendar
import stats.StatsHelper
import java.util.Date

class DueNotificationsJob(
    private val dependencies: ScreenDependencies,
    private val scheduledDate: Date
) {

    suspend operator fun invoke() {
        // The scheduled date is passed as its epoch milliseconds, in string form.
        val notifications = dependencies.settingsStore.repository
            .getDueNotifications(scheduledDate.time.toString())

        notifications.filterNotNull().also {
            if (it.isNotEmpty()) {
                dependencies.analyticsLogger.scheduleNotifications(it)
            }
        }

        // Repeating notifications move forward one day at a time until they lie in the future
        val repeating = notifications.filter { it.data != null }
        repeating.forEach { notification ->
            while (!Date(notification.time).after(Date())) {
                checkNotNull(notification.data)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = notification.time
                calendar.add(Calendar.MINUTE, 1440)
                notification.time = calendar.time.time
                notification.count += 1
            }
        }
        repeating.forEach { notification ->
            (dependencies.remoteConfig.statsHelper as StatsHelper).addNode(notification)
        }

        // This runs last, after all entries with data have been re-added.
        dependencies.remoteConfig.scheduleNextNotification()
    }
}
