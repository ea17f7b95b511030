/*
 * Queues UpdateAlarmsWorker as one-time work for each broadcast this receiver gets, whatever the
 * intent holds.
 */
package com.melrelia.tabits.presentation.platform.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PostBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // No unique name or constraints are set, so each broadcast adds its own request.
        OneTimeWorkRequestBuilder<UpdateAlarmsWorker>().build()
            .also { WorkManager.getInstance(context).enqueue(it) }
    }
}
