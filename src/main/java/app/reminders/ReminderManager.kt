/*
 * Keeps stored reminder rows and the scheduler in step. Each mutating method writes through the
 * DAO first and only then schedules or cancels, so a DAO exception stops before the scheduler is
 * touched. Any exception ends up as a failed Result instead of propagating, and only activation
 * and deactivation log it. Activation reads the current row once, from the first value of the
 * DAO's flow, and branches on whether a one-off reminder is already past.
 */
package app.reminders

import app.alarm.task.DbReminder
import app.alarm.task.ReminderDao
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.logging.LogTrees
import reminders.scheduling.ReminderScheduler

class ReminderManager(
    val database: ReminderDao,
    private val repository: ReminderScheduler
) {

    fun getAllReminders(): Flow<List<DbReminder>> = database.observeReminders()


    suspend fun addReminder(reminder: DbReminder): Result<String?> {
        return try {
            // Ensure the reminder has a unique ID if not provided
            val reminderWithId = if (reminder.id.isBlank()) {
                reminder.copy(id = UUID.randomUUID().toString())
            } else {
                reminder
            }

            // If scheduling below throws, the row stays inserted although the caller receives a
            // failure.
            database.insertReminder(reminderWithId)
            repository.scheduleReminder(reminderWithId)
            Result.success(reminderWithId.id)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun deleteReminder(id: String): Result<Boolean> {
        return try {
            // The row is removed before the cancel, so a scheduler failure leaves nothing stored
            // but may leave a pending alarm.
            database.deleteReminder(id)
            repository.cancelReminder(id)
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun activateReminder(id: String): Result<Boolean> {
        return try {
            val reminder = database.observeReminder(id).first()
            if (reminder == null) {
                LogTrees.warn("Reminder $id not found for activation")
                // A missing reminder still reports success, so callers cannot tell it from a real
                // activation; only the warning records it.
                return Result.success(true)
            }
            val now = LocalDateTime.now()


            // Non-repeating reminders in the past are moved forward by whole days until they are no longer in the past
            if (!reminder.isRepeating && reminder.scheduledTime.isBefore(now)) {
                var adjustedTime = reminder.scheduledTime
                // Whole days keep the time of day. For example, 08:00 three days ago with now at
                // 10:00 today steps to today 08:00, still before now, then to tomorrow 08:00. A
                // time equal to now stops the loop.
                while (adjustedTime.isBefore(now)) {
                    adjustedTime = adjustedTime.plusDays(1)
                }
                val patchedReminder = reminder.copy(
                    scheduledTime = adjustedTime,
                    isActive = true,
                    updatedAt = LocalDateTime.now()
                )
                database.update(patchedReminder)
                repository.scheduleReminder(patchedReminder)
                LogTrees.info("Activated past non-repeating reminder ${reminder.id}, adjusted time from ${reminder.scheduledTime} to $adjustedTime")
                return Result.success(true)

            } else {
                // The stored row is changed through the database call, and the scheduler is given
                // a copy of the already-read reminder, not a fresh read.
                database.activateReminder(LocalDateTime.now(), id)
                val updatedReminder = reminder.copy(
                    isActive = true
                )
                // Repeating reminders, and one-off ones not yet past, are scheduled at their
                // stored time even if that time has passed.
                repository.scheduleReminder(updatedReminder)
                LogTrees.info("Activated reminder ${reminder.id}")
                return Result.success(true)
            }

        } catch (e: Exception) {
            LogTrees.error(e, "Failed to activate reminder $id")
            Result.failure(e)
        }
    }

    suspend fun deactivateReminder(id: String): Result<Boolean> {
        return try {
            val now = LocalDateTime.now()
            // No read happens first, so success does not show that the id existed.
            database.deactivateReminder(now, id)
            repository.cancelReminder(id)
            LogTrees.info("Deactivated reminder $id")
            Result.success(true)
        } catch (e: Exception) {
            LogTrees.error(e, "Failed to deactivate reminder $id")
            Result.failure(e)
        }
    }

    suspend fun dismissReminder(reminder: DbReminder): Result<Boolean> {
        return try {
            val updatedReminder = reminder.copy(updatedAt = LocalDateTime.now())
            database.update(updatedReminder)
            // An active reminder is rescheduled and an inactive one cancelled by id; both paths
            // report success.
            when (reminder.isActive) {
                true -> {
                    // The scheduler receives the original reminder, not the copy with the new
                    // updatedAt that was stored.
                    repository.scheduleReminder(reminder)
                    Result.success(true)
                }
                false -> {
                    repository.cancelReminder(reminder.id)
                    Result.success(true)
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    }


}
