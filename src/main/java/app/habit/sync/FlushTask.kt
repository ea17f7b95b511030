package app.habit.sync

import app.data.room.HabitLocalDataSource
import app.habit.model.Habit
import app.habit.sync2.HabitRemoteDataSource
import habits.HabitRepositoryContract
import kotlinx.coroutines.flow.Flow

/**
 * The habits on the device; a new habit is stored here first and then sent to the cloud.
 */
class FlushTask(
    val localSource: HabitLocalDataSource,
    val remoteSource: HabitRemoteDataSource
) : HabitRepositoryContract {

    override fun getHabits(): Flow<List<Habit>> = localSource.observeHabits()

    /** A failed local save is returned as is and nothing is sent. */
    override suspend fun addHabit(habit: Habit): Result<Unit> {
        val saved = localSource.insertHabitAndGetId(habit)
        if (saved.isFailure) return Result.failure(saved.exceptionOrNull()!!)
        return remoteSource.saveHabit(habit)
    }
}
