/*
 * Runs the due-notification job in the background when LocalNotificationsReceiver enqueues it,
 * passing the injected ScreenDependencies and the current time.
 */
package com.melrelia.tabits.presentation.platform.receiver

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Date
import app.logging.LogTrees
import app.notification.DueNotificationsJob
import app.notification.ScreenDependencies

@HiltWorker
class LocalNotificationsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val processLocalNotifications: ScreenDependencies,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The job gets the time at which the work runs, not the alarm's scheduled time.
        DueNotificationsJob(processLocalNotifications, Date())()
        LogTrees.debug("LocalNotificationsWorker success")
        // Success is reported whenever the job returns, so WorkManager does not retry this
        // request.
        return Result.success()
    }
}
