/*
 * Passes each WorkoutSettingsState received from the _state channel to onState, in arrival order,
 * until cancelled.
 */
package app.navigation

import app.settings3.TimersViewModel
import app.settings3.WorkoutSettingsState
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun TimersViewModel.collectState(onState: (WorkoutSettingsState) -> Unit) {
    _state.receiveAsFlow().collect { state ->
        onState(state)
    }
}
