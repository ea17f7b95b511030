package app.reminders.model

/**
 * How many reminders are active and how many of them can still be scheduled.
 */
data class ReminderStatus(
    val totalActiveReminders: Int,
    val validReminders: Int,
    val hasValidReminders: Boolean
)
