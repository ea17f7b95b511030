/*
 * Saves habits to a Firebase Realtime Database under users/<user id>/habits and loads them back.
 * Each method first gets the current user: a failed lookup returns failure, and a null or
 * anonymous user returns success with nothing written or read. Any database exception is caught
 * and returned as failure instead of being thrown.
 */
package app.habit.sync2

import app.auth.FirebaseAccountManager
import app.habit.model.Habit
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class HabitRemoteDataSource(
    private val userProvider: FirebaseAccountManager,
    private val database: FirebaseDatabase,
) {
    suspend fun saveHabit(habit: Habit): Result<Unit> {
        // A failed user lookup is passed on as is
        val user = userProvider.getUser().getOrElse { return Result.failure(it) }
        if (user == null || user.isAnonymous) {
            Timber.i("Anonymous users cannot add habits remotely")
            return Result.success(Unit)
        }

        return try {
            // Writing at the path keyed by habit id replaces any earlier value there, so saving
            // the same habit again overwrites it instead of adding a copy.
            val tree = database.getReference("users/${user.id}/habits/${habit.id}")
            tree.setValue(habit).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadHabits(): Result<List<Habit>> {
        val user = userProvider.getUser().getOrElse { return Result.failure(it) }
        if (user == null || user.isAnonymous) {
            Timber.i("Anonymous users have no remote data")
            return Result.success(emptyList())
        }

        return try {
            val habits = arrayListOf<Habit>()
            val tree = database.getReference("users/${user.id}/habits")
            val snapshot = tree.get().await()
            // Children that map to null are skipped, and a node with no children gives an empty
            // list.
            snapshot.children.forEach { child ->
                child.getValue(Habit::class.java)?.let { habit ->
                    habits += habit
                }
            }

            Result.success(habits)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
