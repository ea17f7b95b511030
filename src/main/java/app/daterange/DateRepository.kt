package app.daterange

import app.notification.ReminderScheduler
import app.settings4.PreferenceStore
import scheduling.AlarmScheduler
import stats.StatsHelper

/**
 * Turns the daily tracker reminder off (settings' billing): its local notifications go, the stored
 * reminder date is cleared and the alarm is set again for what is left.
 */
class DateRepository(
    val preferenceStore: PreferenceStore,
    val statsHelper: StatsHelper,
    val alarmScheduler: AlarmScheduler,
) {
    /**
     * The work is done in ReminderScheduler, which reads this repository's stores; each call
     * builds a new one.
     */
    suspend fun cancel() = ReminderScheduler(this)()
}
