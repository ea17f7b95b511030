/*
 * Holds the habit list screen's first weekday, loading flag and pending error messages.
 */
package app.habit

import app.message.ErrorMessage
import java.time.DayOfWeek

data class HabitListUiState(
    val firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY,
    val loading: Boolean = false,
    val errorMessages: List<ErrorMessage> = emptyList(),
)
