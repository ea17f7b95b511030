/*
 * Turns a due reminder into a notification on the tracker reminder channel. Tapping it opens the
 * reminder's link with a view intent limited to this app.
 */
package notifier

import alarms.AlarmChannel
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import model.ReminderEntry

/** Builds the notification of a due local notification; a tap opens its link in the app. */
class Notifier(
    val context: Context,
    val notificationManagerCompat: NotificationManagerCompat,
    val notificationManager: NotificationManager
) {
    fun build(notification: ReminderEntry): Notification {
        // With no link the intent has no data; setPackage keeps any resolution to this app's own
        // activities.
        val intent = Intent(Intent.ACTION_VIEW, notification.externalLink?.let { Uri.parse(it) })
            .setPackage(context.packageName)
        // The request code comes from the reminder type, so reminders of one type with the same
        // link share a PendingIntent, which FLAG_UPDATE_CURRENT refreshes; FLAG_IMMUTABLE keeps
        // receivers from changing it.
        val contentIntent = PendingIntent.getActivity(
            context,
            notification.type.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Auto cancel removes the notification once the user taps it.
        return NotificationCompat.Builder(context, AlarmChannel.TRACKER_REMINDER.wireId)
            .setContentTitle(notification.title)
            .setContentText(notification.description)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    }
}
