/*
 * Saves, loads and deletes habit logs in a Firebase Realtime Database under users/<user
 * id>/logs/<habit id>/<date>, so each habit holds at most one log per date. Every method first
 * gets the current user: a failed lookup returns failure, and a null or anonymous user returns
 * success with no remote work, with an empty list for loads. Database exceptions are caught and
 * returned as failure.
 */
package app.habit.sync2

import app.auth.FirebaseAccountManager
import app.habit.model.HabitLog
import com.google.firebase.database.FirebaseDatabase
import java.time.LocalDate
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class LogRemoteDataSource(
    private val userProvider: FirebaseAccountManager,
    private val database: FirebaseDatabase,
) {
    suspend fun saveLog(log: HabitLog): Result<Unit> {
        val user = userProvider.getUser().getOrElse { return Result.failure(it) }
        if (user == null || user.isAnonymous) {
            Timber.i("Anonymous users cannot log habits remotely")
            return Result.success(Unit)
        }

        return try {
            // The date's string form is the last path key, so a second log for the same habit and
            // date replaces the first.
            val tree = database.getReference("users/${user.id}/logs/${log.habitId}/${log.date}")
            tree.setValue(log).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadLogs(habitId: String): Result<List<HabitLog>> {
        val user = userProvider.getUser().getOrElse { return Result.failure(it) }
        // Unlike the other methods, this skip is not logged.
        if (user == null || user.isAnonymous) return Result.success(emptyList())

        return try {
            val logs = arrayListOf<HabitLog>()
            val tree = database.getReference("users/${user.id}/logs/$habitId")
            val snapshot = tree.get().await()
            // Entries that map to null are dropped from the result.
            snapshot.children.forEach { child ->
                child.getValue(HabitLog::class.java)?.let { log ->
                    logs += log
                }
            }

            Result.success(logs)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteLog(habitId: String, date: LocalDate): Result<Unit> {
        val user = userProvider.getUser().getOrElse { return Result.failure(it) }
        if (user == null || user.isAnonymous) {
            Timber.i("Anonymous users cannot delete habits remotely")
            return Result.success(Unit)
        }

        return try {
            // This path must match the one built in saveLog, or the delete misses the stored log.
            val tree = database.getReference("users/${user.id}/logs/$habitId/$date")
            tree.removeValue().await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
