/*
 * Holds the repositories that the timer coroutines read and the mutable state that they write, and
 * exposes a derived UI state. Each value of stateFlow is mapped field by field into a
 * TvHomeUiState stamped with the current Date, and the result is held as a StateFlow in
 * viewModelScope.
 */
package tv.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import parsing.ParserAdapter
import app.timer.TimerRepository
import app.workout2.BreathingTimerRepository
import app.workout2.WorkoutRepository
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TvHomeViewModel(
    val workoutRepository: WorkoutRepository,
    val breathingTimerRepository: BreathingTimerRepository,
    val timerRepository: TimerRepository,
    parserAdapter: ParserAdapter
) : ViewModel() {

    /**
     * Starts with empty lists, no prompt and no loading flag; TimerCombineCoroutine replaces these
     * through update, and StateFlow does not emit a new value that equals the current one.
     */
    val stateFlow: MutableStateFlow<TvHomeViewModelState> = MutableStateFlow(
        TvHomeViewModelState(
            emptyList(), //workoutTimers
            false, //showAds
            emptyList(), //breathingTimers
            false, //isLoading
            emptyList() //errorMessages
        )
    )

    /**
     * Eager sharing starts collecting at construction and keeps going until viewModelScope is
     * cancelled; initialValue repeats the same mapping so uiState has a value before the first
     * emission.
     */
    val uiState: StateFlow<TvHomeUiState> =
        stateFlow.map { state ->
            TvHomeUiState(
                state.workoutTimers,
                state.showAds,
                Date(),
                state.breathingTimers,
                state.isLoading,
                state.errorMessages
            )
        }.stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = stateFlow.value.let { state ->
                TvHomeUiState(
                    state.workoutTimers,
                    state.showAds,
                    Date(),
                    state.breathingTimers,
                    state.isLoading,
                    state.errorMessages
                )
            }
        )
}
