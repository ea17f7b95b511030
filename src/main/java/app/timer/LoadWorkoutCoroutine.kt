/*
 * Asks the workout repository for the workout whose id the view model holds.
 */
package app.timer

suspend fun loadWorkout(viewModel: TimerViewModel) =
    viewModel.workoutRepository.loadWorkout(viewModel.workoutTimerId)
