/*
 * Tests reminders at three levels: the view model's rules against the graph's ReminderManager, the
 * Compose screen tapped through its semantics tree, and the notification service started with an
 * alarm's intent. Alarms are read from Robolectric's alarm manager and matched to reminders by the
 * reminder_id extra of each alarm's intent. Waits pump the main looper against a 30 s real-time
 * limit, and tearDown clears the view model store before closing the shared database.
 */
package reminders

import start.clickTarget
import start.semanticsLevels
import android.app.AlarmManager
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.alarm.task.DbReminder
import com.melrelia.tabits.reminders.ui.RemindersActivity
import com.melrelia.tabits.reminders.ui.notifications.ReminderNotificationService
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import reminders.scheduling.ReminderScheduler
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.core2.AppComponent
import app.reminders.ReminderManager
import app.reminders2.RemindersViewModel
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The reminders screen's job from RemindersActivity, its rules through RemindersViewModel and the graph's
 * ReminderManager on Room, and the notification ReminderNotificationService posts when an alarm rings.
 */
@RunWith(AndroidJUnit4::class)
class RemindersRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as TabataTimerApp
    /**
     * Getters, so each use asks the app for its component and the system for its alarm manager
     * afresh.
     */
    private val graph get() = app.generatedComponent() as AppComponent
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        // Set up before each test touches the graph or the database.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
    }

    /** The view models live in a store that is cleared before the database closes. */
    private val store = ViewModelStore()

    private fun viewModel(): RemindersViewModel {
        val manager = graph.remindersRepositoryProvider.get() as ReminderManager
        // The app's start restores the active reminders' alarms on the main thread; it runs to its
        // end first, so that it does not set an alarm again after the test has switched one off.
        val restored = System.currentTimeMillis() + 1_000
        // Pumps for a fixed second of real time, whether or not the restore finished sooner.
        while (System.currentTimeMillis() < restored) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val factory = viewModelFactory { initializer { RemindersViewModel(manager, app) } }
        // The store keeps the instance, so a second call in the same test returns the same view
        // model.
        return ViewModelProvider.create(store, factory)[RemindersViewModel::class]
    }

    @After
    fun tearDown() {
        store.clear()
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /**
     * Idles the main looper every 10 ms until done holds or 30 s of real time pass, then asserts
     * done.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun alarmsFor(id: String) =
        alarmManager.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getStringExtra("reminder_id") == id }

    private fun addMondayAndWednesdayAt0730(viewModel: RemindersViewModel): String {
        viewModel.addReminder(LocalTime.of(7, 30), setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY), "Stretch")
        // Waits until the list holds the new reminder and an editing id is set; single() below
        // throws if more than one reminder exists.
        await { viewModel.uiState.value.reminders.size == 1 && viewModel.uiState.value.editingReminderId != null }
        return viewModel.uiState.value.reminders.single().id
    }

    @Test
    fun aRepeatingReminderIsSetForTheNextOfItsDays() {
        val viewModel = viewModel()
        val id = addMondayAndWednesdayAt0730(viewModel)

        val now = LocalDateTime.now()
        // single() also asserts that this reminder has exactly one alarm.
        val at = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarmsFor(id).single().triggerAtTime), ZoneId.systemDefault())
        assertEquals(LocalTime.of(7, 30), at.toLocalTime())
        assertTrue(at.dayOfWeek in setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY))
        // For example, on a Tuesday at 08:00 the alarm must be Wednesday at 07:30, one day later.
        assertTrue(at.isAfter(now) && at.isBefore(now.plusDays(7)))
        // No Monday or Wednesday 07:30 comes between now and the alarm.
        val earlier = generateSequence(now.toLocalDate()) { it.plusDays(1) }.take(7)
            .map { it.atTime(7, 30) }
            .filter { it.isAfter(now) && it.isBefore(at) && it.dayOfWeek in setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY) }
        assertEquals(emptyList<LocalDateTime>(), earlier.toList())
        // Days are stored as ISO numbers, so Monday is 1 and Wednesday is 3.
        assertEquals("1,3", viewModel.uiState.value.reminders.single().repeatDaysOfWeek)
    }

    @Test
    fun switchingAReminderOffCancelsItsAlarmAndDeletingRemovesIt() {
        val manager = graph.remindersRepositoryProvider.get() as ReminderManager
        val viewModel = viewModel()
        val id = addMondayAndWednesdayAt0730(viewModel)
        assertEquals(1, alarmsFor(id).size)

        viewModel.toggleReminder(id, false)
        // The cancelled alarm and the updated list are awaited separately, since neither is
        // assumed to come first.
        await { alarmsFor(id).isEmpty() }
        await { viewModel.uiState.value.reminders.single().isActive.not() }

        viewModel.toggleReminder(id, true)
        await { alarmsFor(id).size == 1 }

        viewModel.deleteReminder(id)
        await { alarmsFor(id).isEmpty() }
        await { viewModel.uiState.value.reminders.isEmpty() }
        // The first emission of the database flow shows that the row itself is gone, not just the
        // list on screen.
        assertFalse(runBlocking { manager.database.observeReminders().first() }.any { it.id == id })
    }

    @Test
    fun theEditorSavesTheLabelAndCloses() {
        val viewModel = viewModel()
        val id = addMondayAndWednesdayAt0730(viewModel)
        viewModel.updateReminder(id, "Drink water")
        // Saving the label also clears editingReminderId, which closes the editor.
        await { viewModel.uiState.value.let { it.editingReminderId == null && it.reminders.single().label == "Drink water" } }
    }

    // --- the screen, as a user works it: taps on the Compose semantics of the activity and its dialog

    private fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Taps the deepest thing that shows [label] on the dialog that is open, or else on [activity]'s screen, and lets a second pass. */
    private fun tap(activity: Activity, label: String) {
        // A dialog that is showing takes precedence over the activity; a dismissed one is ignored.
        fun root() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView
        await { semanticsLevels(root()).any { label in labels(it) } }
        // The last match: in the hour or minute the clock shows, its field reads like the clock's number.
        val node = semanticsLevels(root()).last { label in labels(it) }
        val clickable = clickTarget(node)!!
        // The click action is invoked directly on the semantics node rather than through a touch
        // event.
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        // Sixty steps of 16 ms advance the looper clock by 960 ms, with 2 ms of real sleep each,
        // so what the tap set off runs before the next tap.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(2) }
    }

    @Test
    fun aReminderAddedOnTheScreenRepeatsOnItsDaysAt0730() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        viewModel() // lets the app's start restore its alarms first
        val activity = Robolectric.buildActivity(RemindersActivity::class.java).setup().get()
        await { semanticsLevels(activity.window.decorView).any { "No reminders yet" in labels(it) } }
        // Each label is tapped in turn: open the editor, pick 7:30 AM on the clock, choose Monday
        // and Wednesday, then save.
        for (label in listOf("Add reminder", "7 o'clock", "30 minutes", "AM", "Mon", "Wed", "Save")) tap(activity, label)

        // The alarm is found by count, not by id, since the test never reads the new reminder's
        // id.
        await { alarmManager.scheduledAlarms.size == 1 }
        val at = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarmManager.scheduledAlarms.single().triggerAtTime), ZoneId.systemDefault())
        assertEquals(LocalTime.of(7, 30), at.toLocalTime())
        assertTrue(at.dayOfWeek in setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY))
        await { semanticsLevels(activity.window.decorView).any { "Mon, Wed" in labels(it) } }
    }

    // --- the notification when a reminder's alarm rings

    /** Runs ReminderNotificationService with the intent the alarm of [id] carries, to its stopSelf. */
    private fun ring(id: String) {
        // The intent comes from the scheduler's own pending intent for the id, so the service sees
        // what a real alarm would carry.
        val intent = shadowOf(ReminderScheduler(app).createPendingIntent(id)).savedIntent
        // startCommand(0, 1) passes no flags and a start id of 1.
        val service = Robolectric.buildService(ReminderNotificationService::class.java, intent).create().startCommand(0, 1).get()
        // The test goes on only once the service has stopped itself.
        await { shadowOf(service).isStoppedBySelf }
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun theServicePostsTheStoredRemindersLabelAndNothingForAMissingOne() {
        val manager = graph.remindersRepositoryProvider.get() as ReminderManager
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        viewModel()
        val now = LocalDateTime.now()
        // Repeating: a one-time reminder is switched off once shown, and switching off cancels its notification.
        val reminder = DbReminder("r1", "Stretch", now.plusHours(1), true, true, "1,3", now, now, null, null, null, null)
        // Stored directly through the manager's database, bypassing the view model.
        runBlocking { manager.database.insertReminder(reminder) }

        ring("missing")
        // For an id with no stored reminder the service still stops itself, but posts nothing.
        assertEquals(0, notifications.size)

        ring("r1")
        val shown = notifications.single()
        assertEquals("Stretch", shadowOf(shown).contentTitle)
        assertEquals("reminders_channel", shown.channelId)
    }
}
