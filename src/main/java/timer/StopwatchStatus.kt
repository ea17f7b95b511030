package timer

/** Where the stopwatch stands: not started (or reset), counting, or stopped with its time kept. */
enum class StopwatchStatus { READY, RUNNING, PAUSED }
