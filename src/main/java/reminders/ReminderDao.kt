package reminders

import app.data.room.DbInsertAdapter
import app.data.room.DeleteAndUpdateStatements
import app.data.room.EntityUpdateAdapters
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

/** DAO of the reminders table; app.alarm.task.ReminderDao runs its statements. */
class ReminderDao(@JvmField val database: WorkoutsDatabase_Impl) {
    /**
     * Each adapter and statement holder is built once per DAO and kept in a field, so callers
     * reuse it. Each gets a distinct kind number.
     */
    @JvmField val insertAdapter = DbInsertAdapter(this, database, 2)

    @JvmField val deleteOrUpdateAdapter = EntityUpdateAdapters(this, database, 1)

    @JvmField val deleteStatement = DeleteAndUpdateStatements(database, 7)

    // AlarmUpdateTask kind 0 (isActive = 1) and kind 1 (isActive = 0)
    @JvmField val deleteStatements = DeleteAndUpdateStatements(database, 8)

    @JvmField val updateStatements = DeleteAndUpdateStatements(database, 9)
}
