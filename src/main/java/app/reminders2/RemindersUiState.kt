/*
 * Snapshot the screen renders, rebuilt by the view model each time its state or the repository's
 * reminder list changes.
 */
package app.reminders2

import app.alarm.task.DbReminder

data class RemindersUiState(
    val reminders: List<DbReminder>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: String?,
    val editingReminderId: String?,
    val showQuickTimePicker: Boolean,
    val hasNotificationPermission: Boolean,
    val isPermissionPermanentlyDenied: Boolean,
)
