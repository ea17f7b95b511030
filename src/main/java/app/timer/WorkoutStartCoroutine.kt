/*
 * Collects the view model's UI state without end, passing each snapshot's workout, settings and
 * error messages to the activity.
 */
package app.timer

import com.melrelia.tabits.timer.ui.workout.TimerActivity

suspend fun collectWorkoutState(activity: TimerActivity): Nothing = activity.viewModel.uiState.collect {
    activity.showWorkoutTimer(it.workoutTimer, it.isVibrationEnabled, it.audioVolume)
    activity.showErrorMessages(it.errorMessages)
}
