package breathing

import analytics.AnalyticsLogger
import android.content.Context
import android.os.Looper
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

/** The 4-7-8 cycle: the view model's phases with their seconds, moved on by each phase's timer. */
@RunWith(AndroidJUnit4::class)
class BreathingCycleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val mainLooper = shadowOf(Looper.getMainLooper())

    private val viewModel = BreathingViewModel(
        SavedStateHandle(mapOf("breathing_timer_id_extra_key" to "4-7-8-breathing")),
        AnalyticsLogger(FirebaseAnalytics.getInstance(context)),
        BreathingTimerRepository(),
        PreferenceStore(context.getSharedPreferences("SETTINGS_SHARED_PREFERENCES", 0)),
    ).also { mainLooper.idle() }

    private fun phase() = viewModel.state.value.let { it.state to it.timeInSeconds }

    @Test
    fun warmUpThenInHoldOutRepeatingFromBreathingIn() {
        assertEquals(BreathingState.INIT to 0, phase())
        viewModel.stopBreathing()
        mainLooper.idle()
        val seen = mutableListOf<Pair<BreathingState, Int>>()
        repeat(7) {
            val (state, seconds) = phase()
            seen += state to seconds
            PhaseTimer(context, viewModel.uiState, seconds * 1000L, false).start()
            mainLooper.idleFor(Duration.ofSeconds(seconds.toLong()))
        }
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
        PhaseTimer(context, viewModel.uiState, 3000L, false).start()
        mainLooper.idleFor(Duration.ofSeconds(3))
        assertEquals(BreathingState.BREATHE_IN to 4, phase())
        viewModel.stopBreathing()
        mainLooper.idle()
        assertEquals(BreathingState.INIT to 0, phase())
    }
}
