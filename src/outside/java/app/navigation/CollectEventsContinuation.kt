/*
 * Calls onEvent once per item received from events, ignoring the value, until cancelled.
 */
package app.navigation

import app.settings3.TimersViewModel
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun TimersViewModel.collectEvents(onEvent: () -> Unit) {
    events.receiveAsFlow().collect {
        onEvent()
    }
}
