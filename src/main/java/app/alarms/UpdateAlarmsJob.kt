/*
 * Asks the worker's system alarms manager to schedule the next notification, returning a success
 * result, or logging any exception and returning failure.
 */
package app.alarms

import androidx.work.ListenableWorker.Result
import app.logging.LogTrees
import com.melrelia.tabits.presentation.platform.receiver.UpdateAlarmsWorker

class UpdateAlarmsJob(private val worker: UpdateAlarmsWorker) {

    suspend fun run(): Result {
        try {
            worker.systemAlarmsManager.scheduleNextNotification()
            return Result.success()
        } catch (e: Exception) {
            LogTrees.debug(e, "Error updating alarms")
        }
        return Result.failure()
    }
}
