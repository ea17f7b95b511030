package habits

import app.habit.model.Habit
import kotlinx.coroutines.flow.Flow

/**
 * The habits the app shows and adds to.
 */
interface HabitRepositoryContract {
    fun getHabits(): Flow<List<Habit>>

    /**
     * The outcome of the add, failure included, comes back as the Result.
     */
    suspend fun addHabit(habit: Habit): Result<Unit>
}
