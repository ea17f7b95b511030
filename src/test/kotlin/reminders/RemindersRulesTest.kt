package reminders

import android.app.AlarmManager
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

/** The reminders screen's rules through RemindersViewModel and the graph's ReminderManager on Room. */
@RunWith(AndroidJUnit4::class)
class RemindersRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as TabataTimerApp
    private val graph get() = app.generatedComponent() as AppComponent
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
    }

    /** The view models live in a store that is cleared before the database closes. */
    private val store = ViewModelStore()

    private fun viewModel(): RemindersViewModel {
        val manager = graph.remindersRepositoryProvider.get() as ReminderManager
        // The app's start restores the active reminders' alarms on the main thread; it runs to its
        // end first, so that it does not set an alarm again after the test has switched one off.
        val restored = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < restored) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val factory = viewModelFactory { initializer { RemindersViewModel(manager, app) } }
        return ViewModelProvider.create(store, factory)[RemindersViewModel::class]
    }

    @After
    fun tearDown() {
        store.clear()
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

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
        await { viewModel.uiState.value.reminders.size == 1 && viewModel.uiState.value.editingReminderId != null }
        return viewModel.uiState.value.reminders.single().id
    }

    @Test
    fun aRepeatingReminderIsSetForTheNextOfItsDays() {
        val viewModel = viewModel()
        val id = addMondayAndWednesdayAt0730(viewModel)

        val now = LocalDateTime.now()
        val at = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarmsFor(id).single().triggerAtTime), ZoneId.systemDefault())
        assertEquals(LocalTime.of(7, 30), at.toLocalTime())
        assertTrue(at.dayOfWeek in setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY))
        assertTrue(at.isAfter(now) && at.isBefore(now.plusDays(7)))
        // No Monday or Wednesday 07:30 comes between now and the alarm.
        val earlier = generateSequence(now.toLocalDate()) { it.plusDays(1) }.take(7)
            .map { it.atTime(7, 30) }
            .filter { it.isAfter(now) && it.isBefore(at) && it.dayOfWeek in setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY) }
        assertEquals(emptyList<LocalDateTime>(), earlier.toList())
        assertEquals("1,3", viewModel.uiState.value.reminders.single().repeatDaysOfWeek)
    }

    @Test
    fun switchingAReminderOffCancelsItsAlarmAndDeletingRemovesIt() {
        val manager = graph.remindersRepositoryProvider.get() as ReminderManager
        val viewModel = viewModel()
        val id = addMondayAndWednesdayAt0730(viewModel)
        assertEquals(1, alarmsFor(id).size)

        viewModel.toggleReminder(id, false)
        await { alarmsFor(id).isEmpty() }
        await { viewModel.uiState.value.reminders.single().isActive.not() }

        viewModel.toggleReminder(id, true)
        await { alarmsFor(id).size == 1 }

        viewModel.deleteReminder(id)
        await { alarmsFor(id).isEmpty() }
        await { viewModel.uiState.value.reminders.isEmpty() }
        assertFalse(runBlocking { manager.database.observeReminders().first() }.any { it.id == id })
    }

    @Test
    fun theEditorSavesTheLabelAndCloses() {
        val viewModel = viewModel()
        val id = addMondayAndWednesdayAt0730(viewModel)
        viewModel.updateReminder(id, "Drink water")
        await { viewModel.uiState.value.let { it.editingReminderId == null && it.reminders.single().label == "Drink water" } }
    }
}
