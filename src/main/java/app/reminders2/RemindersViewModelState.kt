/*
 * State that the view model and its operation classes replace by copy. uiState ignores its
 * reminders field and takes the list from the repository.
 */
package app.reminders2

import app.alarm.task.DbReminder

data class RemindersViewModelState(
    val reminders: List<DbReminder>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: String?,
    val editingReminderId: String?,
    val showQuickTimePicker: Boolean,
    val hasNotificationPermission: Boolean,
    val isPermissionPermanentlyDenied: Boolean,
)
