/*
 * Drives a workout countdown screen: on creation it loads the workout timer, vibration flag and
 * audio volume in parallel into a state flow exposed as uiState. Remaining time, current set and
 * timer phase live in separate LiveData fields. toggle moves between phases, pause and resume save
 * and restore the phase, and start hands a TimerCountDownTimer a reference to this view model.
 */
package app.timer

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.LogTrees
import app.settings4.PreferenceStore
import app.workout.TimerState
import timer.WorkoutTimer
import app.workout2.WorkoutRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TimerViewModel(
    savedStateHandle: SavedStateHandle,
    val workoutRepository: WorkoutRepository,
    val settingsRepository: PreferenceStore,
) : ViewModel() {

    /**
     * Throws if the key is absent; reading it as Number accepts either an Int or a Long stored
     * under the key.
     */
    val workoutTimerId = savedStateHandle.get<Number>("workout_timer_id_key")!!.toInt()

    private val stateFlow = MutableStateFlow(
        TimerViewModelState(
            workoutTimer = null,
            isVibrationEnabled = false,
            audioVolume = 0.7f,
            isLoading = false,
            errorMessages = emptyList(),
        )
    )

    /**
     * Eager sharing keeps uiState.value current from construction, which toggle relies on when it
     * reads readyTime.
     */
    val uiState = stateFlow
        .map(TimerViewModelState::toUiState)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = stateFlow.value.toUiState()
        )

    val remainingTime = MutableLiveData<Long>()

    val currentSet = MutableLiveData<Int>()

    val timerState = MutableLiveData<TimerState>()

    var countDownTimer: CountDownTimer? = null

    /**
     * Phase to return to on resume; set only by pause, and resume does nothing while it is null.
     */
    var stateBeforePause: TimerState? = null

    init {
        // Seeded synchronously so observers see INIT, set 0 and -1 before the asynchronous load
        // below finishes.
        remainingTime.value = -1L
        currentSet.value = 0
        timerState.value = TimerState.INIT

        viewModelScope.launch {
            val loadWorkoutDeferred = async { loadWorkout(this@TimerViewModel) }
            val isVibrationEnabledDeferred = async { loadVibrationEnabled(this@TimerViewModel) }
            val audioVolumeDeferred = async { loadAudioVolume(this@TimerViewModel) }

            // Runs once all three loads have completed; a failed workout load falls back to a
            // default WorkoutTimer.
            stateFlow.update { state ->
                state.copy(
                    workoutTimer = loadWorkoutDeferred.await()
                        .getOrDefault(WorkoutTimer(null, "", "", 0L, 0L, 0L, 0)) as WorkoutTimer?,
                    isVibrationEnabled = isVibrationEnabledDeferred.await(),
                    audioVolume = audioVolumeDeferred.await(),
                    isLoading = false,
                )
            }
        }
    }

    fun pause() {
        stateBeforePause = timerState.value
        timerState.value = TimerState.PAUSE
        countDownTimer?.cancel()
    }

    fun resume() {
        stateBeforePause?.let { stateBeforePause ->
            timerState.value = stateBeforePause
            // The stored value is passed as seconds and multiplied by 1000 in start; it is the
            // last whole second the countdown reported.
            start(remainingTime.value ?: 0L)
        }
    }

    /**
     * The timer screen's tap: INIT starts the ready phase, DONE starts over from set 0, PAUSE
     * resumes and any running phase pauses.
     */
    fun toggle() {
        when (timerState.value) {
            TimerState.INIT, TimerState.DONE -> {
                // Captured before the phase is overwritten with READY on the next line, which
                // would hide whether this was DONE.
                val restart = timerState.value == TimerState.DONE
                timerState.value = TimerState.READY
                remainingTime.value = uiState.value.workoutTimer?.readyTime
                if (restart) currentSet.value = 0
                start(uiState.value.workoutTimer?.readyTime ?: 0L)
            }
            TimerState.PAUSE -> resume()
            else -> pause()
        }
    }

    fun start(timeInMillis: Long) {
        // The argument is in seconds despite its name, so 5 becomes a 5000 ms countdown; zero or
        // negative only logs an error and starts nothing.
        if (timeInMillis > 0) {
            countDownTimer = TimerCountDownTimer(
                timerViewModel = this,
                millisInFuture = timeInMillis * 1000
            ).start()
        } else {
            LogTrees.error("Start timer with 0 seconds")
        }
    }

    override fun onCleared() {
        // Stops the running countdown, which holds a reference to this view model.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

}
