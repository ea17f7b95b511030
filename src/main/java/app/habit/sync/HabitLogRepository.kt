/*
 * Writes a habit log through the local data source and, when that call succeeds, starts the
 * matching remote job on an IO coroutine without waiting for it. Reads stream the local table as
 * LoadResult values. Each write uses three traces: an overall one and a local one, both closed
 * before returning, and a remote one that is started here and passed to the background job.
 */
package app.habit.sync

import app.common.LoadResult
import app.data.room.HabitLogLocalDataSource
import app.habit.model.HabitLog
import app.habit.sync2.LogRemoteDataSource
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * remoteApi holds the local data source, and every local call and read shown here goes through it.
 */
class HabitLogRepository(
    private val remoteApi: HabitLogLocalDataSource,
    val uploader: LogRemoteDataSource,
    private val localStore: HabitRepository3,
) {

    // Delete a habit log locally; on success the remote delete runs in the background
    suspend fun deleteHabitLog(habitId: String, date: LocalDate): Result<Boolean> {
        FirebasePerformance.getInstance()
        val trace = Trace.create("deleteHabitLog")
        FirebasePerformance.getInstance()
        val localTrace = Trace.create("deleteHabitLog - Local")
        FirebasePerformance.getInstance()
        val remoteTrace = Trace.create("deleteHabitLog - Remote")
        trace.start()
        localTrace.start()
        // The caller gets this result back as is; the remote step depends only on its success, not
        // on the Boolean inside.
        val localDeleteResult = remoteApi.existsLogForDate(habitId, date)
        localTrace.stop()
        if (localDeleteResult.isSuccess) {
            remoteTrace.start()
            // Each call makes a new scope, so the job outlives this function and is not cancelled
            // with the caller; if the local call failed, nothing is launched and remoteTrace never
            // starts.
            CoroutineScope(Dispatchers.IO).launch(
                block = HabitLogDeleter(this, habitId, date, remoteTrace)
            )
        }
        // This stops before the background job ends, so the trace times only the local step and
        // the launch.
        trace.stop()
        return localDeleteResult
    }

    // Log habit completion entry locally; on success the remote save runs in the background
    suspend fun logHabitCompletion(habit: HabitLog): Result<Boolean> {
        FirebasePerformance.getInstance()
        val logTrace = Trace.create("logHabitCompletion")
        FirebasePerformance.getInstance()
        val localTrace = Trace.create("logHabitCompletion - Local")
        FirebasePerformance.getInstance()
        val remoteTrace = Trace.create("logHabitCompletion - Remote")
        logTrace.start()
        localTrace.start()
        val result = remoteApi.hasHabitEntries(habit)
        localTrace.stop()
        // As in deleteHabitLog, a failed local result returns at once and no remote save is
        // started.
        if (result.isSuccess) {
            remoteTrace.start()
            CoroutineScope(Dispatchers.IO).launch(
                block = RemoteHabitLogSaver(this, habit, remoteTrace)
            )
        }
        logTrace.stop()
        return result
    }

    // The habit's logs between the two dates, inclusive; the flow starts with Loading and follows
    // the table
    fun fetchDayStatuses(habitId: String, startDate: LocalDate, endDate: LocalDate): Flow<LoadResult<List<HabitLog>>> =
        remoteApi.getHabitLogsBetween(habitId, startDate, endDate)
            .map<List<HabitLog>, LoadResult<List<HabitLog>>> { LoadResult.Success(it) }
            .onStart { emit(LoadResult.Loading) }
            .catch { emit(LoadResult.Error(it)) }
}
