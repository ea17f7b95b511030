/*
 * Tests the 4-7-8 breathing cycle two ways: through a BreathingViewModel and through
 * BreathingActivity's screen, both on Robolectric's main looper. The view model is built from a
 * saved-state handle naming the timer, plus analytics, a timer repository and a preference store.
 * The first two tests step through phases by hand: they read the current state and seconds, start
 * a PhaseTimer for that many seconds, then move the looper clock by the same amount. The screen
 * test instead lets the activity run its own timers and only moves the clock. In both,
 * stopBreathing starts the cycle from INIT and sends any running phase back to INIT.
 */
package breathing

import analytics.AnalyticsLogger
import android.content.Context
import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melrelia.tabits.R
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import com.melrelia.tabits.timer.ui.breathing.BreathingActivity
import org.robolectric.Robolectric
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.breathing.BreathingViewModel
import app.breathing.state.BreathingState
import app.settings4.PreferenceStore
import app.workout2.BreathingTimerRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.melrelia.tabits.timer.ui.breathing.PhaseTimer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The 4-7-8 cycle: the view model's phases with their seconds, moved on by each phase's timer; the screen. */
@RunWith(AndroidJUnit4::class)
class BreathingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Posted work and timers run only when a test calls idle or idleFor on this shadow, so every
     * state change below follows an explicit clock move.
     */
    private val mainLooper = shadowOf(Looper.getMainLooper())

    /**
     * JUnit makes a new test instance per test method, so each test gets its own view model at
     * INIT. The trailing idle runs any start-up work the view model posted to the main thread
     * before the first state is read.
     */
    private val viewModel = BreathingViewModel(
        SavedStateHandle(mapOf("breathing_timer_id_extra_key" to "4-7-8-breathing")),
        AnalyticsLogger(FirebaseAnalytics.getInstance(context)),
        BreathingTimerRepository(),
        PreferenceStore(context.getSharedPreferences("SETTINGS_SHARED_PREFERENCES", 0)),
    ).also { mainLooper.idle() }

    /**
     * Pairs the state with its seconds, for example WARM_UP to 3, so a whole phase can be compared
     * in one assertion.
     */
    private fun phase() = viewModel.state.value.let { it.state to it.timeInSeconds }

    @Test
    fun warmUpThenInHoldOutRepeatingFromBreathingIn() {
        assertEquals(BreathingState.INIT to 0, phase())
        // From INIT this call starts the cycle. The next phase read is the warm-up.
        viewModel.stopBreathing()
        mainLooper.idle()
        val seen = mutableListOf<Pair<BreathingState, Int>>()
        // Seven steps cover the warm-up plus two in-hold-out rounds: 1 + 3 + 3 = 7.
        repeat(7) {
            val (state, seconds) = phase()
            seen += state to seconds
            // The timer gets the phase length in milliseconds, for example 4 seconds gives 4000.
            // Idling the same number of seconds lets it run out and move the view model to the
            // next phase.
            PhaseTimer(context, viewModel.uiState, seconds * 1000L, false).start()
            mainLooper.idleFor(Duration.ofSeconds(seconds.toLong()))
        }
        // After BREATHE_OUT 8 the cycle goes back to BREATHE_IN 4, not to WARM_UP, so the warm-up
        // happens only once.
        assertEquals(
            listOf(
                BreathingState.WARM_UP to 3, BreathingState.BREATHE_IN to 4, BreathingState.HOLD_IN to 7,
                BreathingState.BREATHE_OUT to 8, BreathingState.BREATHE_IN to 4, BreathingState.HOLD_IN to 7,
                BreathingState.BREATHE_OUT to 8,
            ),
            seen,
        )
    }

    @Test
    fun theButtonStopsAnyPhaseBackToTheStart() {
        viewModel.stopBreathing()
        // 3000 ms is exactly the warm-up length, so one timer run ends it.
        PhaseTimer(context, viewModel.uiState, 3000L, false).start()
        mainLooper.idleFor(Duration.ofSeconds(3))
        assertEquals(BreathingState.BREATHE_IN to 4, phase())
        // Pressed during a running phase, the same call resets the cycle to INIT with 0 seconds.
        viewModel.stopBreathing()
        mainLooper.idle()
        assertEquals(BreathingState.INIT to 0, phase())
    }


    @Test
    fun theScreenRunsTheCycleAndPausingResetsIt() {
        // Frames (and animations) run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // The extra key and value match the saved-state entry used for the view model above, so
        // the screen loads the same timer.
        val intent = Intent(context, BreathingActivity::class.java).putExtra("breathing_timer_id_extra_key", "4-7-8-breathing")
        val controller = Robolectric.buildActivity(BreathingActivity::class.java, intent)
        // The theme is set on the instance before setup, so it is already in place when the
        // activity creates its views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar)
        val activity = controller.setup().get()
        mainLooper.idle()
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text
        // Joins the phase and time texts. trim drops the trailing space when the time text is
        // empty, which gives the bare "Press start".
        fun shown() = "${text(R.id.phaseText)} ${text(R.id.timeText)}".trim()
        assertEquals("Press start", shown())

        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        mainLooper.idle()
        // The first snapshot is taken right after the click, before any time passes, so it shows
        // the warm-up.
        val seen = mutableListOf(shown())
        // Each clock move equals the length of the phase then on screen (warm-up 3, in 4, hold 7,
        // out 8, in 4). That gives six snapshots, ending at the second Hold 7.
        for (seconds in listOf(3L, 4L, 7L, 8L, 4L)) {
            mainLooper.idleFor(Duration.ofSeconds(seconds))
            seen += shown()
        }
        assertEquals(listOf("Get ready 3", "Breathe in 4", "Hold 7", "Breathe out 8", "Breathe in 4", "Hold 7"), seen)

        // Pausing the activity resets the screen. Idling ten more seconds afterwards checks that
        // no timer is still moving it forward.
        controller.pause()
        mainLooper.idle()
        assertEquals("Press start", shown())
        mainLooper.idleFor(Duration.ofSeconds(10))
        assertEquals("Press start", shown())
    }
}
