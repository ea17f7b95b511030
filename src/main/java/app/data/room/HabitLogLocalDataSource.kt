/*
 * Answers habit-log questions against Room. Two suspend checks count matching rows inside a
 * transaction and report whether the count is positive. A range query streams one habit's logs as
 * a Flow that refreshes when habit_logs changes. Every call runs DAO work on the DAO's database
 * cast to WorkoutsDatabase_Impl.
 */
package app.data.room

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.habit.model.HabitLog
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import dbwork.DaoCall
import habitquery.HabitLogDateQuery
import habitdata.HabitLogDao
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HabitLogLocalDataSource (val dao: HabitLogDao) {

    /**
     * The lookup row carries id 0 plus the log's date and habitId; a count of 3 gives true, 0
     * gives false.
     */
    suspend fun hasHabitEntries(habitLog: HabitLog): Result<Boolean> = runCatching {
        val habitId = habitLog.habitId
        val uuid = habitLog.date

        val result = CoroutinesRoom.execute(
            dao.database as WorkoutsDatabase_Impl, true,
            DaoCall(6, dao, DbHabitLog(0, uuid, habitId))
        )
        return@runCatching (result as Number).toLong() > 0L
    }

    suspend fun existsLogForDate(habitId: String, date: LocalDate): Result<Boolean> = runCatching {
        val result = CoroutinesRoom.execute(
            dao.database as WorkoutsDatabase_Impl, true,
            HabitLogDateQuery(dao, habitId, date)
        )
        return@runCatching (result as Number).toInt() > 0
    }

    fun getHabitLogsBetween(
        habitId: String,
        startDate: LocalDate,
        endDate: LocalDate
    ): Flow<List<HabitLog>> {

        // BETWEEN includes both end dates and matches nothing when startDate comes after endDate.
        val sqlQuery =
            "SELECT * FROM habit_logs WHERE habitId = ? AND date BETWEEN ? AND ?"

        // Three placeholders, filled by 1-based index below.
        val query = RoomSQLiteQuery.acquire(sqlQuery, 3)

        val habitIdString = habitId
        query.bindString(1, habitIdString)

        // Dates are bound in the converter's string form
        val converters = dao.converter
        query.bindString(2, converters.formatDate(startDate))
        query.bindString(3, converters.formatDate(endDate))

        // Each emitted row list is reduced to HabitLog(habitId, date).
        return CoroutinesRoom.createFlow(
                dao.database as WorkoutsDatabase_Impl,
                false,
                arrayOf("habit_logs"),
                HabitLogsQuery(
                    dao,
                    query,
                    1)
            ).map { rows -> rows.map { HabitLog(it.habitId, it.date) } }
    }
}
