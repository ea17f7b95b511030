/*
 * Calls onMessage once per item received from messages, ignoring the value, until cancelled.
 */
package app.navigation

import app.settings3.TimersViewModel
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun TimersViewModel.collectMessages(onMessage: () -> Unit) {
    messages.receiveAsFlow().collect {
        onMessage()
    }
}
