/*
 * Receives the show-reminder broadcast and forwards its reminder id to
 * ReminderNotificationService. The service intent reuses the same action and extra name, so the
 * service's own action check accepts it. Broadcasts with other actions do nothing beyond the debug
 * log.
 */
package com.melrelia.tabits.reminders.ui.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import app.logging.LogTrees

@AndroidEntryPoint
class ReminderNotificationReceiver : BroadcastReceiver() {

    companion object {
        /**
         * This must equal the constant of the same name in ReminderNotificationService, since the
         * two are declared separately.
         */
        private const val ACTION_SHOW_REMINDER = "com.melrelia.tabits.reminders.SHOW_REMINDER"
    }

    override fun onReceive(context: Context, intent: Intent) {
        LogTrees.tree.debug("Receiver received intent: " + intent.action)

        if (intent.action == ACTION_SHOW_REMINDER) {
            val reminderId = intent.getStringExtra("reminder_id")
            if (reminderId != null) {
                // Delegate to service
                val serviceIntent =
                    Intent(context, ReminderNotificationService::class.java).apply {
                        action = ACTION_SHOW_REMINDER
                        putExtra("reminder_id", reminderId)
                    }
                // This is a plain start, not a foreground start. When the id is missing, the error
                // is only logged and no service is started.
                context.startService(serviceIntent)
                LogTrees.tree.debug("Delegated reminder " + reminderId + " to service")
            } else {
                LogTrees.tree.error("Reminder ID is null in receiver")
            }
        }
    }
}
