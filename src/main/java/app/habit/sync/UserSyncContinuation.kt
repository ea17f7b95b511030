/*
 * Gates the log sync on the user. A failed user lookup is logged and returned as the failure, and
 * a null or anonymous user ends in success with no sync. Any other user runs
 * HabitRepository.syncHabitLogs, and its result is returned.
 */
package app.habit.sync

import app.logging.LogTrees

class UserSyncContinuation(private val syncManager: HabitRepository) {

    suspend fun invoke(): Result<Unit> {
        val userResult = syncManager.accountManager.getUser()
        if (userResult.isFailure) {
            val error = userResult.exceptionOrNull()!!
            LogTrees.debug(error, "HabitLogSyncManagerImpl- Failed to fetch user")
            return Result.failure(error)
        }
        val user = userResult.getOrNull()
        return if (user == null || user.isAnonymous) {
            Result.success(Unit)
        } else {
            HabitRepository.syncHabitLogs(syncManager)
        }
    }

}
