package app.habit.model

/** The day entries of a report period. */
data class ActivitiesFeed(
    val activities: List<ActivityEntry>,
)
