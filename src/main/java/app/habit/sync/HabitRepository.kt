package app.habit.sync

import app.auth.FirebaseAccountManager
import app.data.room.HabitLogLocalDataSource
import app.habit.model.HabitLog
import app.habit.sync2.LogRemoteDataSource
import habits.HabitLogSyncManager
import habits.HabitRepositoryContract
import java.time.LocalDate
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * Brings the habit logs on the device and in the cloud into line for a signed-in user.
 */
class HabitRepository(
    val habitRepository: HabitRepositoryContract,
    val localSource: HabitLogLocalDataSource,
    val uploader: LogRemoteDataSource,
    val accountManager: FirebaseAccountManager
) : HabitLogSyncManager {

    override suspend fun sync(): Result<Unit> = UserSyncContinuation(this).invoke()

    companion object {
        /**
         * For each habit, uploads the logs of the last year found only on the device and saves the
         * logs found only in the cloud. A failed remote read fails the sync.
         */
        suspend fun syncHabitLogs(repository: HabitRepository): Result<Unit> {
            val today = LocalDate.now()
            val local = LinkedHashMap<String, HabitLog>()
            val remote = LinkedHashMap<String, HabitLog>()
            for (habit in repository.habitRepository.getHabits().first()) {
                val remoteLogs = repository.uploader.loadLogs(habit.id).getOrElse { return Result.failure(it) }
                    .associateBy { "${it.habitId}/${it.date}" }
                val localLogs = repository.localSource
                    .getHabitLogsBetween(habit.id, today.minusYears(1).plusDays(1), today).first()
                    .associateBy { "${it.habitId}/${it.date}" }
                localLogs.filterKeys { it !in remoteLogs }.toMap(local)
                remoteLogs.filterKeys { it !in localLogs }.toMap(remote)
            }
            coroutineScope(SyncBothBlock(local, repository, remote, null) as suspend CoroutineScope.() -> Any?)
            return Result.success(Unit)
        }
    }
}
