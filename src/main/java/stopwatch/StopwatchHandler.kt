package stopwatch

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchService
import kotlinx.coroutines.flow.update
import timer.StopwatchStatus

/**
 * Keeps the stopwatch's time on the service's own thread: every [TICK_MILLIS] it adds the time
 * passed since the last tick ([StopwatchService.startedAt]) to the published snapshot while the
 * status is RUNNING and no stop is requested, so stopping and starting again keeps the time counted.
 * The loop starts with the handler and ends once the service drops it (onDestroy).
 */
class StopwatchHandler(private val service: StopwatchService, looper: Looper) : Handler(looper) {
    /**
     * True once the service holds this handler; once it no longer does, ticks stop.
     */
    private var attached = false

    init {
        // The start point of the first tick's interval.
        service.startedAt = SystemClock.elapsedRealtime()
        sendEmptyMessage(MSG_TICK)
    }

    override fun handleMessage(msg: Message) {
        if (msg.what != MSG_TICK) return
        if (service.serviceHandler === this) {
            attached = true
        } else if (attached) {
            return
        }
        // Keeps one pending tick at a time.
        removeMessages(MSG_TICK)
        val now = SystemClock.elapsedRealtime()
        val passed = now - service.startedAt
        // Advanced even while paused or stopping, so that time is never counted later.
        service.startedAt = now
        if (!service.stopRequested) {
            service._stateFlow.update {
                if (it.status == StopwatchStatus.RUNNING) it.copy(elapsedMillis = it.elapsedMillis + passed) else it
            }
        }
        service.elapsedMillis = service._stateFlow.value.elapsedMillis
        sendEmptyMessageDelayed(MSG_TICK, TICK_MILLIS)
    }

    companion object {
        /** The message that runs one tick (the update loop). */
        const val MSG_TICK = 1
        const val TICK_MILLIS = 10L
    }
}
