package app.trainingplan

import app.data.room.DbInsertAdapter
import app.db.DatabaseStatement
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters

/** DAO of the completed_workout_sessions table: the database, its insert and deletion adapters. */
class ViewModelProviderCache {
    var cachedKey: Any? = null
    var cache: Any? = null
    val store: Any
    val factory: Any

    constructor(a: WorkoutsDatabase_Impl) {
        cachedKey = TypeConverters(16)
        store = a
        factory = DbInsertAdapter(this, a, 5)
        cache = DatabaseStatement(a, 4)
    }
}
