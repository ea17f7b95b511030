package app.habit

import app.habit.model.Habit
import app.habit.model.HabitLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

internal class DispatchingSuspendLambda(
    private val viewModel: HabitListViewModel,
) {
    // Builds one log flow per habit for the last year and combines them into a map by habit id.
    fun run(habits: List<Habit>): Flow<Map<String, List<HabitLog>>> {
        // combine over no flows would never emit, so an empty habit list emits one empty map
        // instead.
        if (habits.isEmpty()) {
            return flowOf(emptyMap())
        }

        // associate keeps the last habit when ids repeat, so each id gets exactly one flow.
        val habitLogFlows = habits.associate { habit ->
            habit.id to viewModel.habitLogRepository.fetchDayStatuses(habit.id, viewModel.oneYearAgo, viewModel.today)
        }

        val collector = HabitStatesCollector(habitLogFlows, viewModel)

        // Emits only after every habit's flow has emitted at least once.
        return combine(habitLogFlows.values) { results -> collector.collect(results) }
    }
}
