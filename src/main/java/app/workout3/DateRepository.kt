package app.workout3

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.room.DbInsertAdapter
import app.data.room.EntityUpdateAdapters
import app.db.DatabaseStatement
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters
import android.content.res.Resources
import app.notification.ScheduleReminderCoroutine
import app.settings4.PreferenceStore
import model.ReminderEntry
import stats.StatsHelper
import usecase.ScheduleNotification
import java.util.Calendar
import java.util.Date

/**
 * The four fields are untyped, and each constructor fills them with different objects. Every
 * method casts them back, so a method works only on an instance built by the constructor whose
 * types it expects. For example, the workout queries need the database in source and the insert
 * adapter in state.
 */
class DateRepository {
    val source: Any?
    var state: Any?
    var items: Any?
    val owner: Any?

    /** Reads every workout, newest first. */
    fun getAllWorkouts(): ArrayList<WorkoutEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM workouts ORDER BY created DESC", 0)
        val database: RoomDatabase = source as WorkoutsDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = query(database, query, false)
        val result = try {
            // Column positions are resolved once, before the loop, rather than for every row.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val iconIdIndex = getColumnIndexOrThrow(cursor, "iconId")
            val readyTimeIndex = getColumnIndexOrThrow(cursor, "readyTime")
            val goTimeIndex = getColumnIndexOrThrow(cursor, "goTime")
            val restTimeIndex = getColumnIndexOrThrow(cursor, "restTime")
            val numberOfSetsIndex = getColumnIndexOrThrow(cursor, "numberOfSets")
            val createdIndex = getColumnIndexOrThrow(cursor, "created")
            val lastUseIndex = getColumnIndexOrThrow(cursor, "lastUse")
            val list = ArrayList<WorkoutEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getInt(idIndex)
                // A null name or iconId stays null here; toWorkout substitutes the defaults later.
                val name = if (cursor.isNull(nameIndex))
                    null
                else cursor.getString(nameIndex)
                val iconId = if (cursor.isNull(iconIdIndex))
                    null
                else cursor.getString(iconIdIndex)
                val readyTime = cursor.getLong(readyTimeIndex)
                val goTime = cursor.getLong(goTimeIndex)
                val restTime = cursor.getLong(restTimeIndex)
                val numberOfSets = cursor.getInt(numberOfSetsIndex)
                // A null created or lastUse aborts the whole read with an exception, and no
                // partial list is returned.
                val created = TypeConverters.fromTimestamp(
                    if (cursor.isNull(createdIndex)) null else cursor.getLong(createdIndex)
                ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                val lastUse = TypeConverters.fromTimestamp(
                    if (cursor.isNull(lastUseIndex)) null else cursor.getLong(lastUseIndex)
                ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                list.add(
                    WorkoutEntity(
                        id,
                        name,
                        iconId,
                        readyTime,
                        goTime,
                        restTime,
                        numberOfSets,
                        created,
                        lastUse
                    )
                )
            }
            list
        } finally {
            // This runs on success and on any exception, so the cursor is closed and query.release() is
            // called either way.
            cursor.close()
            query.release()
        }
        return result
    }

    /** Inserts the workouts in one transaction; an id of 0 gets a generated id. */
    fun insertAll(workouts: List<WorkoutEntity>) {
        val database = source as WorkoutsDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (state as DbInsertAdapter).insert(workouts)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun addOnlyToDatabase(workout: WorkoutEntity) = insertAll(listOf(workout))

    /** Deletes the workout's row by its id. */
    fun deleteOnlyFromDatabase(workout: WorkoutEntity) {
        val database = source as WorkoutsDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (owner as DatabaseStatement).handle(workout)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    constructor(database: WorkoutsDatabase_Impl) {
        items = TypeConverters(15)
        source = database
        state = DbInsertAdapter(this, database, 4)
        owner = DatabaseStatement(database, 3)
        EntityUpdateAdapters(this, database, 2)
    }

    /**
     * The four values are stored as given, and any of them may be null.
     */
    constructor(first: Int?, second: Int?, third: Int?, fourth: Int?) {
        source = first
        state = second
        items = third
        owner = fourth
    }

    /**
     * The tracker reminder's notifier (settings' notifier): texts from [resources], the reminder
     * date in [settingsRepository], the local notifications through [statsHelper] and [appScope].
     */
    constructor(
        resources: Resources?,
        settingsRepository: PreferenceStore,
        statsHelper: StatsHelper?,
        appScope: ScheduleNotification?,
    ) {
        source = resources
        state = settingsRepository
        items = statsHelper
        owner = appScope
    }

    val label: Resources get() = source as Resources
    val preferenceStore: PreferenceStore get() = state as PreferenceStore
    val statsHelper: StatsHelper get() = items as StatsHelper

    /** Stores [notification] and sets the alarm of the next one. */
    suspend fun scheduleNotification(notification: ReminderEntry) = (owner as ScheduleNotification)(notification)

    /** Sets the daily tracker reminder at [date]'s time (the next such time from now on). */
    suspend fun schedule(date: Date) = ScheduleReminderCoroutine(this, date)()

    companion object {
        /**
         * Moves [next] forward one day at a time until it lies in the future,
         * giving up after 1000 steps.
         */
        @JvmStatic
        fun nextFutureTime(iterations: Int, next: Date): Date {

            // Callers start iterations at 0. A date equal to now is not after it, so it is moved
            // on. At 1000 steps the date is returned even if it is still past, which also caps the
            // recursion depth.
            if (next.after(Date()) || iterations >= 1000)
                return next

            val calNext = Calendar.getInstance()
            calNext.timeInMillis = next.time
            // Adding 1440 minutes adds exactly 24 hours of elapsed time, so the local clock time
            // can move by an hour across a daylight-saving change. For example, yesterday 08:00
            // with now at today 09:00 gives today 08:00, which is still past, then tomorrow 08:00.
            calNext.add(Calendar.MINUTE, 1440)

            return nextFutureTime(iterations + 1, calNext.time)
        }
    }
}
