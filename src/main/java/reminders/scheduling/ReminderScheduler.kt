/*
 * Sets and cancels wake-up alarms that start ReminderNotificationService, and on Android O and
 * later creates the reminders notification channel when constructed. scheduleReminder cancels
 * inactive reminders and skips past one-time ones. It then asks nextTriggerTime for the next
 * moment and sets a single RTC_WAKEUP alarm at that instant in the system time zone. Each pending
 * intent is keyed by the hash of the reminder id, so a new schedule replaces the earlier alarm and
 * cancelReminder finds the same one. A repeating reminder holds only one alarm at a time and is
 * rescheduled after it fires.
 */
package reminders.scheduling

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.alarm.task.DbReminder
import com.melrelia.tabits.R
import com.melrelia.tabits.reminders.ui.notifications.ReminderNotificationService
import app.logging.LogTrees
import java.time.LocalDateTime
import java.time.ZoneId

class ReminderScheduler(val context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    
    companion object {
        /**
         * Calculate next trigger time for a reminder.
         */
        fun nextTriggerTime(reminder: DbReminder): LocalDateTime? {
            val triggerTime = reminder.scheduledTime
            val now = LocalDateTime.now()
            
            // A one-time reminder gets its own time only while that time lies strictly in the
            // future; otherwise the result is null.
            if (!reminder.isRepeating) {
                return if (triggerTime.isAfter(now)) triggerTime else null
            }
            
            // For repeating reminders, check schedule
            val schedule = reminder.repeatDaysOfWeek?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
            // repeatDaysOfWeek is read as comma-separated numbers, and parts that are not numbers
            // are dropped. A null field, or one with no numbers, gives null and so no alarm.
            if (schedule == null || schedule.isEmpty()) {
                return null
            }
            
            // Get current day of week (1=Monday, 7=Sunday)
            val currentDayOfWeek = now.dayOfWeek.value
            
            // If the time hasn't passed yet, use it
            if (!triggerTime.isBefore(now)) {
                // A repeating reminder whose stored time has not yet passed is returned as it is,
                // whatever weekday that time falls on.
                return triggerTime
            }
            
            // Otherwise, find next valid day
            for (i in 0..7) {
                // This maps the offset i to a weekday from 1 to 7. For example, on Saturday (6)
                // with i = 2: ((6 + 2 - 1) % 7) + 1 = 1, Monday. i runs to 7 so that today's
                // weekday is tried again one week ahead.
                val nextDay = ((currentDayOfWeek + i - 1) % 7) + 1
                if (nextDay in schedule) {
                    // The candidate keeps only the hour and minute of scheduledTime, with seconds
                    // and nanos zeroed. When i is 0 the candidate can be earlier than now, which
                    // the isAfter check below rejects.
                    val candidate = now.plusDays(i.toLong())
                        .withHour(triggerTime.hour)
                        .withMinute(triggerTime.minute)
                        .withSecond(0)
                        .withNano(0)
                    if (candidate.isAfter(now)) {
                        return candidate
                    }
                }
            }
            
            // Reached when no listed number lies between 1 and 7, such as "0,8". It returns the
            // stored time, which has already passed.
            return triggerTime // Fallback
        }
    }
    
    /**
     * Notification channels exist only from API 26. Creating the channel again with the same id,
     * as each new scheduler does, does not add a second channel.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "reminders_channel",
                context.getString(R.string.channel_reminders_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = context.getString(R.string.channel_reminders_description)
            notificationManager.createNotificationChannel(channel)
        }
    }
    
    /**
     * A null result from nextTriggerTime sets nothing and cancels nothing, so an alarm set earlier
     * for this id stays in place.
     */
    fun scheduleReminder(reminder: DbReminder) {
        val reminderId = reminder.id
        val isEnabled = reminder.isActive
        
        if (!isEnabled) {
            cancelReminder(reminderId)
            return
        }
        
        try {
            // Skip if the reminder time is in the past and it's not repeating
            if (reminder.scheduledTime.isBefore(LocalDateTime.now()) && !reminder.isRepeating) {
                LogTrees.tree.debug("Reminder $reminderId is in the past and not repeating, skipping")
                return
            }
            
            val nextTriggerTime = nextTriggerTime(reminder)
            if (nextTriggerTime != null) {
                val pendingIntent = createPendingIntent(reminderId)
                
                // Convert LocalDateTime to epoch millis
                val zonedDateTime = nextTriggerTime.atZone(ZoneId.systemDefault())
                val triggerTimeMillis = zonedDateTime.toInstant().toEpochMilli()
                
                // Schedule the alarm
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    triggerTimeMillis,
                    pendingIntent
                )
                
                LogTrees.tree.debug("Scheduled reminder $reminderId for $nextTriggerTime")
            }
        } catch (e: Exception) {
            LogTrees.tree.errorWithCause(e, "Failed to schedule reminder $reminderId")
        }
    }
    
    fun cancelReminder(reminderId: String) {
        try {
            // An equal pending intent, built with the same request code, component and action, is
            // what lets the cancel match the alarm set in scheduleReminder.
            val pendingIntent = createPendingIntent(reminderId)
            alarmManager.cancel(pendingIntent)
            
            // Also cancel any existing notification
            notificationManager.cancel("reminder_notification", reminderId.hashCode())
            
            LogTrees.tree.debug("Cancelled reminder $reminderId")
        } catch (e: Exception) {
            LogTrees.tree.errorWithCause(e, "Failed to cancel reminder $reminderId")
        }
    }
    
    fun createPendingIntent(reminderId: String): PendingIntent {
        val intent = Intent(context, ReminderNotificationService::class.java).apply {
            action = "com.melrelia.tabits.reminders.SHOW_REMINDER"
            putExtra("reminder_id", reminderId)
        }
        
        // The request code is the id's hash, so each reminder gets its own pending intent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one, and FLAG_IMMUTABLE is
        // required on Android 12 and later.
        return PendingIntent.getService(
            context,
            reminderId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
