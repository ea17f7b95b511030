/*
 * Keeps the breathing screen's state in a mutable flow and derives from it the UI-state flow the
 * activity observes. On creation it launches CollectBreathingStateJob, which fills the mutable
 * state with the loaded timer and vibration setting. The action handler logs analytics and changes
 * the phase through the same flow.
 */
package app.breathing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.analytics.AnalyticsEvent
import app.tracking.AnalyticsParam
import app.breathing.state.BreathingState
import app.settings4.PreferenceStore
import app.workout2.BreathingTimerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BreathingViewModel(
    savedStateHandle: SavedStateHandle,
    val analytics: AnalyticsLogger,
    val timerRepository: BreathingTimerRepository,
    val settings: PreferenceStore
) : ViewModel() {

    init {
        // The timer id is a required argument; a missing one fails fast.
        val breathingTimerId = savedStateHandle.get<String>("breathing_timer_id_extra_key")!!
    }

    /**
     * Starts with no timer, phase INIT and vibration off until the collecting job writes the
     * loaded values.
     */
    val uiState = MutableStateFlow(
        BreathingViewModelState(
            breathingTimer = null,
            state = BreathingState.INIT,
            isVibrationEnabled = false,
        )
    )

    /**
     * Shared eagerly so a value exists before any subscriber; the seed comes from the same
     * starting state, so the first emission has timeInSeconds 0.
     */
    val state = uiState
        .map { it.toBreathingUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value.toBreathingUiState())

    /**
     * Placed after uiState and state because initializers and init blocks run in declaration
     * order, so both exist before the job touches them.
     */
    init {
        viewModelScope.launch {
            with(CollectBreathingStateJob(viewModel = this@BreathingViewModel)) {
                collect(coroutineScope = this@launch)
            }
        }
    }

    /**
     * The action button: from INIT it starts the warm-up, from any other phase it stops the exercise
     * back to INIT. The click is logged only once the timer is loaded.
     */
    fun stopBreathing() {
        // Captured once so the logged event and the new phase come from the same snapshot.
        val starting = uiState.value.state == BreathingState.INIT
        if (uiState.value.breathingTimer != null) {
            analytics.logEventParams(
                if (starting) AnalyticsEvent.BREATHING_START_CLICK else AnalyticsEvent.BREATHING_STOP_CLICK,
                AnalyticsParam.BREATHING_PATTERN_ID.withValue("4-7-8-breathing"),
                AnalyticsParam.BREATHING_PATTERN_NAME.withValue("4-7-8 Technique"),
            )
        }
        uiState.update { it.copy(state = if (starting) BreathingState.WARM_UP else BreathingState.INIT) }
    }
}
