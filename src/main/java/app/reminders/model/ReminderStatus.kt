package app.reminders.model

/** Result of ReminderRestorer.checkRemindersStatus: active reminders and how many can still fire. */
data class ReminderStatus(
    val totalActiveReminders: Int,
    val validReminders: Int,
    val hasValidReminders: Boolean
)
