package app.trainingplan

import android.os.CancellationSignal
import app.workout.CompletedWorkoutSession
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

class CompletedSessionRepository(
    private val dao: ViewModelProviderCache,
) {
    suspend fun loadCompletedSessions(): List<CompletedWorkoutSession> {
        // Newest sessions first; the query takes zero arguments.
        val queryWithArgs = J2.w_2.d(0, "SELECT * FROM completed_workout_sessions ORDER BY completedAt DESC")
        val cancellationSignal = CancellationSignal()
        val dbCancellationSignal = cancellationSignal

        // Runs the query on the database held by the provider cache and maps each entity
        // field-for-field to the domain session, keeping the query order.
        return T4.e_2.y(
            dao.store as WorkoutsDatabase_Impl,
            false,
            dbCancellationSignal,
            SessionListQuery(dao, queryWithArgs, 0)
        ).map { entity: CompletedWorkoutSessionEntity ->
            CompletedWorkoutSession(
                entity.id,
                entity.sessionId,
                entity.completedAt,
                entity.plannedWorkoutId,
                entity.notes
            )
        };
    }
}
