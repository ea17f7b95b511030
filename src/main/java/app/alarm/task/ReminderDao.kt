/*
 * Wraps the holder's reminders table in Room calls. Reads come back as Flows that re-run their
 * query whenever the reminders table is invalidated. Writes go through CoroutinesRoom.execute with
 * its transaction flag set. Row mapping and the insert, update and activation statements live in
 * AlarmQueryTask, AlarmWriteTask and AlarmUpdateTask, which are picked by their trailing integer.
 */
package app.alarm.task

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import java.time.LocalDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import reminders.ReminderDao as AlarmDaoHolder

/**
 * Provides reactive queries for reminder changes, observing reminders by ID.
 */
class ReminderDao(val database: AlarmDaoHolder) {
    fun observeReminder(id: String): Flow<DbReminder?> {
        val holder = database
        // The argument count of 1 must match the single placeholder, which the next line fills at
        // index 1 with the id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM reminders WHERE id = ?", 1)
        query.bindString(1, id)
        val tables = arrayOf("reminders")
        // The trailing 1 here and the 0 in observeReminders select different AlarmQueryTask
        // variants, matching the single-row and list casts that follow.
        val task = AlarmQueryTask(holder, query, 1)
        // Re-emits whenever the reminders table changes
        val flow = CoroutinesRoom.createFlow(holder.database as WorkoutsDatabase_Impl, false, tables, task as Callable<DbReminder?>)
        return flow
    }

    fun observeReminders(): Flow<List<DbReminder>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM reminders", 0)
        val task = AlarmQueryTask(database, query, 0)
        return CoroutinesRoom.createFlow(database.database, false, arrayOf("reminders"), task as Callable<List<DbReminder>>)
    }

    suspend fun insertReminder(reminder: DbReminder) {
        // insertReminder passes 0 and update passes 1, so the two calls differ only in that
        // AlarmWriteTask argument.
        CoroutinesRoom.execute(database.database, true, AlarmWriteTask(database, reminder, 0))
    }

    suspend fun update(reminder: DbReminder) {
        CoroutinesRoom.execute(database.database, true, AlarmWriteTask(database, reminder, 1))
    }

    suspend fun activateReminder(updatedAt: LocalDateTime, id: String) {
        CoroutinesRoom.execute(database.database, true, AlarmUpdateTask(database, updatedAt, id, 0))
    }

    suspend fun deactivateReminder(updatedAt: LocalDateTime, id: String) {
        CoroutinesRoom.execute(database.database, true, AlarmUpdateTask(database, updatedAt, id, 1))
    }

    suspend fun deleteReminder(id: String) {
        CoroutinesRoom.execute(database.database, true, Callable {
            val statement = database.deleteStatement.acquire()
            statement.bindString(1, id)
            try {
                database.database.beginTransaction()
                // endTransaction commits only if setTransactionSuccessful was reached, so a
                // throwing delete rolls back; the outer finally still releases the shared
                // statement.
                try {
                    statement.executeUpdateDelete()
                    database.database.setTransactionSuccessful()
                } finally {
                    database.database.endTransaction()
                }
            } finally {
                database.deleteStatement.release(statement)
            }
        })
    }
}
