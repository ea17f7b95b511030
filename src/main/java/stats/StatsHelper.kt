package stats

import localnotification.LocalNotificationRepository
import model.ReminderEntry

/** Gives the alarm scheduler the stored local notifications. */
class StatsHelper(val repository: LocalNotificationRepository) {
    /** Stores [notification] in the local_notification table. */
    suspend fun addNode(notification: ReminderEntry) {
        repository.add(notification)
    }
}
