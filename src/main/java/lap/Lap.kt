package lap

/** One lap of the stopwatch: its 1-based number, its own time and the total time at the lap. */
data class Lap(
    @JvmField val number: Int,
    @JvmField val milliseconds: Long,
    @JvmField val cumulativeMilliseconds: Long,
)
