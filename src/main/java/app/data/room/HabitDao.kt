package app.data.room

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters

/** DAO of the habits table; start dates are stored as ISO text through [converter]. */
class HabitDao(@JvmField val database: WorkoutsDatabase_Impl) {
    @JvmField val converter = TypeConverters(18)

    @JvmField val insertionAdapter = DbInsertAdapter(this, database, 0)

    /** Inserts or replaces the habits in one transaction. */
    fun insertAll(habits: List<DbHabit>) {
        // Throws if called from inside a suspending transaction, where a blocking transaction on
        // this thread is not allowed.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(habits)
            database.setTransactionSuccessful()
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls back, so a failed insert
            // leaves none of the habits written.
            database.endTransaction()
        }
    }
}
