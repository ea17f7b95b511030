package habitdata

import app.data.room.DbInsertAdapter
import app.data.room.DeleteAndUpdateStatements
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters

/** DAO of the habit_logs table; dates are stored as ISO text through [converter]. */
class HabitLogDao(@JvmField val database: WorkoutsDatabase_Impl) {
    @JvmField val converter = TypeConverters(18)

    @JvmField val insertionAdapter = DbInsertAdapter(this, database, 1)

    /**
     * A shared statement: each caller acquires it and must release it, as HabitLogDateQuery does.
     */
    @JvmField val deleteStatement = DeleteAndUpdateStatements(database, 1)
}
