package app.reminders2

import model.Reminder

/**
 * Snapshot the screen renders; reminders come from the repository flow, not from the view-model
 * state copy.
 */
data class RemindersUiState(
    val reminders: List<Reminder>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: String?,
    val editingReminderId: String?,
    val showQuickTimePicker: Boolean,
    val hasNotificationPermission: Boolean,
    val isPermissionPermanentlyDenied: Boolean,
)
