package scheduling

import alarms.AlarmBridge
import alarms.ScheduleNextNotification
import model.ReminderEntry

/**
 * Sets the system alarm of the next local notification. The graph builds it with the stats helper
 * (the stored notifications), the AlarmManager and the app context; ScheduleNextNotification casts
 * each field to the type it needs.
 */
class AlarmScheduler() {
    lateinit var statsHelper: Any
    lateinit var alarmManager: Any
    lateinit var appContext: Any

    constructor(statsHelper: Any, alarmManager: Any, appContext: Any) : this() {
        this.statsHelper = statsHelper
        this.alarmManager = alarmManager
        this.appContext = appContext
    }

    suspend fun scheduleNextNotification() {
        ScheduleNextNotification(this).run()
    }

    /** Shows due notifications; used by the instance whose alarmManager is an AlarmBridge. */
    fun scheduleNotifications(notifications: List<ReminderEntry>) {
        notifications.forEach { (alarmManager as AlarmBridge).dataSource.show(it) }
    }
}
