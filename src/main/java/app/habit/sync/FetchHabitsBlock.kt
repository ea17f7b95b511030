package app.habit.sync

/**
 * The body of a habit sync: merges the local and remote habits.
 */
class FetchHabitsBlock(private val repository: HabitRepository2) {
    suspend fun run(): Result<Unit> = repository.mergeHabits()
}
