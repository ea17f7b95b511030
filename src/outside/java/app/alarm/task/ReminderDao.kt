package app.alarm.task

import J2.w_2

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

import userprofile.ReminderFlow

/**
 * Provides reactive queries for reminder changes, observing reminders by ID.
 */
class ReminderDao(val database: AlarmDaoHolder) {
    /**
     * The query binds the id as parameter 1, so the id is never spliced into the SQL text.
     */
    fun observeReminder(id: String): ReminderFlow {
        val holder = database
        val query = w_2.d(1, "SELECT * FROM reminders WHERE id = ?")
        query.b(1, id)
        val tables = arrayOf("reminders")
        val task = AlarmQueryTask(holder, query, 1)
        // Re-emits whenever the reminders table changes
        val flow = T4.e_2.t(holder.database as WorkoutsDatabase_Impl, false, tables, task)
        // Wraps the table-watching flow so callers receive reminders rather than raw query
        // results.
        return ReminderFlow(flow, 5)
    }
}
