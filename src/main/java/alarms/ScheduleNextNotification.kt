/*
 * Finds the earliest pending local notification and sets one exact wake-up alarm for it, replacing
 * any alarm this code set before. `run` goes through four steps in order. It checks the
 * exact-alarm permission, cancels the existing broadcast, reads every `local_notification` row
 * through a raw Room cursor and maps the rows to domain objects, then schedules the earliest one.
 * It relies on fields of the shared `AlarmScheduler` having concrete types: `alarmManager` is cast
 * to `AlarmManager`, `appContext` to `AppContextHolder`, and `statsHelper` to `StatsHelper`.
 */
package alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.logging.LogTrees
import appcontext.AppContextHolder
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import com.melrelia.tabits.presentation.platform.receiver.LocalNotificationsReceiver
import localnotification.LocalNotification
import localnotification.LocalNotificationRepository
import scheduling.AlarmScheduler
import stats.StatsHelper
import java.util.ArrayList
import java.util.Date
import kotlin.math.max

/**
 * Computes and schedules the next platform alarm for local notifications.
 *
 * ## Key Behavior
 * - Queries all `LocalNotification` records and picks the earliest scheduled time.
 * - Cancels any existing alarm before scheduling the new one.
 * - Checks the exact alarm permission on Android 12+ (`canScheduleExactAlarms`).
 * - Never schedules the alarm earlier than 5 seconds from now.
 */
class ScheduleNextNotification(val dependencies: AlarmScheduler) {

    /**
     * The permission check comes before the cancel, so when exact alarms are not allowed it
     * returns with any alarm set earlier still in place.
     */
    suspend fun run() {
        var errorTypeMessage =
            "Can not schedule alarms"
        // `canScheduleExactAlarms` exists only from API 31 (S), and the short-circuiting `&&`
        // keeps older devices from calling it.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !(dependencies.alarmManager as AlarmManager).canScheduleExactAlarms()
        ) {
            LogTrees.warn(errorTypeMessage)
            return
        }

        val cancelContext = (dependencies.appContext as AppContextHolder).context
        // This PendingIntent is built only so it can be cancelled. It matches the one scheduled
        // below because it uses the same receiver class and request code, and Intent extras play
        // no part in that match, so the `0L` time has no effect.
        val alarmIntent: PendingIntent =
            Intent(
                cancelContext,
                LocalNotificationsReceiver::class.java
            ).let { intent ->
                intent.putExtra(
                    "LocalNotificationsReceiver.EXTRA_SCHEDULED_TIME",
                    0L
                )
                // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent before a new one
                // is made, and from Android 12 a mutability flag has to be given.
                PendingIntent.getBroadcast(
                    cancelContext,
                    1,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT + PendingIntent.FLAG_IMMUTABLE
                )
            }

        val alarmManager = dependencies.alarmManager as AlarmManager
        // The cancel happens before the table is read, so if the table is empty or no row maps, no
        // alarm is left set.
        alarmManager.cancel(alarmIntent)

        val repository = (dependencies.statsHelper as StatsHelper).repository as LocalNotificationRepository
        // Has no WHERE or ORDER BY, so every row is loaded and the earliest one is chosen in
        // memory.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM local_notification", 0)
        val database = repository.dao.database as WorkoutsDatabase_Impl
        // This is Room's guard against running this blocking query inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false)
        val rows: ArrayList<LocalNotification>
        try {
            // Each lookup throws if the column is missing, and the `finally` below still closes
            // the cursor.
            val idIndex = getColumnIndexOrThrow(cursor, "_id")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val subtypeIndex = getColumnIndexOrThrow(cursor, "subtype")
            val scheduledTimeIndex = getColumnIndexOrThrow(cursor, "scheduledTime")
            val iterationIndex = getColumnIndexOrThrow(cursor, "iteration")
            val repeatingSettingsIndex = getColumnIndexOrThrow(cursor, "repeatingSettings")
            val contentIdIndex = getColumnIndexOrThrow(cursor, "contentId")
            val data1Index = getColumnIndexOrThrow(cursor, "data1")
            val data2Index = getColumnIndexOrThrow(cursor, "data2")
            val data3Index = getColumnIndexOrThrow(cursor, "data3")
            val data4Index = getColumnIndexOrThrow(cursor, "data4")
            rows = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // Each column is checked for SQL NULL first, so a NULL reaches the entity as null
                // instead of a default number.
                val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                val type = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                val subtype = if (cursor.isNull(subtypeIndex)) null else cursor.getString(subtypeIndex)
                val scheduledTime = if (cursor.isNull(scheduledTimeIndex)) null else cursor.getLong(scheduledTimeIndex)
                val iteration = if (cursor.isNull(iterationIndex)) null else cursor.getInt(iterationIndex)
                val repeatingSettings = if (cursor.isNull(repeatingSettingsIndex)) null else cursor.getString(repeatingSettingsIndex)
                val contentId = if (cursor.isNull(contentIdIndex)) null else cursor.getString(contentIdIndex)
                val data1 = if (cursor.isNull(data1Index)) null else cursor.getString(data1Index)
                val data2 = if (cursor.isNull(data2Index)) null else cursor.getString(data2Index)
                val data3 = if (cursor.isNull(data3Index)) null else cursor.getString(data3Index)
                val data4 = if (cursor.isNull(data4Index)) null else cursor.getString(data4Index)
                rows.add(
                    LocalNotification(
                        id,
                        type,
                        subtype,
                        scheduledTime,
                        iteration,
                        repeatingSettings,
                        contentId,
                        data1,
                        data2,
                        data3,
                        data4
                    )
                )
            }
        } finally {
            // Runs on success and on failure. It frees the cursor and returns the statement to
            // Room's pool.
            cursor.close()
            statement.release()
        }

        // Rows that cannot be mapped to a notification are skipped.
        val notifications = rows.mapNotNull { repository.mapper.toDomain(it) }

        // Returns null for an empty list. When two times are equal, the first one in row order
        // wins.
        val next = notifications.minByOrNull { it.time }

        if (next == null) {
            LogTrees.warn("No next notification scheduled")
            return
        }
        LogTrees.debug("Next notification scheduled at ${Date(next.time)}")

        // Keeps the alarm at least 5 seconds in the future. With a `next.time` one minute in the
        // past, the alarm fires at now+5000 ms. With a time ten minutes ahead, it fires at that
        // time unchanged.
        val nextNotificationTime = max(next.time, Date().time + 5000)
        // The extra carries the notification's own time, not the clamped fire time, so the
        // receiver sees the time that was stored.
        val scheduledTime = next.time
        val scheduleContext = (dependencies.appContext as AppContextHolder).context
        val alarmIntentWithScheduledTime: PendingIntent =
            Intent(
                scheduleContext,
                LocalNotificationsReceiver::class.java
            ).let { intent ->
                intent.putExtra(
                    "LocalNotificationsReceiver.EXTRA_SCHEDULED_TIME",
                    scheduledTime
                )
                // Uses the same receiver and request code as the cancel-only intent, so
                // FLAG_CANCEL_CURRENT replaces it.
                PendingIntent.getBroadcast(
                    scheduleContext,
                    1,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT + PendingIntent.FLAG_IMMUTABLE
                )
            }

        try {
            // RTC_WAKEUP wakes the device at a wall-clock time, and this call also fires while the
            // device is idle in Doze.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                nextNotificationTime,
                alarmIntentWithScheduledTime
            )
        } catch (e: SecurityException) {
            // The exception is logged and swallowed. The old alarm was already cancelled, so no
            // alarm stays pending.
            LogTrees.error(e, "SecurityException when scheduling system alarm")
        }
    }
}
