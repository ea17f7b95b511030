/*
 * Renames one reminder: it reads the current row once from the database's observe flow and copies
 * it with the new label. It then passes the copy to the repository's dismissReminder, and on
 * success closes the editor by clearing editingReminderId. A missing row, a failed result or an
 * exception each set an error and leave the editor open.
 */
package app.reminders2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class UpdateReminderLambda(
    private val viewModel: RemindersViewModel,
    private val reminderId: String,
    private val title: String,
    private val tags: List<String>
) {
    suspend operator fun invoke() {
        try {
            // Get existing reminder
            val existingReminder = viewModel.remindersRepository.database.observeReminder(reminderId).first()
            if (existingReminder == null) {
                viewModel.state.update { it.copy(error = "Reminder not found") }
                return
            }

            // Update the reminder
            // The stored reminder's title is its label; it has no tags column, so tags are not kept.
            val updatedReminder = existingReminder.copy(
                label = title
            )

            val result = viewModel.remindersRepository.dismissReminder(updatedReminder)
            if (result.isFailure) {
                viewModel.state.update { it.copy(error = "Failed to update reminder") }
            } else {
                viewModel.state.update { it.copy(editingReminderId = null) }
            }
        } catch (e: Exception) {
            viewModel.state.update { it.copy(error = "Failed to update reminder: ${e.message}") }
        }
    }
}
