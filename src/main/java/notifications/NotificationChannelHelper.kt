package notifications

import android.content.Context

/** Graph binding 24: the notification channels' context holder. */
class NotificationChannelHelper(val context: Context)
