/*
 * Runs a workout countdown as a state machine over TimerState and publishes the phase, set number
 * and remaining seconds as LiveData. When each CountDownTimer finishes, advanceToNextPhase bumps
 * the set number, picks the next phase with nextState and starts a countdown for that phase's
 * duration. setWorkout must run first, because every phase step reads the lateinit workout. pause
 * and resume cancel the timer and recreate it from the last published second. Reaching DONE saves
 * stats through the repository in viewModelScope.
 */
package com.evmerio.tabatatimer.presentation.timer

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmerio.tabatatimer.data.StatsRepository
import com.evmerio.tabatatimer.data.model.TimerState
import com.evmerio.tabatatimer.data.model.TimerState.DONE
import com.evmerio.tabatatimer.data.model.TimerState.GO
import com.evmerio.tabatatimer.data.model.TimerState.INIT
import com.evmerio.tabatatimer.data.model.TimerState.PAUSE
import com.evmerio.tabatatimer.data.model.TimerState.READY
import com.evmerio.tabatatimer.data.model.TimerState.REST
import com.evmerio.tabatatimer.data.model.Workout
import kotlinx.coroutines.launch
import timber.log.Timber

class TimerViewModel(private val repository: StatsRepository) : ViewModel() {

    private val _secondsRemaining = MutableLiveData<Long>()
    val secondsRemaining: LiveData<Long>
        get() = _secondsRemaining

    private val _setNumber = MutableLiveData<Int>()
    val setNumber: LiveData<Int>
        get() = _setNumber

    private val _state = MutableLiveData<TimerState>()
    val state: LiveData<TimerState>
        get() = _state

    private lateinit var workout: Workout

    private var countDownTimer: CountDownTimer? = null
    private var pausedState: TimerState? = null

    init {
        _secondsRemaining.value = -1
        _setNumber.value = 0
        _state.value = INIT
    }

    /**
     * Reads setNumber after advanceToNextPhase has updated it. With rounds below 1, each GO is
     * followed by another GO; otherwise GO alternates with REST. PAUSE, DONE and an unset state
     * fall through to INIT.
     */
    private fun nextState(): TimerState {
        val isWorkoutOver = isWorkoutOver()
        return when (state.value) {
            INIT -> READY
            READY, REST -> GO
            GO -> {
                if (isWorkoutOver) {
                    notifyWorkoutFinished()
                    DONE
                } else if (!isWorkoutOver && workout.remainingRounds() < 1) {
                    GO
                } else {
                    REST
                }
            }
            else -> INIT
        }
    }

    // The last set ends the workout on its own, or only once past it when the rounds value is below 1.
    private fun isWorkoutOver(): Boolean {
        return when (setNumber.value ?: 0) {
            workout.totalSets() -> {
                workout.remainingRounds() >= 1
            }
            in (workout.totalSets() + 1)..Long.MAX_VALUE -> {
                workout.remainingRounds() < 1
            }
            else -> {
                false
            }
        }
    }

    private fun advanceToNextPhase() {
        // Counts a set when leaving READY or REST, or when leaving GO with rounds below 1. Example
        // with 8 sets and rounds of 1: when set 8's GO ends, the set stays 8, isWorkoutOver is
        // true and the state becomes DONE.
        _setNumber.value = when (state.value) {
            READY,
            REST -> (setNumber.value ?: 0) + 1
            GO -> if (workout.remainingRounds() < 1) {
                (setNumber.value ?: 0) + 1
            } else {
                (setNumber.value ?: 0)
            }
            else -> (setNumber.value ?: 0)
        }

        // Must come after the set update above, since nextState and isWorkoutOver read the new set
        // number.
        val nextState = nextState()
        val duration = workout.durationFor(nextState)

        _state.value = nextState
        _secondsRemaining.value = duration

        startCountdown(duration)
    }

    private fun notifyWorkoutFinished() {
        viewModelScope.launch {
            repository.saveWorkoutStats()
        }
    }

    private fun startCountdown(millis: Long) {
        if (millis > 0) {
            // The argument is treated as seconds and converted to milliseconds; onTick publishes
            // whole seconds, rounded down.
            countDownTimer = object : CountDownTimer(millis * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    _secondsRemaining.value = millisUntilFinished / 1000
                }

                override fun onFinish() {
                    advanceToNextPhase()
                }
            }
            countDownTimer?.start()
        } else {
            Timber.e("Start timer with 0 seconds")
        }
    }

    /**
     * Starts a READY countdown of the workout's totalSeconds from set 0. The old timer is
     * cancelled first so that only one timer drives the phases.
     */
    fun reset() {
        countDownTimer?.cancel()
        _state.value = READY
        _secondsRemaining.value = workout.totalSeconds()
        _setNumber.value = 0
        startCountdown(workout.totalSeconds())
    }

    fun pause() {
        pausedState = state.value
        _state.value = PAUSE
        countDownTimer?.cancel()
    }

    /**
     * Does nothing unless pause ran first. Restarts from the last whole second published, so the
     * fraction of a second is dropped.
     */
    fun resume() {
        pausedState?.let {
            _state.value = it
            startCountdown(secondsRemaining.value ?: 0)
        }
    }

    fun setWorkout(workout: Workout) {
        this.workout = workout
    }

    /**
     * Unlike reset, keeps the current set number.
     */
    fun restartCountdown() {
        _state.value = READY
        _secondsRemaining.value = workout.totalSeconds()
        startCountdown(workout.totalSeconds())
    }
}
