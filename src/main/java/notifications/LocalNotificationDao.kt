/*
 * Stores, deletes and takes due rows of the local notification table on the workouts database.
 * insert binds a row's eleven fields through its own insertion adapter; deleteByType and
 * takeDueNotifications each borrow a shared delete statement, bind one text argument, run it in a
 * transaction and release it. takeDueNotifications reads the due rows first, closes its cursor,
 * and only then runs the delete, returning the rows read.
 */
package notifications

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.room.DeleteAndUpdateStatements
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import localnotification.LocalNotification

/** DAO of the local_notification table. */
class LocalNotificationDao(@JvmField val database: WorkoutsDatabase_Impl) {
    /**
     * Both statements come from a shared pool: each use must acquire, bind and then release its
     * statement.
     */
    @JvmField val deleteStatement = DeleteAndUpdateStatements(database, 2)
    @JvmField val deleteTypeStatement = DeleteAndUpdateStatements(database, 6)

    /**
     * The SQL's column order must match the order of values in bind below.
     */
    @JvmField val insertAdapter = object : EntityInsertionAdapter<LocalNotification>(database) {
        override fun createQuery() =
            "INSERT INTO `local_notification` (`_id`,`type`,`subtype`,`scheduledTime`,`iteration`,`repeatingSettings`,`contentId`,`data1`,`data2`,`data3`,`data4`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LocalNotification) {
            val values = listOf(
                entity.id, entity.type, entity.subtype, entity.scheduledTime, entity.iteration,
                entity.repeatingSettings, entity.contentId, entity.data1, entity.data2, entity.data3, entity.data4
            )
            // SQLite placeholders count from 1, so the value at list index 0 (id) goes to
            // placeholder 1 and data4, index 10, to placeholder 11.
            values.forEachIndexed { i, value ->
                when (value) {
                    null -> statement.bindNull(i + 1)
                    is Long -> statement.bindLong(i + 1, value)
                    is Int -> statement.bindLong(i + 1, value.toLong())
                    else -> statement.bindString(i + 1, value as String)
                }
            }
        }
    }

    fun insert(notification: LocalNotification) {
        // Room's guard that fails fast when this blocking call runs inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(notification)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Deletes every notification of [type]. */
    fun deleteByType(type: String) {
        database.assertNotSuspendingTransaction()
        // The statement is bound before the transaction starts and released in the outer finally,
        // even if beginTransaction throws.
        val delete = deleteTypeStatement.acquire()
        delete.bindString(1, type)
        try {
            database.beginTransaction()
            try {
                delete.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteTypeStatement.release(delete)
        }
    }

    /** Reads the notifications scheduled at or before [time], then deletes them. */
    fun takeDueNotifications(time: String): List<LocalNotification> {
        // The time is bound as the text it was given; the rest of the query is fixed.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM local_notification WHERE scheduledTime <= ?", 1)
        statement.bindString(1, time)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false)
        val rows = ArrayList<LocalNotification>()
        try {
            // Indexes are looked up once by name; text(i) and long(i) then read by position in
            // this list, and SQL NULL comes back as null.
            val columns = listOf("_id", "type", "subtype", "scheduledTime", "iteration", "repeatingSettings",
                "contentId", "data1", "data2", "data3", "data4").map { getColumnIndexOrThrow(cursor, it) }
            while (cursor.moveToNext()) {
                fun text(i: Int) = if (cursor.isNull(columns[i])) null else cursor.getString(columns[i])
                fun long(i: Int) = if (cursor.isNull(columns[i])) null else cursor.getLong(columns[i])
                rows.add(
                    LocalNotification(
                        long(0), text(1), text(2), long(3), long(4)?.toInt(), text(5),
                        text(6), text(7), text(8), text(9), text(10)
                    )
                )
            }
        } finally {
            cursor.close()
            statement.release()
        }
        // The delete runs only after the cursor is closed, in its own transaction, with the same
        // time as its only argument.
        val delete = deleteStatement.acquire()
        delete.bindString(1, time)
        try {
            database.beginTransaction()
            try {
                delete.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteStatement.release(delete)
        }
        // Reached only when the delete succeeded; if it throws, the rows already read are not
        // returned.
        return rows
    }
}
