package app.notification

import app.data.room.HabitDao

/**
 * Resets reminder state, then reschedules every alarm.
 */
class ReminderScheduler(private val habitDao: HabitDao) {
    suspend operator fun invoke() {
        habitDao.statsHelper.clear()
        // Clearing the reminder date before scheduleAll means no tracker reminder date stays
        // stored.
        habitDao.preferenceStore.updateReminderDate(null)
        habitDao.alarmScheduler.scheduleAll()
    }
}
