package app.core2

import com.melrelia.tabits.presentation.platform.TabataTimerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.systemAlarmsInit(app: TabataTimerApp) {
    val systemAlarmsManager = app.systemAlarmsManager
    // Rescheduling runs on the IO dispatcher; the manager read above is not passed to it.
    withContext(Dispatchers.IO) {
        alarms.RescheduleAfterDelay()
    }
}
