package workoutdata

import app.data.room.DbInsertAdapter
import app.workout3.WorkoutEntity
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

/** DAO of the workouts table. */
class WorkoutDao(@JvmField val database: WorkoutsDatabase_Impl) {
    @JvmField val insertionAdapter = DbInsertAdapter(this, database, 4)

    /** Inserts the workouts in one transaction; an id of 0 gets a generated id. */
    fun insertAll(workouts: List<WorkoutEntity>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(workouts)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
