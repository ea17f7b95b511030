package app.breathing.state

/** A breathing pattern: the length of the warm-up and of each phase of one breath, in seconds. */
data class BreathingTimer(
    val id: String,
    override val name: String,
    val warmUpSec: Int,
    val breatheInSec: Int,
    val initialHoldInSec: Int,
    val breatheOutSec: Int,
) : app.habit.MovieStatus
