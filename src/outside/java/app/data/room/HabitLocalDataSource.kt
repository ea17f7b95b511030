package app.data.room

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import dbwork.DaoCall
import mapping.MappedFlow
import roomquery.SqlQuery
import roomutil.RoomCalls

class HabitLocalDataSource (
    val habitDao: HabitDao
) {

    /**
     * Any exception from the insert becomes a failed Result instead of being thrown.
     */
    suspend fun insertHabitAndGetId (habit: app.data.local.Habit): Result<String> = runCatching {
        val dbHabit = DbHabit(
            habit.id, habit.name, habit.description, habit.color,
            habit.icon, habit.goal, habit.createdAt, habit.updatedAt
        )
        val dao = habitDao
        val habitId = RoomCalls.performSuspending(
            dao.database as WorkoutsDatabase_Impl,
            DaoCall(4, dao, dbHabit)
        )

        // Возвращаем строковое представление ID
        return@runCatching (habitId as Number).toLong().toString()
    }

    fun observeAllHabits(): MappedFlow {
        val dao = habitDao
        val sqlQuery = "SELECT * FROM habits"
        // Zero bind arguments, because the query has no placeholders.
        val query = SqlQuery.acquire(0, sqlQuery)
        // The flow watches the habits table and queries again when it changes.
        return MappedFlow(
            RoomCalls.createFlow(
                dao.database as WorkoutsDatabase_Impl, false, arrayOf<String>("habits"),
                DaoCall(
                    5, dao, query
                )
            ),
            3
        )
    }}
