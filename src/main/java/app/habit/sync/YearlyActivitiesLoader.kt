/*
 * Builds a feed with one entry for every day of the current year, newest first, and fills each
 * day's state the same way as the monthly loader. Without a signed-in user every day is EMPTY;
 * otherwise one read of the activities node is passed to the repository's day-status computation.
 */
package app.habit.sync

import app.habit.model.ActivitiesFeed
import app.habit.model.ActivityEntry
import app.habit.model.ActivityState
import app.logging.LogTrees
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.tasks.await

class YearlyActivitiesLoader(private val repository: HabitRepository3) {

    suspend fun load(): Result<ActivitiesFeed> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val days = mutableListOf<Date>()

        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.YEAR, currentYear + 1)
            set(Calendar.DAY_OF_YEAR, 0) // day 0 of next year, i.e. Dec 31 of this year
        }
        // The loop stops when the year changes, giving 365 dates, or 366 in a leap year, from the
        // last day back to the first. Each date keeps the current time of day.
        while (calendar.get(Calendar.YEAR) == currentYear) {
            days.add(calendar.time)
            calendar.add(Calendar.DAY_OF_YEAR, -1) // go one day back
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
            // The activities node is read once and the same snapshot is reused for every day; any
            // exception, including from this read, is logged and returned as a failure.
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
