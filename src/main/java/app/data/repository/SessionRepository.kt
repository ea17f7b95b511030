/*
 * Exposes loading, saving and deleting completed workout sessions from a local data source as
 * suspend functions. Each call switches to the IO dispatcher, runs one data-source call there and
 * wraps its outcome in a Result. Any Exception is logged and returned as a failure instead of
 * being thrown.
 */
package app.data.repository

import app.logging.LogTrees
import app.trainingplan.CompletedSessionRepository
import app.workout.CompletedWorkoutSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionRepository(
    val localDataSource: CompletedSessionRepository,
) {
    /**
     * withContext runs each body on this dispatcher and then resumes the caller on its original
     * context, so callers need not switch threads themselves.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getCompletedSessions(): Result<List<CompletedWorkoutSession>> =
        withContext(dispatcher) {
            try {
                Result.success(localDataSource.loadCompletedSessions())
            } catch (e: Exception) {
                LogTrees.debug(e, "getCompletedSessions()")
                Result.failure(e)
            }
        }

    suspend fun saveCompletedSession(session: CompletedWorkoutSession): Result<Unit> =
        withContext(dispatcher) {
            try {
                localDataSource.saveCompletedSession(session)
                Result.success(Unit)
            } catch (e: Exception) {
                LogTrees.debug(e, "saveCompletedSession()")
                Result.failure(e)
            }
        }

    suspend fun deleteCompletedSession(session: CompletedWorkoutSession): Result<Unit> =
        withContext(dispatcher) {
            try {
                localDataSource.delete(session)
                Result.success(Unit)
            } catch (e: Exception) {
                LogTrees.debug(e, "deleteCompletedSession()")
                Result.failure(e)
            }
        }
}
