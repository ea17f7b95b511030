package stopwatch

import timer.StopwatchStatus

/** What the stopwatch service publishes: the time counted so far and the run state. */
data class StopwatchSnapshot(val elapsedMillis: Long, val status: StopwatchStatus)
