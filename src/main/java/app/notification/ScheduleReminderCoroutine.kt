/*
 * Builds and schedules one tracker reminder. It clears the stats helper, computes the next future
 * time from the trigger date, and puts that time's weekday name into the title. It then stores the
 * trigger date as the reminder date and passes the entry to scheduleNotification. Because clearing
 * happens first, earlier entries in the stats helper are dropped before this one is added.
 */
package app.notification

import app.logging.LogTrees
import model.ReminderEntry
import model.TrackerReminderData
import app.workout3.DateRepository
import app.settings4.updateReminderDate
import java.util.Calendar
import java.util.Date

class ScheduleReminderCoroutine(
    private val reminderHelper: DateRepository,
    private val triggerDate: Date
) {
    suspend operator fun invoke() {
        reminderHelper.statsHelper.clear()

        val timestamp = DateRepository.nextFutureTime(0, triggerDate)
        LogTrees.debug("Set tracker reminder notification at $timestamp")

        // The weekday comes from the computed timestamp, not from triggerDate, so the title names
        // the day the reminder fires.
        val dayOfWeek = with(Calendar.getInstance()) {
            time = timestamp
            get(Calendar.DAY_OF_WEEK)
        }

        // The else branch is needed because dayOfWeek is an Int, although DAY_OF_WEEK yields only
        // the seven constants listed.
        val dayOfWeekString = when (dayOfWeek) {
            Calendar.SUNDAY -> R.string.sunday
            Calendar.MONDAY -> R.string.monday
            Calendar.TUESDAY -> R.string.tuesday
            Calendar.WEDNESDAY -> R.string.wednesday
            Calendar.THURSDAY -> R.string.thursday
            Calendar.FRIDAY -> R.string.friday
            Calendar.SATURDAY -> R.string.saturday
            else -> R.string.empty
        }.let { reminderHelper.label.getString(it) }

        // The data is non-null, so DueNotificationsJob treats this entry as one to move forward
        // daily and raises its count.
        val notification = ReminderEntry(
            time = timestamp.time,
            count = 1,
            type = "com.sampledev.tabata.TRACKER_REMINDER_NOTIFICATION_ID",
            title = reminderHelper.label.getString(R.string.tracker_reminder_title, dayOfWeekString),
            description = reminderHelper.label.getString(R.string.tracker_reminder_description),
            externalLink = "sampledev://tabata/v1/home/tracker",
            data = TrackerReminderData()
        )

        // The trigger date is stored before scheduling; ReminderScheduler later resets it to null.
        reminderHelper.preferenceStore.updateReminderDate(triggerDate)
        reminderHelper.scheduleNotification(notification)
    }
}
