/*
 * Deletes a workout through the view model's repository, reloading the timers on success and
 * adding an error message to the shared state flow on failure.
 */
package app.suspend

import java.util.UUID
import kotlinx.coroutines.flow.update
import app.message.ErrorMessage
import timer.WorkoutTimer

suspend fun ManageTimersViewModel.deleteWorkout(workout: WorkoutTimer) {
    val deleteResult = timersRepository.deleteWorkout(workout)
    if (deleteResult.isFailure) {
        // update retries until this append wins over any concurrent writer.
        stateFlow.update { viewModelState ->
            val errorMessages = viewModelState.errorMessages + ErrorMessage(R.string.workout_delete_workout_error_snackbar_text, UUID.randomUUID().mostSignificantBits)
            viewModelState.copy(errorMessages = errorMessages)
        }
    } else {
        // Reload the timers
        reloadTimers()
    }
}
