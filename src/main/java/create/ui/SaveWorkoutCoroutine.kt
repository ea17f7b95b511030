/*
 * Saves the view model's current form as a new WorkoutTimer. It sets loading, builds the workout
 * from mutableState and logs a CREATE_WORKOUT analytics event with the workout's map. It then
 * calls repository.createWorkout. On success it marks the state done; otherwise it clears loading
 * and appends an error message.
 */
package create.ui

import app.analytics.AnalyticsEvent
import app.ui.helpers.WorkoutScreenUi
import com.melrelia.tabits.R
import java.util.UUID
import kotlinx.coroutines.flow.update
import app.message.ErrorMessage
import timer.WorkoutTimer

internal class SaveWorkoutCoroutine(
    private val viewModel: CreateViewModel,
) {
    public suspend operator fun invoke() {
        viewModel.mutableState.update {
            it.copy(isLoading = true)
        }
        // Each field is read from mutableState.value separately; null numbers fall back to 1 and a
        // null name to the empty string before trimming.
        val workout =
            WorkoutTimer(
                id = null,
                name = (viewModel.mutableState.value.name ?: "").trim(),
                iconId = viewModel.mutableState.value.selectedIcon.id,
                readyTime = (viewModel.mutableState.value.readyTime ?: 1).toLong(),
                goTime = (viewModel.mutableState.value.goTime ?: 1).toLong(),
                restTime = (viewModel.mutableState.value.restTime ?: 1).toLong(),
                numberOfSets = viewModel.mutableState.value.numberOfSets ?: 1,
            )
        viewModel.analyticsManager.logEvent(
            event = AnalyticsEvent.CREATE_WORKOUT,
            data = WorkoutScreenUi.workoutToMap(workout),
        )
        val result = viewModel.repository.createWorkout(workout)
        if (result.isSuccess) {
            viewModel.mutableState.update {
                it.copy(isDone = true)
            }
        } else {
            viewModel.mutableState.update {
                it.copy(
                    isLoading = false,
                    errorMessages =
                        it.errorMessages +
                            ErrorMessage(
                                textRes = R.string.create_an_error_occurred_while_creating_the_workout,
                                id = UUID.randomUUID().mostSignificantBits,
                            ),
                )
            }
        }
    }
}
