/*
 * Implements [HabitSyncManager] by running [FetchHabitsBlock] on the IO dispatcher. It also offers
 * a merge step that reads the remote habits and then the first local emission, combining them into
 * one list by id.
 */
package app.habit.sync

import app.auth.FirebaseAccountManager
import app.data.room.HabitLocalDataSource
import app.habit.model.Habit
import app.habit.sync2.HabitRemoteDataSource
import habits.HabitSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class HabitRepository2(
    val localSource: HabitLocalDataSource,
    val remoteSource: HabitRemoteDataSource,
    val dispatcher: FirebaseAccountManager
) : HabitSyncManager {
    override suspend fun sync(): Result<Unit> =
        withContext(Dispatchers.IO) { FetchHabitsBlock(this@HabitRepository2).run() }

    /**
     * Fetches remote habits, merges them with the local ones by id keeping the newer copy,
     * and hands the result to [SyncDiffBlock].
     */
    suspend fun mergeHabits(): Result<Unit> {
        val remoteResult = remoteSource.loadHabits()
        val local = localSource.observeHabits().first().orEmpty()
        // Any remote error is replaced by a generic exception, so the original cause is not
        // returned.
        val remote = remoteResult.getOrElse {
            return Result.failure(Exception("Failed to fetch remote habits."))
        }
        // The map only supplies the union of ids, and every id comes from one side, so the when
        // never yields null. Duplicates within a list resolve to the last entry with that id.
        val merged = (local + remote).associateBy { it.id }.mapNotNull {
            val l = local.lastOrNull { l -> it.key == l.id }
            val r = remote.lastOrNull { r -> it.key == r.id }
            when {
                l == null -> r
                r == null -> l
                // Ties go to the local copy: local 5 against remote 5 keeps local, while local 3
                // against remote 5 takes remote.
                l.updatedAt >= r.updatedAt -> l
                else -> r
            }
        }
        coroutineScope(SyncDiffBlock(merged, local, remote, this@HabitRepository2, null) as suspend CoroutineScope.() -> Any?)
        return Result.success(Unit)
    }
}
