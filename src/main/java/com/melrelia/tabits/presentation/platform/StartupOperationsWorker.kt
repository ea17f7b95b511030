/*
 * Runs the app's startup operations as a WorkManager job: doWork builds a StartupOperationsRunner
 * from the application context and the injected NotifierResources, runs it on the main dispatcher,
 * then logs and reports success.
 */
package com.melrelia.tabits.presentation.platform

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core2.StartupOperationsRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.LogTrees
import app.notification.NotifierResources

class StartupOperationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val createNotificationChannels: NotifierResources,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // withContext returns only after its launched child finishes, so the log line and the
        // success result follow the end of run().
        withContext(Dispatchers.IO) {
            launch(context = Dispatchers.Main) {
                StartupOperationsRunner(
                    this@StartupOperationsWorker.applicationContext,
                    createNotificationChannels
                ).run()
            }
        }
        LogTrees.tree.debug("StartupOperationsWorker done")
        return Result.success()
    }
}
