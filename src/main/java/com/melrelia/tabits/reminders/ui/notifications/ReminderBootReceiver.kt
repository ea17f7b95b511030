/*
 * Listens for system broadcasts. On boot completion, it hands reminder restoration to WorkManager
 * as a one-time ReminderBootRestorationWorker instead of doing the work inside onReceive. Any
 * other action is only logged as a warning.
 */
package com.melrelia.tabits.reminders.ui.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import app.logging.LogTrees

@AndroidEntryPoint
class ReminderBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        LogTrees.tree.debug("ReminderBootReceiver received intent: " + intent.action)

        // Only the action is inspected; the receiver never reads extras.
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                LogTrees.tree.debug("Device boot completed, scheduling reminder restoration")
                // Schedule work to restore reminders after boot
                try {
                    val workRequest =
                        OneTimeWorkRequest.Builder(ReminderBootRestorationWorker::class.java).build()
                    // Enqueueing returns quickly, so onReceive ends at once while the worker runs
                    // later. If enqueueing throws, the error is logged and swallowed, and nothing
                    // here retries it.
                    WorkManager.getInstance(context).enqueue(workRequest)
                    LogTrees.tree.debug("Successfully scheduled reminder restoration worker")
                } catch (e: Exception) {
                    LogTrees.tree
                        .errorWithCause(e, "Failed to schedule reminder restoration worker")
                }
            }
            else -> {
                LogTrees.tree.warn("Unknown action received: " + intent.action)
            }
        }
    }
}
