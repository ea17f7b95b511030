package app.habit.model

import java.time.LocalDate

/**
 * A habit as the app and the cloud copy hold it; stored locally as [app.data.room.DbHabit].
 */
data class Habit(
    val id: String,
    val name: String,
    val description: String,
    val color: String,
    val icon: String,
    val createdAt: LocalDate,
    val archived: Boolean,
    val updatedAt: Long,
)
