/*
 * Syncs habits and then habit logs as a WorkManager job. If either sync fails, the job returns
 * retry so WorkManager reschedules it. Logs are only synced after the habit sync succeeds.
 */
package com.melrelia.tabits.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import habits.HabitLogSyncManager
import habits.HabitSyncManager
import app.logging.LogTrees

@HiltWorker
class HabitSyncWorker @AssistedInject constructor(
  @Assisted context: Context,
  @Assisted params: WorkerParameters,
  private val habitSyncManager: HabitSyncManager,
  private val habitLogSyncManager: HabitLogSyncManager
) : CoroutineWorker(context, params) {

  override suspend fun doWork(): Result {
    val habitSyncResult = habitSyncManager.sync()

    // A habit sync failure returns before the logs are touched, so logs never sync ahead of their
    // habits.
    if (habitSyncResult.isFailure) {
      LogTrees.error("HabitSyncWorker - Failed to sync habits")
      return Result.retry()
    }

    val habitLogSyncResult = habitLogSyncManager.sync()

    // A non-null exception means the log sync failed; it is logged with its cause before asking
    // for a retry.
    val cause = habitLogSyncResult.exceptionOrNull()
    if (cause != null) {
      LogTrees.error(cause, "HabitSyncWorker - Failed to sync habit logs")
      return Result.retry()
    }

    return Result.success()
  }
}
