/*
 * Checks the restore path against a real Room database and Robolectric's alarm manager. Each test
 * stores reminders, runs the restorer's status check and then its immediate restore, and reads
 * back the alarms that were set, keyed by the reminder id in each alarm's intent.
 */
package reminders

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.alarm.task.DbReminder
import app.alarm.task.ReminderDao
import app.platform.ServiceFactory
import app.reminders.ReminderManager
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import reminders.scheduling.ReminderRestorer
import reminders.scheduling.ReminderScheduler

@RunWith(AndroidJUnit4::class)
class ReminderRestorationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    private fun reminder(id: String, active: Boolean): DbReminder {
        val now = LocalDateTime.now()
        // The reminder is active or not as given, one-time and due a day from now; the id fills
        // the second field too.
        return DbReminder(id, id, now.plusDays(1), active, false, null, now, now, null, null, null, null)
    }

    /** Stores the reminders, restores them as the boot receiver does; the count of valid ones. */
    private fun restore(vararg reminders: DbReminder): Int {
        // The first open of the database enqueues the seed work.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build())
        val dao = ReminderDao(ServiceFactory.getDatabase(context).reminderDao())
        val scheduler = ReminderScheduler(context)
        val restorer = ReminderRestorer(ReminderManager(dao, scheduler), scheduler, context)
        val status = runBlocking {
            // runBlocking holds the main thread, so the work runs on Dispatchers.Default while the
            // loop below idles the main looper for anything the work posts there.
            val work = async(Dispatchers.Default) {
                reminders.forEach { dao.insertReminder(it) }
                // The status is taken before restoreImmediately runs, and the block returns that
                // status.
                restorer.checkRemindersStatus().also { restorer.restoreImmediately() }
            }
            while (!work.isCompleted) shadowOf(Looper.getMainLooper()).idle()
            work.await()
        }
        return status.validReminders
    }

    /** Each alarm's reminder id and its time. */
    private fun alarms() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.associate {
        // associate keeps one entry per id, from the last alarm for that id.
        shadowOf(it.operation).savedIntent.getStringExtra("reminder_id") to
            LocalDateTime.ofInstant(Instant.ofEpochMilli(it.triggerAtTime), ZoneId.systemDefault())
    }

    @Test
    fun restorationSetsAnAlarmForTheActiveReminderOnly() {
        // Only the active reminder counts as valid and gets an alarm.
        assertEquals(1, restore(reminder("active", true), reminder("inactive", false)))
        assertEquals(listOf("active"), alarms().keys.toList())
    }

    @Test
    fun aDailyReminderStoredForYesterdayIsSetForLaterToday() {
        // Truncated to the minute so it can equal the restored time exactly. For example, at
        // 10:12:40 the due time is 10:17:00 today, and the reminder is stored for 10:17:00
        // yesterday.
        val due = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0)
        restore(reminder("daily", true).copy(scheduledTime = due.minusDays(1), isRepeating = true, repeatDaysOfWeek = "1,2,3,4,5,6,7"))
        assertEquals(mapOf("daily" to due), alarms())
    }
}
