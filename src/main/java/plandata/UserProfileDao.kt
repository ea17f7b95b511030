package plandata

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.room.DbInsertAdapter
import app.profile.UserProfileEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters
import java.util.concurrent.Callable

/** DAO of the user_profile table; maps are stored as JSON and the date as ISO text. */
class UserProfileDao(@JvmField val database: WorkoutsDatabase_Impl) {
    @JvmField val jsonHelper = TypeConverters(23)

    @JvmField val dateHelper = TypeConverters(18)

    @JvmField val insertionAdapter = DbInsertAdapter(this, database, 3)

    /** Inserts or replaces the profile row in one transaction. */
    fun insert(profile: UserProfileEntity) {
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
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM user_profile LIMIT 1", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false)
            try {
                if (!cursor.moveToFirst()) return@Callable null
                val gson = jsonHelper.delegate as Gson
                val mapType = object : TypeToken<Map<String, Int>>() {}.type
                UserProfileEntity(
                    cursor.getString(getColumnIndexOrThrow(cursor, "userId")),
                    cursor.getString(getColumnIndexOrThrow(cursor, "name")),
                    gson.fromJson<Map<String, Int>>(cursor.getString(getColumnIndexOrThrow(cursor, "goals")), mapType),
                    gson.fromJson<Map<String, Int>>(cursor.getString(getColumnIndexOrThrow(cursor, "currentMaxReps")), mapType),
                    dateHelper.parseDate(cursor.getString(getColumnIndexOrThrow(cursor, "createdAt")))
                )
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }
}
