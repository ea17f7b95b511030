package app.timer

import android.os.CountDownTimer
import app.workout.TimerState
import app.workout.TimerState.DONE
import app.workout.TimerState.GO
import app.workout.TimerState.INIT
import app.workout.TimerState.READY
import app.workout.TimerState.REST
import timer.WorkoutTimer

/**
 * Counts one phase of the workout down in whole seconds (remainingTime), then moves the view model
 * to the next phase and starts its countdown: READY, then GO and REST per round (currentSet), then
 * DONE after the last GO. A workout without rest (restTime below 1) runs GO after GO.
 */
class TimerCountDownTimer(
    private val timerViewModel: TimerViewModel,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Truncates, so 2.9 s left shows as 2.
        timerViewModel.remainingTime.value = millisUntilFinished / 1000
    }

    override fun onFinish() {
        // The chain stops only when a phase has a non-positive duration (DONE).
        advanceToNextPhase(timerViewModel.uiState.value.workoutTimer ?: return)
    }

    private fun advanceToNextPhase(workout: WorkoutTimer) {
        // A set still unset counts as 0.
        val set = timerViewModel.currentSet.value ?: 0
        // The set number is updated first so that isWorkoutOver sees the set just entered.
        timerViewModel.currentSet.value = when (timerViewModel.timerState.value) {
            READY, REST -> set + 1
            // Without rest no REST phase follows to advance the count, so each GO starts the next
            // set itself.
            GO -> if (workout.restTime < 1) set + 1 else set
            else -> set
        }
        val nextState = nextState(workout)
        val duration = durationFor(workout, nextState)
        timerViewModel.timerState.value = nextState
        timerViewModel.remainingTime.value = duration
        timerViewModel.start(duration)
    }

    /**
     * INIT, then READY, then GO, then REST or another GO, until DONE; DONE leads back to INIT.
     */
    private fun nextState(workout: WorkoutTimer): TimerState = when (timerViewModel.timerState.value) {
        INIT -> READY
        READY, REST -> GO
        GO -> when {
            isWorkoutOver(workout) -> DONE
            workout.restTime < 1 -> GO
            else -> REST
        }
        else -> INIT
    }

    // With rest the last set ends on its GO; without rest the set count has already passed it.
    private fun isWorkoutOver(workout: WorkoutTimer): Boolean {
        val set = timerViewModel.currentSet.value ?: 0
        return when {
            // With 3 sets and rest, the GO of set 3 ends the workout. Without rest, the count
            // reaches 4 as the third GO finishes, and that ends it.
            set == workout.numberOfSets -> workout.restTime >= 1
            set > workout.numberOfSets -> workout.restTime < 1
            else -> false
        }
    }

    /**
     * DONE and INIT take 0.
     */
    private fun durationFor(workout: WorkoutTimer, state: TimerState): Long = when (state) {
        READY -> workout.readyTime
        GO -> workout.goTime
        REST -> workout.restTime
        else -> 0L
    }
}
