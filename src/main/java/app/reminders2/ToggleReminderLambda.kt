/*
 * Turns one reminder on or off through the repository. Only a thrown exception sets an error here,
 * because no returned result is inspected.
 */
package app.reminders2

import kotlinx.coroutines.flow.update

internal class ToggleReminderLambda(
    private val viewModel: RemindersViewModel,
    private val enabled: Boolean,
    private val reminderId: String
) {
    suspend operator fun invoke() {
        try {
            if (enabled) {
                viewModel.remindersRepository.activateReminder(reminderId)
            } else {
                viewModel.remindersRepository.deactivateReminder(reminderId)
            }
        } catch (e: Exception) {
            viewModel.state.update { it.copy(error = "Failed to update reminder: ${e.message}") }
        }
    }
}
