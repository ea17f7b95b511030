package events

import android.content.Intent
import android.net.Uri
import notifications.NotificationChannelHelper

/** Hands on a deep link that the main screen does not handle itself: the system opens it. */
class EventBus(private val channels: NotificationChannelHelper) {
    fun handle(uri: Uri) {
        // The helper's context need not be an activity, and starting one from another context
        // needs the new-task flag.
        channels.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
