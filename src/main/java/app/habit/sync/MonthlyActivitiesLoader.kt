/*
 * Builds a feed with one entry for every day of the current month, newest first. Each day's state
 * comes from the repository's day-status computation, which is fed one read of the user's
 * activities node. Without a signed-in user, every day is EMPTY. Any exception is logged and
 * returned as a failure.
 */
package app.habit.sync

import app.habit.model.ActivitiesFeed
import app.habit.model.ActivityEntry
import app.habit.model.ActivityState
import app.logging.LogTrees
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.tasks.await

class MonthlyActivitiesLoader(private val repository: HabitRepository3) {

    suspend fun load(): Result<ActivitiesFeed> {
        val today = Calendar.getInstance()
        val currentMonth = today.get(Calendar.MONTH)
        val currentYear = today.get(Calendar.YEAR)
        val days = mutableListOf<Date>()

        // Only date fields are changed, so each collected Date keeps the current time of day.
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.YEAR, currentYear)
            set(Calendar.MONTH, currentMonth + 1) // move to the next month
            set(Calendar.DAY_OF_MONTH, 1) // go to the first day of the month
            add(Calendar.DAY_OF_MONTH, -1) // go to the last day of the current month
        }
        // A 30-day month yields 30 dates, ordered from day 30 down to day 1.
        while (calendar.get(Calendar.MONTH) == currentMonth) {
            days.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, -1) // go one day back
        }
        return loadFeed(days)
    }

    private suspend fun loadFeed(dates: List<Date>): Result<ActivitiesFeed> = try {
        val user = repository.firebaseAuthManager.getUser().getOrNull()
        if (user == null) {
            Result.success(
                ActivitiesFeed(
                    activities = dates.map { date ->
                        ActivityEntry(
                            date = date,
                            state = ActivityState.EMPTY
                        )
                    }
                )
            )
        } else {
            // The snapshot is read once and reused for every day; a missing creation date falls
            // back to the current time.
            val query = repository.database
                .child("users")
                .child(user.id)
                .child("user_data")
                .child("activities")
                .get().await()
            Result.success(
                ActivitiesFeed(
                    activities = dates.map { date ->
                        ActivityEntry(
                            date = date,
                            state = repository.computeDayStatus(query, date, user.data?.created ?: Date())
                        )
                    }
                )
            )
        }
    } catch (e: Exception) {
        LogTrees.tree.logException(e)
        Result.failure(e)
    }

}
