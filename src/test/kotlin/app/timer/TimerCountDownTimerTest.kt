/*
 * Drives the timer's view model under Robolectric, either directly or through TimerActivity, by
 * advancing the main looper's shadow clock instead of waiting in real time. Each test first waits
 * for the seed work to fill the workouts database, then looks up a named workout's id and loads it
 * into a view model. Every timerState value is appended to states, and the tests check the phase,
 * set and seconds left at chosen clock points, as well as the full sequence of phases.
 */
package app.timer

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.core2.AppComponent
import app.platform.ServiceFactory
import app.settings4.PreferenceStore
import app.workout.TimerState
import app.workout.TimerState.DONE
import app.workout.TimerState.GO
import app.workout.TimerState.PAUSE
import app.workout.TimerState.READY
import app.workout.TimerState.REST
import app.workout2.WorkoutRepository
import com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.melrelia.tabits.R
import com.melrelia.tabits.timer.ui.workout.TimerActivity
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The interval timer on the seeded workouts (the screen and its countdown), driven by the main looper's clock. */
@RunWith(AndroidJUnit4::class)
class TimerCountDownTimerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * JUnit makes a new instance per test, so the list starts empty in each test.
     */
    private val states = mutableListOf<TimerState>()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build())
    }

    @After
    fun tearDown() {
        // Closing and clearing the shared instance keeps one test's open database out of the next
        // test.
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /** A view model (built as the graph builds it) on the seeded workout [name], loaded, with its states recorded. */
    private fun timerFor(name: String): TimerViewModel {
        ServiceFactory.getDatabase(context).openHelper.writableDatabase
        val seed = { WorkManager.getInstance(context).getWorkInfosByTag(SeedDatabaseWorker::class.java.name).get() }
        // The work query is repeated on each pass; with no work under the tag, all returns true
        // and the wait ends at once.
        waitUntil { seed().all { it.state.isFinished } }
        val id = WorkoutsDatabase.instance!!.openHelper.readableDatabase
            .query("SELECT id FROM workouts WHERE name = ?", arrayOf(name)).use { it.moveToFirst(); it.getInt(0) }
        val graph = (context as TabataTimerApp).generatedComponent() as AppComponent
        val viewModel = TimerViewModel(
            SavedStateHandle(mapOf("workout_timer_id_key" to id)),
            graph.workoutRepositoryProvider.get() as WorkoutRepository,
            graph.preferenceStoreProvider.get() as PreferenceStore,
        )
        // Waits for the workout with this name to reach uiState before any state is recorded.
        waitUntil { viewModel.uiState.value.workoutTimer?.name == name }
        // observeForever delivers the current value at once, which is why each recorded list
        // starts with INIT.
        viewModel.timerState.observeForever { states += it }
        return viewModel
    }

    private fun waitUntil(done: () -> Boolean) {
        // The 30 s limit is on the real clock. Each pass idles the looper and sleeps 10 ms, and
        // the final assert fails the test if the condition never held.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            looper.idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** The timer screen's first tap: the ready phase with its seconds. */
    private fun TimerViewModel.startWorkout() {
        toggle()
        looper.idle()
    }

    /**
     * Advances the shadow clock by n seconds, running every looper task that falls due on the way.
     */
    private fun seconds(n: Long) = looper.idleFor(Duration.ofSeconds(n))

    /** The Timers tab's tap on [name]: TimerActivity with the workout's id, its view model loaded. */
    private fun timerScreenFor(name: String): Pair<TimerActivity, TimerViewModel> {
        val id = timerFor(name).workoutTimerId
        // Drops the INIT recorded from the view model built only to find the id, so states holds
        // only the screen's view model's values.
        states.clear()
        val intent = Intent(context, TimerActivity::class.java).putExtra("workout_timer_id_key", id)
        val activity = Robolectric.buildActivity(TimerActivity::class.java, intent).setup().get()
        // The provider returns the view model the activity already created, not a new one.
        val viewModel = ViewModelProvider(activity)[TimerViewModel::class.java]
        waitUntil { viewModel.uiState.value.workoutTimer?.name == name }
        viewModel.timerState.observeForever { states += it }
        return activity to viewModel
    }

    @Test
    fun tabataRunsReadyThenEightRoundsOfGoAndRestThenDone() {
        val (activity, timer) = timerScreenFor("Tabata")
        activity.binding.phaseTv.performClick()
        looper.idle()
        assertEquals(READY, timer.timerState.value)
        seconds(10)
        assertEquals(GO, timer.timerState.value)
        assertEquals(1, timer.currentSet.value)
        // 10 s ready + 8 x 20 s work + 7 x 10 s rest = 240 s; the last round has no rest after it.
        seconds(225)
        assertEquals(GO, timer.timerState.value)
        assertEquals(8, timer.currentSet.value)
        // 10 s plus 225 s is 235 s in total, five seconds before the 240 s end, so five more
        // seconds reach DONE.
        seconds(5)
        assertEquals(DONE, timer.timerState.value)
        assertEquals(8, timer.currentSet.value)
        assertEquals(0L, timer.remainingTime.value)
        val rounds = (1..7).flatMap { listOf(GO, REST) } + GO
        // INIT from the observer, READY, seven GO and REST pairs, the last GO and DONE: 17
        // entries.
        assertEquals(listOf(TimerState.INIT, READY) + rounds + DONE, states)
        assertEquals(activity.getString(R.string.done), activity.binding.stateTextView.text.toString())
        // DONE is final: a further minute on the clock starts no new phase.
        seconds(60)
        assertEquals(DONE, timer.timerState.value)
    }

    @Test
    fun backDuringARoundPausesTheWorkoutInsteadOfLeaving() {
        val (activity, timer) = timerScreenFor("Tabata")
        activity.binding.phaseTv.performClick()
        // 10 s of ready plus 5 s puts the clock inside the first work round.
        seconds(15)
        assertEquals(GO, timer.timerState.value)
        activity.onBackPressed()
        looper.idle()
        assertEquals(PAUSE, timer.timerState.value)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLowSoundVolumeLeavesThePhaseLabelAtItsRestingAlpha() {
        // The volume is committed before the screen is built so that its view model reads 0.2; the
        // wait below confirms it did.
        val graph = (context as TabataTimerApp).generatedComponent() as AppComponent
        (graph.preferenceStoreProvider.get() as PreferenceStore).sharedPreferences.edit().putFloat("AUDIO_VOLUME_KEY", 0.2f).commit()
        val (activity, timer) = timerScreenFor("Tabata")
        waitUntil { timer.uiState.value.audioVolume == 0.2f }
        activity.binding.phaseTv.performClick()
        seconds(1)
        assertEquals(0.7f, activity.binding.phaseTv.alpha)
    }

    @Test
    fun pauseStopsTheCountAndResumeGoesOnFromTheSecondsLeft() {
        val timer = timerFor("Tabata")
        timer.startWorkout()
        seconds(15)
        assertEquals(GO, timer.timerState.value)
        // 10 s of ready plus 5 s of the 20 s round leaves 15 s.
        assertEquals(15L, timer.remainingTime.value)
        timer.toggle()
        // While paused, 45 s on the clock change neither the phase nor the seconds left.
        seconds(45)
        assertEquals(PAUSE, timer.timerState.value)
        assertEquals(15L, timer.remainingTime.value)
        timer.toggle()
        looper.idle()
        assertEquals(GO, timer.timerState.value)
        assertEquals(15L, timer.remainingTime.value)
        seconds(14)
        assertEquals(GO, timer.timerState.value)
        assertEquals(1L, timer.remainingTime.value)
        // The 15th second ends the round, and REST starts with its full 10 s in the same set.
        seconds(1)
        assertEquals(REST, timer.timerState.value)
        assertEquals(1, timer.currentSet.value)
        assertEquals(10L, timer.remainingTime.value)
    }

    @Test
    fun aWorkoutWithoutRestRunsGoAfterGoAndSkipsTheRestPhase() {
        val timer = timerFor("EMOM")
        timer.startWorkout()
        // 10 s of ready plus one 60 s round lands at the start of set 2 with its full minute.
        seconds(10 + 60)
        assertEquals(GO, timer.timerState.value)
        assertEquals(2, timer.currentSet.value)
        assertEquals(60L, timer.remainingTime.value)
        // 10 s ready + 15 x 60 s work = 910 s.
        seconds(839)
        assertEquals(GO, timer.timerState.value)
        seconds(1)
        assertEquals(DONE, timer.timerState.value)
        // LiveData notifies observers even when GO follows GO, so each of the 15 rounds adds one
        // entry.
        assertEquals(listOf(TimerState.INIT, READY) + List(15) { GO } + DONE, states)
    }
}
