/*
 * Reads the signed-in user's activity records from the realtime database and turns each child into
 * an [ActivityEntry], taking the date from the child's key and the state from its state field.
 * With no user it returns an empty success, and any thrown error is logged and returned as a
 * failure.
 */
package app.habit.sync

import app.habit.model.ActivityEntry
import app.habit.model.ActivityState
import app.logging.LogTrees
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.tasks.await

class ActivityHistoryLoader(private val repository: HabitRepository3) {

    suspend fun load(): Result<List<ActivityEntry>> = try {
        val user = repository.firebaseAuthManager.getUser().getOrNull()
            ?: return Result.success(emptyList())

        val snapshot = repository.database
            .child("users")
            .child(user.id)
            .child("user_data")
            .child("activities")
            .get().await()

        val entries = snapshot.children.mapNotNull { doc ->
            val key = doc.key ?: return@mapNotNull null
            // A missing state field counts as the EMPTY name, and a name that matches no
            // [ActivityState] also falls back to EMPTY below.
            val stateStr = doc.child("state").getValue(String::class.java) ?: ActivityState.EMPTY.name
            // The key must be an ISO yyyy-MM-dd date taken at midnight in the device zone; a key
            // that fails to parse drops only that child.
            val instant = try {
                val dt = LocalDate.parse(key)
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                dt
            } catch (e: Exception) {
                return@mapNotNull null
            }
            ActivityEntry(
                state = ActivityState.entries.firstOrNull { it.name == stateStr }
                    ?: ActivityState.EMPTY,
                date = Date.from(instant)
            )
        }
        Result.success(entries)
    } catch (e: Exception) {
        LogTrees.tree.logException(e)
        Result.failure(e)
    }
}
