package app.core2

import com.melrelia.tabits.presentation.platform.TabataTimerApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SystemAlarmsInit(val app: TabataTimerApp) {
    suspend fun initialize() {
        val systemAlarmsManager = app.systemAlarmsManager
        // Rescheduling runs on the IO dispatcher with the manager read above.
        withContext(Dispatchers.IO) {
            alarms.RescheduleAfterDelay(systemAlarmsManager).run()
        }
    }
}
