/*
 * Follows the daily tracker reminder. SaveReminderTimeLambda, launched in a SettingsViewModel's
 * scope, saves a time; the test then reads the local_notification table and the shadow
 * AlarmManager, fires the alarm, waits for LocalNotificationsWorker to finish, and checks the
 * posted notification and the next day's row and alarm. Saving null removes the row and the alarm.
 * A third test opens the app through a link and measures where the tracker sheet's question ends
 * up. Before each test WorkManager is set up for testing; after each test the default time zone is
 * restored and the shared database instance is closed and cleared.
 */
package tracker

import start.semanticsLevels
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import com.melrelia.tabits.presentation.home.MainActivity
import com.melrelia.tabits.presentation.splashscreen.SplashScreenActivity
import java.time.Duration
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.notification.R
import app.settings.SaveReminderTimeLambda
import app.settings.SettingsViewModel
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import com.melrelia.tabits.presentation.platform.receiver.LocalNotificationsReceiver
import com.melrelia.tabits.presentation.platform.receiver.LocalNotificationsWorker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The daily tracker notification: its time set in settings, the alarm, the worker, switching it off. */
@RunWith(AndroidJUnit4::class)
class TrackerReminderTest {
    private val app = ApplicationProvider.getApplicationContext<TabataTimerApp>()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
    private val zone = TimeZone.getDefault()
    /**
     * Milliseconds in one day.
     */
    private val day = 86_400_000L

