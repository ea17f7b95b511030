/*
 * On API 26 (Android O) and above, runs notification channel setup on the IO dispatcher and
 * suspends until it finishes; on older releases run returns without doing anything.
 */
package app.core2

import android.os.Build
import android.content.Context
import app.notification.NotificationChannelSetup
import app.notification.NotifierResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupOperationsRunner(val context: Context, val createNotificationChannels: NotifierResources) {
    suspend fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            withContext(Dispatchers.IO) {
                NotificationChannelSetup(createNotificationChannels)
                    .invoke()
            }
        }
    }
}
