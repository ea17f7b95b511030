package app.workout2

import app.breathing.state.BreathingTimer

/**
 * Repository of the breathing timers, built by the graph with no dependencies. It holds the app's
 * one pattern, the 4-7-8 technique: a warm-up, then breathe in 4 s, hold 7 s, breathe out 8 s.
 */
class BreathingTimerRepository {
    /**
     * A fixed in-memory list; nothing is loaded or persisted.
     */
    private val timers = listOf(
        BreathingTimer(
            id = "4-7-8-breathing",
            name = "4-7-8 Technique",
            warmUpSec = 3,
            breatheInSec = 4,
            initialHoldInSec = 7,
            breatheOutSec = 8,
        )
    )

    /**
     * Never fails: it always succeeds with the same one-timer list.
     */
    suspend fun listenToWorkouts(): Result<List<BreathingTimer>> = Result.success(timers)
}
