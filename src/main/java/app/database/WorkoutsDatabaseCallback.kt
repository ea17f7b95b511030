package app.database

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker

/**
 * On the database's first creation, enqueues SeedDatabaseWorker to fill in the starter data.
 */
class WorkoutsDatabaseCallback(val context: Context) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        // onCreate runs only when the database is first created, not on every open, so seeding is
        // enqueued once per new database.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(SeedDatabaseWorker::class.java))
    }
}
