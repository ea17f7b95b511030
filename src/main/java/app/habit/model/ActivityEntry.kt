package app.habit.model

import java.util.Date

/** The state of one day of activity. */
data class ActivityEntry(
    val date: Date,
    val state: ActivityState,
)
