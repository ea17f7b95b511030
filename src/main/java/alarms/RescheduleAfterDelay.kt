package alarms

import kotlinx.coroutines.delay
import scheduling.AlarmScheduler

/**
 * Waits 30 seconds and then schedules the next notification.
 */
class RescheduleAfterDelay (val scheduler: AlarmScheduler)  {
    suspend fun run() {
        // 30000 ms, i.e. 30 seconds; delay suspends without blocking the thread and is
        // cancellable.
        delay(30000L)

        scheduler.scheduleNextNotification()
    }
}
