package plandata

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.data.room.DbInsertAdapter
import app.profile.UserProfileEntity
import app.workouts.query.WorkoutLoader
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters

/** DAO of the user_profile table; maps are stored as JSON and the date as ISO text. */
class UserProfileDao(@JvmField val database: WorkoutsDatabase_Impl) {
    @JvmField val jsonHelper = TypeConverters(23)

    @JvmField val dateHelper = TypeConverters(18)

    @JvmField val insertionAdapter = DbInsertAdapter(this, database, 3)

    /** Inserts or replaces the profile row in one transaction. */
    fun insert(profile: UserProfileEntity) {
        // The insert commits only if the adapter returns; a throw rolls it back.
        database.beginTransaction()
        try {
            insertionAdapter.insert(profile)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** The stored profile, or null when none is stored; only the first row is read. */
    suspend fun getUserProfile(): UserProfileEntity? {
        // LIMIT 1 with no ORDER BY: with several rows, which one comes back is not fixed.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM user_profile LIMIT 1", 0)
        // A plain read outside any transaction, stopped if the coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), WorkoutLoader(this, statement, 0))
    }
}
