/*
 * Runs the boot-time reminder restore as a coroutine worker. Hilt supplies the context and
 * parameters through assisted injection, and the restorer through the graph.
 */
package com.melrelia.tabits.reminders.ui.notifications

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.logging.LogTrees
import reminders.scheduling.ReminderRestorer

@HiltWorker
class ReminderBootRestorationWorker
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val reminderRestorationUseCase: ReminderRestorer,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Success is reported only after restoreReminders completes. Any exception maps to
        // Result.failure(), which WorkManager treats as final and does not retry.
        return try {
            LogTrees.tree.debug("Starting reminder boot restoration")
            reminderRestorationUseCase.restoreReminders("boot-worker")
            Result.success()
        } catch (e: Exception) {
            LogTrees.tree.errorWithCause(e, "Failed to restore reminders after boot")
            Result.failure()
        }
    }
}
