/*
 * Deletes one reminder by id through the view model's repository. Success changes nothing in
 * state, since the shown list is read from the repository's reminder flow; failures set an error
 * message.
 */
package app.reminders2

import kotlinx.coroutines.flow.update

internal class DeleteReminderLambda(
    private val viewModel: RemindersViewModel,
    private val reminderId: String
) {
    suspend operator fun invoke() {
        try {
            val result = viewModel.remindersRepository.deleteReminder(reminderId)
            if (result.isFailure) {
                viewModel.state.update { it.copy(error = "Failed to delete reminder") }
            }
        } catch (e: Exception) {
            viewModel.state.update { it.copy(error = "Failed to delete reminder: ${e.message}") }
        }
    }
}
