/*
 * Clears the stats helper and the stored reminder date, then reschedules all alarms from that
 * emptied state.
 */
package app.notification

import app.daterange.DateRepository
import app.settings4.updateReminderDate

class ReminderScheduler(private val habitDao: DateRepository) {
    suspend operator fun invoke() {
        habitDao.statsHelper.clear()
        habitDao.preferenceStore.updateReminderDate(null)
        habitDao.alarmScheduler.scheduleAll()
    }
}
