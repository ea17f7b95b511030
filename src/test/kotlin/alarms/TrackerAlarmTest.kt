/*
 * Robolectric test of AlarmScheduler.scheduleNextNotification: two reminders are stored, one an
 * hour ahead and one a minute overdue. It checks that a single alarm is set for the overdue one,
 * no sooner than five seconds and under a minute from now, and that the alarm's intent carries
 * that reminder's original scheduled time.
 */
package alarms

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.platform.ServiceFactory
import appcontext.AppContextHolder
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import localnotification.LocalNotificationRepository
import model.ReminderEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import parsing.ParserAdapter
import scheduling.AlarmScheduler
import stats.StatsHelper

@RunWith(AndroidJUnit4::class)
class TrackerAlarmTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The database singleton is closed and cleared, so the next test does not reuse it.
     */
    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /**
     * Only the time varies between entries; every entry has type, title, text and link fixed and
     * no extra data.
     */
    private fun entry(time: Long) = ReminderEntry(time, 1, "tracker", "title", "text", "link", null)

    @Test
    fun alarmIsSetForTheEarliestNotificationButNotSoonerThanFiveSeconds() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarmManager = context.getSystemService(AlarmManager::class.java)!!
        val repository = LocalNotificationRepository(
            ServiceFactory.getDatabase(context).localNotificationDao(), ParserAdapter(JsonParser(), 24)
        )
        // The scheduler and both stores below share one repository, so the scheduler sees the rows
        // the stores add.
        val scheduler = AlarmScheduler(StatsHelper(repository), alarmManager, AppContextHolder(context, 3))
        val now = System.currentTimeMillis()
        runBlocking {
            val work = async(Dispatchers.Default) {
                StatsHelper(repository).addNode(entry(now + 3_600_000))
                // The earliest entry is the overdue one, 60,000 ms before now.
                StatsHelper(repository).addNode(entry(now - 60_000))
                scheduler.scheduleNextNotification()
            }
            // The looper is idled until the work finishes, so work posted to the main thread can
            // run.
            while (!work.isCompleted) shadowOf(Looper.getMainLooper()).idle()
            work.await()
        }
        val alarm = shadowOf(alarmManager).scheduledAlarms.single()
        // An overdue entry must not fire at once: the trigger is at least 5,000 ms after now. The
        // 60,000 ms upper bound leaves room for the time the test itself takes.
        assertTrue(alarm.triggerAtTime >= now + 5_000 && alarm.triggerAtTime < now + 60_000)
        val intent = shadowOf(alarm.operation).savedIntent
        // The extra holds the entry's own scheduled time (now − 60,000), not the later trigger
        // time.
        assertEquals(now - 60_000, intent.getLongExtra("LocalNotificationsReceiver.EXTRA_SCHEDULED_TIME", 0L))
    }
}
