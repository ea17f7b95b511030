/*
 * Applies one toggle of a habit's log for a date and shows a failed write as a screen error.
 */
package app.habit

import app.habit.model.Habit
import app.habit.model.HabitLog
import app.message.ErrorMessage
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.flow.update

internal class ToggleHabitLogAction(
    private val viewModel: HabitListViewModel,
    val habit: Habit,
    val date: LocalDate,
    val checked: Boolean,
) {
    suspend operator fun invoke() {
        // A checked day is already logged, so toggling deletes its log; an unchecked day gets a
        // new completion log.
        val result = if (checked) {
            viewModel.habitLogRepository.deleteHabitLog(habit.id, date)
        } else viewModel.habitLogRepository.logHabitCompletion(HabitLog(habit.id, date))
        // Failure replaces any pending errors with one message keyed by a random UUID's high 64
        // bits; success leaves uiState unchanged.
        if (result.isFailure)
            viewModel.uiState.update {
                it.copy(
                    errorMessages = listOf(
                        ErrorMessage(
                            R.string.fail_to_say,
                            UUID.randomUUID().mostSignificantBits,
                        ),
                    ),
                )
            }
    }
}
