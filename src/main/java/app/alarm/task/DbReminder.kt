package app.alarm.task

import java.time.LocalDateTime

/**
 * Stored reminder with its scheduled time, repeat rules and active state.
 */
data class DbReminder(
    val id: String,
    val label: String?,
    val scheduledTime: LocalDateTime,
    val isActive: Boolean,
    val isRepeating: Boolean,
    val repeatDaysOfWeek: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val repeatInterval: String?,
    val repeatFrequency: Int?,
    val repeatEndDate: LocalDateTime?,
    val repeatMaxOccurrences: Int?
)