    @Before
    fun setUp() {
        // The test WorkManager uses the app's configuration, so workers come from the app's worker
        // factory.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // Exact alarms are allowed, so the alarm assertions below can require a zero window.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun tearDown() {
        // Restores the zone that the first test replaces.
        TimeZone.setDefault(zone)
        // Closing and clearing the shared instance makes the next test open its own database.
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    private fun viewModel(): SettingsViewModel {
        // The factory takes the Application from the creation extras.
        val extras = MutableCreationExtras().apply { set(APPLICATION_KEY, app) }
        return SettingsViewModel.factory.create(SettingsViewModel::class.java, extras)
    }

    /** Today at 20:00, as the settings time picker gives it. */
    private fun eightPm(): Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /** Picks [date] in settings (null: off), as the reminder sheet does, and waits for the save. */
    private fun pick(viewModel: SettingsViewModel, date: Date?) {
        // The launched save completes only while the main looper is being idled, so the test idles
        // it until the job is done.
        val job = viewModel.viewModelScope.launch(block = SaveReminderTimeLambda(date, viewModel))
        while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2) }
    }

    /**
     * Each row as its scheduled time in millis and its data1 text, which the first test compares
     * with the notification title.
     */
    private fun rows(): List<Pair<Long, String>> = WorkoutsDatabase.instance!!.openHelper.readableDatabase
        .query("SELECT scheduledTime, data1 FROM local_notification").use { c ->
            List(c.count) { c.moveToNext(); c.getLong(0) to c.getString(1) }
        }

    /**
     * The shallowest node whose text equals [text] exactly, or null when there is none.
     */
    private fun node(activity: Activity, text: String): SemanticsNode? = semanticsLevels(activity.window.decorView)
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * Waits up to 10 s, then fails the test if [done] still doesn't hold.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(done())
    }

    @Test
    fun trackerTimeSetInSettingsPostsTodaysNotificationAtTheAlarm() {
        // the device's zone is chosen so that 20:00 is three seconds away: the alarm comes soon
        val utcMillisOfDay = System.currentTimeMillis() % day
        // The zone offset is chosen so that local 20:00 comes 3 s after now; the double modulo
        // keeps the value in 0 until day even when the difference is negative. For example, at
        // 10:00 UTC (36,000,000 ms) the offset is 72,000,000 − 3,000 − 36,000,000 = 35,997,000.
        var offset = ((20 * 3_600_000L - 3_000L - utcMillisOfDay) % day + day) % day
        // Offsets above half a day wrap to negative. For example, at 23:00 UTC the offset comes
        // out as 75,597,000 and becomes −10,803,000, about −3 h.
        if (offset > day / 2) offset -= day
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "Tracker"))
        // Today at 20:00 in the new zone, about 3 s from now.
        val at = eightPm().time
        val viewModel = viewModel()

        pick(viewModel, Date(at))

        // The expected title holds the weekday name of [at], formatted in the US locale.
        val title = app.getString(R.string.tracker_reminder_title, SimpleDateFormat("EEEE", Locale.US).format(Date(at)))
        assertEquals(listOf(at to title), rows())
        assertEquals(Date(at), viewModel.state.value.notificationTime)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // A zero window with allow-while-idle: an exact wake-up alarm.
        assertEquals(0L, alarm.windowLengthMs)
        assertTrue(alarm.isAllowWhileIdle)
        // The alarm may trigger up to 6 s after [at], but not before.
        assertTrue(alarm.triggerAtTime >= at && alarm.triggerAtTime < at + 6_000)
        assertEquals(at, shadowOf(alarm.operation).savedIntent.getLongExtra(LocalNotificationsReceiver.EXTRA_SCHEDULED_TIME, 0L))

        // advance to the alarm: the receiver runs the worker
        while (System.currentTimeMillis() <= alarm.triggerAtTime) Thread.sleep(50)
        // Real time is first let pass beyond the trigger, so the fired alarm arrives after its
        // time, as on a device.
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        val workManager = WorkManager.getInstance(app)
        val until = System.currentTimeMillis() + 20_000
        // the receiver's enqueue reaches WorkManager's store on a background thread
        fun work() = workManager.getWorkInfosByTag(LocalNotificationsWorker::class.java.name).get().singleOrNull()
        // A missing work item (null) keeps the loop going; the loop ends once the single work
        // tagged with the worker's class name has finished, or after 20 s.
        while (work()?.state?.isFinished != true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work()?.state)

        // Exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(title, shadowOf(shown).contentTitle)
        // Tapping the notification opens the tracker link.
        assertEquals("sampledev://tabata/v1/home/tracker", shadowOf(shown.contentIntent).savedIntent.dataString)
        // the reminder comes back tomorrow at 20:00, with its alarm
        assertEquals(listOf(at + day), rows().map { it.first })
        // A single alarm, now due tomorrow: the old alarm is gone.
        assertEquals(at + day, alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun switchingTheTrackerTimeOffCancelsTheAlarmAndTheRow() {
        val viewModel = viewModel()
        pick(viewModel, eightPm())
        // Setting the time creates one row and one alarm, which switching it off must remove.
        assertEquals(1, rows().size)
        assertEquals(1, alarms.scheduledAlarms.size)

        pick(viewModel, null)

        // Saving null removes the row, the alarm and the time held in the state.
        assertEquals(emptyList<Pair<Long, String>>(), rows())
        assertEquals(0, alarms.scheduledAlarms.size)
        assertNull(viewModel.state.value.notificationTime)
    }

    /** Where the tracker sheet's question stands, as a share of the screen's height, once [link] has opened the app. */
    private fun trackerSheetTop(link: String): Float {
        // the link as the notification carries it: the launcher's activity takes it and opens the main screen
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        // Resolves which of the app's activities takes the VIEW link and targets it explicitly;
        // the splash screen is then built with this intent.
        view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, view).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The main screen is built from the intent that the splash screen started next.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idleUntil { node(main, "How did today go?") != null }
        // 100 frames of 16 ms move the clock 1.6 s, so the sheet's animation can finish.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) } // the sheet's animation
        // The question's top divided by the window's height: below 1 means it is on screen, 1 or
        // more means it sits at or past the bottom edge.
        return node(main, "How did today go?")!!.positionInRoot.y / main.window.decorView.height
    }

    @Test
    fun theNotificationsLinkOpensTheTrackerSheetAndNoOtherLinkDoes() {
        assertTrue(trackerSheetTop("sampledev://tabata/v1/home/tracker") < 1f)
        // Any other path under home leaves the question off screen.
        assertTrue(trackerSheetTop("sampledev://tabata/v1/home/other") >= 1f)
    }
}
