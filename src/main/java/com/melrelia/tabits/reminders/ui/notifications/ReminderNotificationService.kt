/*
 * Shows reminder notifications on request. A start intent with the show-reminder action and a
 * reminder id launches ReminderNotificationHandler on an IO coroutine scope; the handler reports
 * failures through showNotification's rethrow. Intents without an id, or with any other action,
 * stop the service at once. Injection happens by hand in onCreate, which must finish before any
 * start command or handler touches the injected fields.
 */
package com.melrelia.tabits.reminders.ui.notifications

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.logging.LogTrees
import app.alarm.task.DbReminder as Reminder
import app.reminders.ReminderManager
import reminders.scheduling.ReminderNotificationHandler
import reminders.scheduling.ReminderScheduler
import reminders.scheduling.RemindersInjector

@AndroidEntryPoint
class ReminderNotificationService : Service() {

    @Inject lateinit var reminderRepository: ReminderScheduler
    @Inject lateinit var notificationHelper: ReminderManager
    /**
     * SupervisorJob keeps one failing handler coroutine from cancelling the scope, so later start
     * commands can still launch on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The fields come from the app's hand-written graph.
    override fun onCreate() {
        super.onCreate()
        ((applicationContext as GeneratedComponentManager<*>).generatedComponent() as RemindersInjector)
            .injectReminderNotificationService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogTrees.tree.debug("Service started with intent: " + intent?.action)

        // A null intent has a null action, so it takes the else branch and stops the service.
        return when (intent?.action) {
            ACTION_SHOW_REMINDER -> {
                val reminderId = intent.getStringExtra("reminder_id")
                if (reminderId != null) {
                    // The lookup runs on the IO scope; the handler calls stopSelf whether or not
                    // the reminder was found.
                    scope.launch {
                        // Each start command launches its own handler, with the service itself as
                        // context, so several reminders can be in progress at once.
                        ReminderNotificationHandler(this@ReminderNotificationService, reminderId).handleReminder()
                    }
                } else {
                    LogTrees.tree.error("Reminder ID is null")
                    stopSelf()
                }
                START_NOT_STICKY // Don't restart if killed
            }
            else -> {
                LogTrees.tree.warn("Unknown action: " + intent?.action)
                stopSelf()
                START_NOT_STICKY
            }
        }
    }

    /**
     * This is a start-only service; returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        LogTrees.tree.debug("ReminderNotificationService destroyed")
    }

    fun showNotification(reminder: Reminder) {
        try {
            val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // A null label falls back to the fixed title "Reminder".
            val title = reminder.label ?: "Reminder"

            // On Android 8.0 and later, the notification is shown only if a channel with this id
            // exists.
            NotificationCompat.Builder(this, "reminders_channel")
                    .setContentTitle(title)
                    .setContentText("Time for your reminder")
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .build()
                    .also { notification ->
                        notificationManager.notify(
                            "reminder_notification",
                            reminder.id.hashCode(),
                            notification
                        )
                    }

            LogTrees.tree.debug("Successfully showed notification for reminder ${reminder.id}")
        } catch (e: Exception) {
            LogTrees.tree.errorWithCause(e, "Failed to show notification for reminder ${reminder.id}")
            // Rethrown after logging, so ReminderNotificationHandler counts it as a failed attempt.
            throw e
        }
    }

    companion object {
        /**
         * This duplicates the action string in ReminderNotificationReceiver, and the two must stay
         * equal.
         */
        private const val ACTION_SHOW_REMINDER = "com.melrelia.tabits.reminders.SHOW_REMINDER"
    }
}
