package app.habit.model

import java.time.LocalDate

/** One day on which a habit was done; stored locally as [app.data.room.DbHabitLog]. */
data class HabitLog(
    val habitId: String,
    val date: LocalDate,
)
