/*
 * Receives the local-notification alarm broadcast, logs how late it fired compared with the
 * scheduled time carried in the intent, and then hands the real work to LocalNotificationsWorker
 * through WorkManager. Injection is done by hand at the top of onReceive, so the analytics field
 * can be used only after that cast-and-inject step.
 */
package com.melrelia.tabits.presentation.platform.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import analytics.AnalyticsLogger
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import app.alarms.AlarmInjector
import java.util.Date
import javax.inject.Inject
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsValue
import tracking.TimingParameter

@AndroidEntryPoint
class LocalNotificationsReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analytics: AnalyticsLogger

    override fun onReceive(context: Context?, intent: Intent?) {
        // The analytics field comes from the app's hand-written graph.
        ((context?.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AlarmInjector)
            .injectLocalNotificationsReceiver(this)
        val firingTime = Date()
        // A missing extra reads as 0 and a null intent gives null; in those cases, as for any
        // non-positive time, the event is logged with no timing parameters.
        val scheduledTime = intent?.getLongExtra(EXTRA_SCHEDULED_TIME, 0L)
        val logEventParams =
            if (scheduledTime != null && scheduledTime > 0L) {
                // How late the alarm fired compared to when it was scheduled
                val delay = firingTime.time - scheduledTime
                arrayOf(
                    TimingParameter.ORIGINAL_SCHEDULING_TIME.toValue(Date(scheduledTime).toString()),
                    AnalyticsValue(TimingParameter.DELAY_MILLIS, delay.toInt()),
                )
            } else {
                emptyArray()
            }

        analytics.logEventParams(AnalyticsEvent.LOCAL_NOTIFICATION_ALARM_FIRED, *logEventParams)

        context ?: return
        // One worker request is enqueued per broadcast, after the fired event has been logged.
        OneTimeWorkRequestBuilder<LocalNotificationsWorker>().build()
            .also { WorkManager.getInstance(context).enqueue(it) }
    }


    companion object {
        /**
         * Intent extra key for the alarm's scheduled time in epoch milliseconds, matching the
         * value Date().time is compared against.
         */
        const val EXTRA_SCHEDULED_TIME = "LocalNotificationsReceiver.EXTRA_SCHEDULED_TIME"
    }
}
