package habitdata

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import app.data.room.DeleteAndUpdateStatements
import convert.TypeConverters

/** DAO of the habit_logs table; dates are stored as ISO text through [converter]. */
class HabitLogDao(@JvmField val database: WorkoutsDatabase_Impl) {
    @JvmField val converter = TypeConverters(18)

    @JvmField val statements = DeleteAndUpdateStatements(database, 1)
}
