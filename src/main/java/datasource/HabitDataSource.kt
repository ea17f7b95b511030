package datasource

import analytics.AnalyticsLogger
import androidx.core.app.NotificationManagerCompat
import model.ReminderEntry
import notifier.Notifier

/** Posts due local notifications; one notification per type, a newer one replaces the older. */
class HabitDataSource(
    val notifier: Notifier,
    val notificationManager: NotificationManagerCompat,
    val analytics: AnalyticsLogger
) {
    fun show(notification: ReminderEntry) {
        // The id is the type's hash, so a later notification of the same type replaces the one
        // shown; types with equal hashes also replace each other.
        notificationManager.notify(notification.type.hashCode(), notifier.build(notification))
    }
}
