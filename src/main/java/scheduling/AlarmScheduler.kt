package scheduling

import alarms.AlarmBridge
import alarms.ScheduleNextNotification
import app.habit.sync.HabitRepository3
import app.notification.ReportActivityTrackedCoroutine
import model.ReminderEntry

/**
 * Sets the system alarm of the next local notification. The graph builds it with the stats helper
 * (the stored notifications), the AlarmManager and the app context; ScheduleNextNotification casts
 * each field to the type it needs.
 */
class AlarmScheduler() {
    /**
     * Typed Any so the scheduler and the worker instance share one class. Reading a field before
     * the secondary constructor sets it throws UninitializedPropertyAccessException.
     */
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

    /** Sets the alarm again for the stored notifications (same as [scheduleNextNotification]). */
    suspend fun scheduleAll() = scheduleNextNotification()

    /**
     * Shows due notifications unless today's activity is already tracked; used by the worker's
     * instance, whose statsHelper is the activity repository and alarmManager an AlarmBridge.
     */
    suspend fun scheduleNotifications(notifications: List<ReminderEntry>) {
        ReportActivityTrackedCoroutine(this, notifications)()
    }

    /** The activity repository of the worker's instance. */
    val settingsStore: HabitRepository3
        get() = statsHelper as HabitRepository3

    /** Posts every one of [notifications] (the callers' name for showing them). */
    fun dismissAll(notifications: List<ReminderEntry>) {
        // Entries are shown in list order, and an empty list does nothing. This throws
        // ClassCastException unless alarmManager is an AlarmBridge.
        notifications.forEach { (alarmManager as AlarmBridge).dataSource.show(it) }
    }
}
