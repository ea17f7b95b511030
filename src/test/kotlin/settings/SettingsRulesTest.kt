/*
 * Checks that settings written through the view models and the PreferenceStore come back in a new
 * view model, as after a restart. Each test writes through one instance, then builds another over
 * the same SharedPreferences-backed store and asserts on its state. Loading is asynchronous, so
 * tests poll the main looper with idleUntil until the expected state appears. tearDown closes and
 * clears the Room database singleton after each test.
 */
package settings

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.habits.HabitsSettingsViewModel
import app.habits.SetRemindersEnabled
import app.habits.SetWorkoutsEnabled
import app.settings.SettingsItemId
import app.settings.SettingsViewModel
import app.settings4.PreferenceStore
import app.settings4.SoundPlayer
import app.sound.SoundSettingsViewModel
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Rules of the settings: Labs flags, vibration and first day of week, volume; all kept. */
@RunWith(AndroidJUnit4::class)
class SettingsRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every view model in these tests is built over this one store, so a second instance reads
     * what the first one wrote.
     */
    private val store = PreferenceStore(app.getSharedPreferences("SETTINGS_SHARED_PREFERENCES", Context.MODE_PRIVATE))

    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        // Clearing the singleton after closing it keeps a closed database from staying the
        // instance for the next test.
        WorkoutsDatabase.instance = null
    }

    /**
     * Runs the main looper's queued work and sleeps 5 ms between checks so background coroutines
     * can finish; fails with "timed out" once 30 seconds pass without done() holding.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun labsFlagsAreStoredAndReadBackThroughTheViewModel() {
        val viewModel = HabitsSettingsViewModel(store)
        idleUntil { true }
        assertFalse(viewModel.state.value.newWorkoutsEnabled)
        // Both writes run in the view model's own scope; the wait below polls until both flags
        // show in its state.
        viewModel.viewModelScope.launch { SetWorkoutsEnabled(viewModel, true)(this) }
        viewModel.viewModelScope.launch { SetRemindersEnabled(viewModel, true)(this) }
        idleUntil { viewModel.state.value.newWorkoutsEnabled && viewModel.state.value.newRemindersEnabled }
        assertFalse(viewModel.state.value.newHabitsEnabled)
        // A new view model (as after a restart) reads the same flags from the store.
        val again = HabitsSettingsViewModel(store)
        idleUntil { again.state.value.newWorkoutsEnabled }
        assertTrue(again.state.value.newRemindersEnabled)
    }

    private fun settingsViewModel(): SettingsViewModel {
        val extras = MutableCreationExtras().apply { set(APPLICATION_KEY, app) }
        return SettingsViewModel.factory.create(SettingsViewModel::class.java, extras)
    }

    @Test
    fun vibrationAndFirstDayOfWeekAreKeptAndTheMenuFollowsTheLabsFlags() {
        val viewModel = settingsViewModel()
        runBlocking { viewModel.saveVibration(false) }
        viewModel.saveFirstDayOfWeek(Calendar.MONDAY)
        // The reminders flag is written straight into the preferences, so the menu of the next
        // view model should list REMINDERS.
        store.sharedPreferences.edit().putBoolean("REMINDERS_ENABLED_KEY", true).commit()

        val again = settingsViewModel()
        again.refresh()
        // A non-empty app version is taken as the sign that refresh has finished loading the
        // state.
        idleUntil { again.uiState.value.appVersion.isNotEmpty() }
        val state = again.uiState.value
        assertFalse(state.isVibrationEnabled)
        assertEquals(Calendar.MONDAY, state.firstDayOfWeek)
        assertEquals(Calendar.MONDAY, runBlocking { store.getFirstDayOfWeek() })
        val ids = state.settings.map { it.id }
        assertTrue(SettingsItemId.REMINDERS in ids)
        assertFalse(SettingsItemId.MANAGE_TRAINING_PLAN in ids)
        assertEquals("v2.0.584", state.appVersion)

        runBlocking { again.saveVibration(true) }
        val third = settingsViewModel()
        third.refresh()
        idleUntil { third.uiState.value.appVersion.isNotEmpty() }
        assertTrue(third.uiState.value.isVibrationEnabled)
    }

    @Test
    fun volumeIsClampedAndKept() {
        val viewModel = SoundSettingsViewModel(store, SoundPlayer(app))
        // With no volume stored yet, the view model starts at 0.7.
        assertEquals(0.7f, viewModel.volume.value, 0f)
        viewModel.setVolume(1.5f)
        // 1.5 is above the allowed range and is clamped to 1.
        assertEquals(1f, viewModel.volume.value, 0f)
        viewModel.setVolume(0.25f)
        // A new view model over the same store reads back 0.25, so setVolume also persisted the
        // value.
        assertEquals(0.25f, SoundSettingsViewModel(store, SoundPlayer(app)).volume.value, 0f)
    }
}
