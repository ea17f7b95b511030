package usecase

import app.notification.ScheduleNotificationCoroutine
import model.ReminderEntry
import scheduling.AlarmScheduler
import stats.StatsHelper

/** Stores a local notification ([statsHelper]) and sets the alarm of the next one ([alarmScheduler]). */
class ScheduleNotification(val statsHelper: StatsHelper, val alarmScheduler: AlarmScheduler) {
    /**
     * Each call builds its own coroutine object over this instance and [notification].
     */
    suspend operator fun invoke(notification: ReminderEntry) = ScheduleNotificationCoroutine(this, notification)()
}
