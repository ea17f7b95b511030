/*
 * Brings the system notification channels in line with the AlarmChannel entries. Channels whose id
 * matches no entry's wireId are deleted first. Then one channel per entry is created with default
 * importance, and its name and description are read from resources.
 */
package app.notification

import alarms.AlarmChannel
import android.app.NotificationChannel
import android.app.NotificationManager

class NotificationChannelSetup(private val owner: NotifierResources) {
    suspend operator fun invoke() {
        val notificationManager = owner.notificationManager
        // Drop channels whose id no longer matches a known channel
        notificationManager.notificationChannels.forEach { channel ->
            if (channel.id !in AlarmChannel.values().map { it.wireId }) {
                notificationManager.deleteNotificationChannel(channel.id)
            }
        }
        AlarmChannel.values().forEach { channel ->
            val notificationChannel = NotificationChannel(
                channel.wireId,
                owner.resources.getString(channel.nameResId),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = owner.resources.getString(channel.descriptionResId)
            }
            // If a channel with this id already exists, Android updates its name and description
            // instead of creating a duplicate.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
