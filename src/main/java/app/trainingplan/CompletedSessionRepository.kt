/*
 * Reads and writes completed workout sessions through Room, casting the DAO's untyped store to
 * WorkoutsDatabase_Impl for each call and copying the five session fields, in order, between the
 * domain and entity types.
 */
package app.trainingplan

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.workout.CompletedWorkoutSession
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

class CompletedSessionRepository(
    val completedSessionDao: ViewModelProviderCache,
) {
    suspend fun loadCompletedSessions(): List<CompletedWorkoutSession> {
        // No bind arguments; the newest completedAt comes first in the list.
        val queryWithArgs = RoomSQLiteQuery.acquire("SELECT * FROM completed_workout_sessions ORDER BY completedAt DESC", 0)
        val cancellationSignal = CancellationSignal()
        val dbCancellationSignal = cancellationSignal

        // Runs outside a transaction with a cancellation signal; the untyped result is cast to a
        // list of entities before mapping.
        @Suppress("UNCHECKED_CAST")
        return (CoroutinesRoom.execute(
            completedSessionDao.store as WorkoutsDatabase_Impl,
            false,
            dbCancellationSignal,
            SessionListQuery(completedSessionDao, queryWithArgs, 0)
        ) as List<CompletedWorkoutSessionEntity>).map { entity: CompletedWorkoutSessionEntity ->
            CompletedWorkoutSession(
                entity.id,
                entity.sessionId,
                entity.completedAt,
                entity.plannedWorkoutId,
                entity.notes
            )
        };
    }

    suspend fun saveCompletedSession(session: CompletedWorkoutSession) {
        // Runs in a transaction; delete differs only by passing 1 instead of 0 as the last
        // SessionWriteTask argument.
        CoroutinesRoom.execute(completedSessionDao.store as WorkoutsDatabase_Impl, true, SessionWriteTask(completedSessionDao, session.toEntity(), 0))
    }

    suspend fun delete(session: CompletedWorkoutSession) {
        CoroutinesRoom.execute(completedSessionDao.store as WorkoutsDatabase_Impl, true, SessionWriteTask(completedSessionDao, session.toEntity(), 1))
    }

    private fun CompletedWorkoutSession.toEntity() =
        CompletedWorkoutSessionEntity(id, sessionId, completedAt, plannedWorkoutId, notes)
}
