/*
 * Saves one new reminder through the view model's repository and writes the outcome into its
 * shared state. Success opens the editor on the new id; a failed result or a thrown exception sets
 * an error instead.
 */
package app.reminders2

import app.alarm.task.DbReminder
import kotlinx.coroutines.flow.update

internal class CreateReminderLambda(
    private val viewModel: RemindersViewModel,
    private val reminder: DbReminder
) {
    suspend operator fun invoke() {
        try {
            val result = viewModel.remindersRepository.addReminder(reminder)
            if (result.isFailure) {
                viewModel.state.update { it.copy(error = "Failed to create reminder") }
            } else {
                viewModel.state.update { it.copy(editingReminderId = reminder.id) }
            }
        } catch (e: Exception) {
            viewModel.state.update { it.copy(error = "Failed to create reminder: ${e.message}") }
        }
    }
}
