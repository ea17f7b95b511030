/*
 * Maps habits between the domain Habit and the Room row DbHabit: inserts copy a Habit into a
 * DbHabit and run it through the DAO inside a transaction, and reads turn a query over the habits
 * table into a Flow of Habit lists.
 */
package app.data.room

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.habit.model.Habit
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import dbwork.DaoCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HabitLocalDataSource (
    val habitDao: HabitDao
) {

    /**
     * Any error, including a failed cast, becomes a failed Result; a returned id of 42 yields
     * "42".
     */
    suspend fun insertHabitAndGetId (habit: app.habit.model.Habit): Result<String> = runCatching {
        val dbHabit = DbHabit(
            habit.id, habit.name, habit.description, habit.color,
            habit.icon, habit.createdAt, habit.archived, habit.updatedAt
        )
        val dao = habitDao
        val habitId = CoroutinesRoom.execute(
            dao.database as WorkoutsDatabase_Impl, true,
            DaoCall(4, dao, dbHabit)
        )

        // Возвращаем строковое представление ID
        return@runCatching (habitId as Number).toLong().toString()
    }

    fun observeHabits(): Flow<List<Habit>> {
        val dao = habitDao
        val sqlQuery = "SELECT * FROM habits"
        val query = RoomSQLiteQuery.acquire(sqlQuery, 0)
        // The Flow re-runs the query outside a transaction whenever the habits table changes.
        return CoroutinesRoom.createFlow(
                dao.database as WorkoutsDatabase_Impl, false, arrayOf<String>("habits"),
                DaoCall(
                    5, dao, query
                )
            ).map { rows ->
            (rows as List<DbHabit>).map { Habit(it.id, it.name, it.description, it.color, it.icon, it.startDate, it.isArchived, it.updatedAt) }
        }
    }}
