package app.core2

import android.os.Build
import com.melrelia.tabits.presentation.platform.StartupOperationsWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Notification channels exist only from API 26 (O), so on older devices nothing runs. Creation
 * runs on the IO dispatcher, off the caller's thread.
 */
suspend fun CoroutineScope.startupOperationsRunner(worker: StartupOperationsWorker) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        withContext(Dispatchers.IO) {
            NotificationChannelSetup(worker.createNotificationChannels)
                .createAllChannels()
        }
    }
}
