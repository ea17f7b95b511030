/*
 * Background work, queued by PostBootReceiver, that asks the injected AlarmScheduler to schedule
 * the next notification.
 */
package com.melrelia.tabits.presentation.platform.receiver

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope
import scheduling.AlarmScheduler

@HiltWorker
class UpdateAlarmsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val systemAlarmsManager: AlarmScheduler,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        coroutineScope {
            // Success is returned only after this call returns; an exception from it propagates
            // out of doWork and the work fails.
            systemAlarmsManager.scheduleNextNotification()
            Result.success()
        }
}
