package timer

import java.util.Date

/** A stored workout as the timer screens use it; durations are in seconds. */
data class WorkoutTimer(
    val id: Int?,
    override val name: String,
    val iconId: String,
    val readyTime: Long,
    val goTime: Long,
    val restTime: Long,
    val numberOfSets: Int,
    val created: Date? = null,
    val lastUse: Date? = null,
) : app.habit.MovieStatus
