/*
 * Robolectric test of LocalNotificationsWorker: a tracker reminder that fell due a minute ago is
 * stored, then the worker runs with collaborators wired by hand. It checks four things: the work
 * succeeds, exactly one notification is shown with the reminder's title, the stored row moves one
 * day ahead with its iteration raised, and one alarm is set for the new time.
 */
package alarms

import analytics.AnalyticsLogger
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.core2.AppComponent
import app.format.StatsFormatter
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import app.notification.ScreenDependencies
import app.platform.ServiceFactory
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.platform.receiver.LocalNotificationsWorker
import datasource.HabitDataSource
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import localnotification.LocalNotificationRepository
import model.ReminderEntry
import model.TrackerReminderData
import notifier.Notifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import parsing.ParserAdapter
import scheduling.AlarmScheduler
import stats.StatsHelper

@RunWith(AndroidJUnit4::class)
class LocalNotificationsWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The database singleton is closed and set to null, so it does not carry over into another
     * test.
     */
    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /** The worker with its collaborators built as the graph's worker factory builds them. */
    private fun worker(statsHelper: StatsHelper): LocalNotificationsWorker {
        // The !! makes a missing notification service fail the test at once.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val notifier = Notifier(context, NotificationManagerCompat.from(context), manager)
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context))
        val shower = AlarmScheduler()
        // This helper comes from the application's generated component, not from the statsHelper
        // parameter, so the test application must be TabataTimerApp or the cast fails.
        shower.statsHelper = ((context as TabataTimerApp).generatedComponent() as AppComponent).habitRepository3Provider.get()
        shower.alarmManager = AlarmBridge(HabitDataSource(notifier, NotificationManagerCompat.from(context), analytics))
        // This scheduler uses the test's statsHelper and the shadowed AlarmManager whose alarms
        // the test reads at the end.
        val scheduler = AlarmScheduler(statsHelper, context.getSystemService(AlarmManager::class.java)!!, AppContextHolder(context, 3))
        val operations = ScreenDependencies(statsHelper, shower, scheduler, StatsFormatter(statsHelper, 8))
        // The factory ignores the requested worker class name and always returns a
        // LocalNotificationsWorker with the hand-built operations.
        return TestListenableWorkerBuilder<LocalNotificationsWorker>(context)
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(c: Context, name: String, params: WorkerParameters) =
                    LocalNotificationsWorker(c, params, operations)
            })
            .build()
    }

    @Test
    fun dueTrackerNotificationIsShownAndComesBackTheNextDay() {
        // WorkManager is set up for tests before any worker code runs. Exact alarms are allowed so
        // the shadowed manager accepts an exact alarm.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val statsHelper = StatsHelper(
            LocalNotificationRepository(ServiceFactory.getDatabase(context).localNotificationDao(), ParserAdapter(JsonParser(), 24))
        )
        // The reminder is due 60,000 ms before now, so it counts as overdue when the worker runs.
        val due = System.currentTimeMillis() - 60_000
        val result = runBlocking {
            // The work runs on the Default dispatcher while this thread idles the main looper,
            // because anything the work posts to the main looper runs only when idle is called.
            val work = async(Dispatchers.Default) {
                statsHelper.addNode(ReminderEntry(due, 1, "tracker", "Log today", "text", "app://tracker", TrackerReminderData()))
                worker(statsHelper).doWork()
            }
            while (!work.isCompleted) shadowOf(Looper.getMainLooper()).idle()
            work.await()
        }
        assertEquals(ListenableWorker.Result.success(), result)
        // single() fails the test if no notification was shown or if more than one was.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Log today", shadowOf(shown).contentTitle)
        val rows = WorkoutsDatabase.instance!!.openHelper.readableDatabase
            .query("SELECT scheduledTime, iteration FROM local_notification").use { c ->
                List(c.count) { c.moveToNext(); c.getLong(0) to c.getInt(1) }
            }
        // One row must remain, moved ahead by 86,400,000 ms (24 hours) with its iteration raised
        // from 1 to 2.
        assertEquals(listOf(due + 86_400_000L to 2), rows)
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The only alarm must trigger at the row's new time, one day after the original due time.
        assertEquals(due + 86_400_000L, alarm.triggerAtTime)
    }
}
