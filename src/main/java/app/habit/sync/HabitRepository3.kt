/*
 * Reads the activities node under users/<id>/user_data/activities for the resolved user and turns
 * each yyyy-MM-dd child into an ActivityState through computeDayStatus. Days without a readable
 * state fall back to EMPTY or UNBORN, depending on the account's creation date. saveDayStatus
 * writes one day's state as a single-path update. getSeedLogs builds on fetchDayStatuses, and the
 * monthly and yearly loaders are handed this repository. Reads and writes switch to Dispatchers.IO
 * and report errors as Result rather than throwing.
 */
package app.habit.sync

import app.auth.FirebaseAccountManager
import app.habit.model.ActivityEntry
import app.habit.model.ActivityState
import app.habit.model.HabitLog
import app.logging.LogTrees
import app.util.DateUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Reads and writes the signed-in user's per-day activity states in the
 * Firebase Realtime Database.
 */
class HabitRepository3(
    val firebaseAuthManager: FirebaseAccountManager,
    firebaseDatabase: FirebaseDatabase
) {

    /**
     * Every read and write builds its path from this root reference.
     */
    val database: DatabaseReference = firebaseDatabase.reference

    /** This month's days, newest first, each with its state. */
    suspend fun fetchUser() = withContext(Dispatchers.IO) {
        MonthlyActivitiesLoader(this@HabitRepository3).load()
    }

    suspend fun fetchDayStatuses(): Result<List<ActivityEntry>> = withContext(Dispatchers.IO) {
        try {
            // Having no resolved user is not an error: the read succeeds with an empty list.
            val loggedInUser = firebaseAuthManager.resolveUser().getOrNull()
                ?: return@withContext Result.success(emptyList())

            val activitiesSnap = database
                .child("users")
                .child(loggedInUser.id)
                .child("user_data")
                .child("activities")
                .get()
                .await()

            // With no stored creation date, "now" is used. Any past day without a recognised state
            // then resolves to UNBORN.
            val createdDate = loggedInUser.data?.created ?: Date()
            // Each child key is a yyyy-MM-dd day holding that day's state
            val entries = activitiesSnap.children.mapNotNull { day ->
                val date = day.key?.let { SimpleDateFormat("yyyy-MM-dd").parse(it) }
                    ?: return@mapNotNull null
                // Date keys are parsed in the default time zone. A key that SimpleDateFormat
                // cannot parse throws, and the catch below turns the whole read into a failure.
                ActivityEntry(date, computeDayStatus(activitiesSnap, date, createdDate))
            }
            Result.success(entries)
        } catch (e: Exception) {
            LogTrees.tree.logException(e)
            Result.failure(e)
        }
    }

    /**
     * Builds seed [HabitLog]s from the days whose state is SUCCESS or NEUTRAL.
     */
    suspend fun getSeedLogs(): Result<List<HabitLog>> = try {
        // fetchDayStatuses does its own dispatcher switch and catching, so this function needs
        // neither.
        val dayStatuses = fetchDayStatuses()
        if (dayStatuses.isFailure) {
            Result.failure(dayStatuses.exceptionOrNull()!!)
        } else {
            val logs = dayStatuses.getOrNull()?.mapNotNull { entry ->
                if (entry.state == ActivityState.SUCCESS || entry.state == ActivityState.NEUTRAL) {
                    // The parsed day is local midnight, so converting it back with the same
                    // default zone gives the same calendar day.
                    val date = entry.date.toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                    // Each SUCCESS or NEUTRAL day yields one log, and all of them share this fixed
                    // habit id.
                    HabitLog(habitId = "exercise_habit_seed", date = date)
                } else null
            } ?: emptyList()

            Result.success(logs)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** This year's days, newest first, each with its state. */
    suspend fun fetchSettings() = withContext(Dispatchers.IO) {
        YearlyActivitiesLoader(this@HabitRepository3).load()
    }

    suspend fun fetchActivities(): Result<ActivityEntry> = withContext(Dispatchers.IO) {
        // Today is captured once, so the no-user fallback and the computed entry carry the same
        // instant.
        val today = Calendar.getInstance()
        try {
            val loggedInUser = firebaseAuthManager.resolveUser().getOrNull()
                ?: return@withContext Result.success(ActivityEntry(today.time, ActivityState.EMPTY))

            val activitiesSnap = database
                .child("users")
                .child(loggedInUser.id)
                .child("user_data")
                .child("activities")
                .get()
                .await()

            Result.success(
                ActivityEntry(
                    today.time,
                    computeDayStatus(activitiesSnap, today.time, loggedInUser.data?.created ?: Date())
                )
            )
        } catch (e: Exception) {
            LogTrees.tree.logException(e)
            Result.failure(e)
        }
    }

    suspend fun saveDayStatus(
        date: Date,
        status: ActivityState
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Unlike the reads, saving may create an anonymous user. It fails only if no user can be
        // resolved.
        val loggedInUser =
            firebaseAuthManager.resolveUser(createAnonymousUser = true).getOrNull()
                ?: return@withContext Result.failure(SecurityException("Invalid user"))
        val key = activitiesPathRoot(loggedInUser.id)
        // For user u1 this gives "/users/u1/user_data/activities/<yyyy-MM-dd>/state".
        val path = "/$key/${SimpleDateFormat("yyyy-MM-dd").format(date)}/state"
        try {
            database
                .updateChildren(hashMapOf<String, Any>(path to status))
                .await()
            Result.success(Unit)
        } catch (e: Exception) {
            LogTrees.tree.logException(e)
            Result.failure(e)
        }
    }

    private fun activitiesPathRoot(userId: String): String =
        "/users/$userId/user_data/activities"

    fun computeDayStatus(
        data: DataSnapshot,
        date: Date,
        createdDate: Date
    ): ActivityState = try {
        val dateStr  = SimpleDateFormat("yyyy-MM-dd").format(date)
        val rawState = data.child(dateStr)
            .child("state")
            .value as String
        // The match ignores case, so a stored "fail" still maps to FAIL.
        when (rawState.uppercase(Locale.ROOT)) {
            "SUCCESS" -> ActivityState.SUCCESS
            "NEUTRAL" -> ActivityState.NEUTRAL
            "FAIL"    -> ActivityState.FAIL
            else      -> if (DateUtils.isSameDay(date, Date()) || date.after(createdDate)) ActivityState.EMPTY
            else                     ActivityState.UNBORN
        }
    } catch (e: Exception) {
        // The catch uses the same EMPTY/UNBORN rule as an unrecognised string, so missing data and
        // bad data end up in the same state.
        if (DateUtils.isSameDay(date, Date()) || date.after(createdDate)) ActivityState.EMPTY
        else                     ActivityState.UNBORN
    }
}
