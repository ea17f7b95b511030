package app.data.room

import app.data.local.HabitLog
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters
import dbwork.DaoCall
import habitquery.HabitLogDateQuery
import `j$`.time.LocalDate
import mapping.MappedFlow
import roomquery.SqlQuery
import roomutil.RoomCalls

class HabitLogLocalDataSource (val dao: AlarmRepeatDao) {

    suspend fun hasHabitEntries(habitLog: HabitLog): Result<Boolean> = runCatching {
        val habitId = habitLog.habitId
        val uuid = habitLog.uuid

        val result = RoomCalls.performSuspending(
            dao.primary as WorkoutsDatabase_Impl,
            DaoCall(6, dao, DbHabitLog(0, uuid, habitId))
        )
        return@runCatching (result as Number).toLong() > 0L
    }

    suspend fun existsLogForDate(habitId: String, date: LocalDate): Result<Boolean> = runCatching {
        val result = RoomCalls.performSuspending(
            dao.primary as WorkoutsDatabase_Impl,
            HabitLogDateQuery(dao, habitId, date)
        )
        return@runCatching (result as Number).toInt() > 0
    }

    fun getHabitLogsBetween(
        habitId: String,
        startDate: LocalDate,
        endDate: LocalDate
    ): MappedFlow {

        val sqlQuery =
            "SELECT * FROM habit_logs WHERE habitId = ? AND date BETWEEN ? AND ?"

        val query = SqlQuery.acquire(3, sqlQuery)

        val habitIdString = habitId
        query.bindString(1, habitIdString)

        // Dates are bound in the converter's string form
        val converters = dao.store as TypeConverters
        query.bindString(2, converters.formatDate(startDate))
        query.bindString(3, converters.formatDate(endDate))

        return MappedFlow(
            RoomCalls.createFlow(
                dao.primary as WorkoutsDatabase_Impl,
                false,
                arrayOf("habit_logs"),
                QueryReader(
                    dao,
                    query,
                    1)
            ),
            2
        )
    }
}
