package stats

import localnotification.LocalNotificationRepository
import model.ReminderEntry

/** Gives the alarm scheduler the stored local notifications. */
class StatsHelper(val repository: LocalNotificationRepository) {
    /** Stores [notification] in the local_notification table. */
    suspend fun addNode(notification: ReminderEntry) {
        repository.add(notification)
    }

    /** Removes the stored tracker reminders (before a new one is set, or when it is turned off). */
    suspend fun clear() {
        // Deletes every stored entry of this type, not just one.
        repository.removeType(TRACKER_REMINDER_TYPE)
    }

    /**
     * Stored rows carry this type; changing the string leaves existing rows that [clear] no longer
     * matches.
     */
    companion object {
        /** The type ScheduleReminderCoroutine gives the tracker reminder. */
        const val TRACKER_REMINDER_TYPE = "com.sampledev.tabata.TRACKER_REMINDER_NOTIFICATION_ID"
    }
}
