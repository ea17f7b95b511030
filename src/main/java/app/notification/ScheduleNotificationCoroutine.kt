/*
 * Adds the given notification to the stats helper, then asks the alarm scheduler to schedule all
 * alarms.
 */
package app.notification

import model.ReminderEntry
import usecase.ScheduleNotification

class ScheduleNotificationCoroutine(
    private val scheduler: ScheduleNotification,
    private val notification: ReminderEntry
) {
    suspend operator fun invoke() {
        scheduler.statsHelper.addNode(notification)
        scheduler.alarmScheduler.scheduleAll()
    }
}
