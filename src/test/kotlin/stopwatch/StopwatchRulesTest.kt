package stopwatch

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.stopwatch.StopwatchViewModel
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchService
import java.time.Duration
import kotlinx.coroutines.flow.update
import lap.Lap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import timer.StopwatchStatus

/** The stopwatch service's time on its handler thread, driven the way the screen drives it. */
@RunWith(AndroidJUnit4::class)
class StopwatchRulesTest {
    private val service = Robolectric.buildService(StopwatchService::class.java).create().get()

    private fun pass(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(service.serviceHandler!!.looper).idle()
    }

    private fun elapsed() = service.stateFlow.value.elapsedMillis

    private fun start() {
        service.stopRequested = false
        service._stateFlow.update { it.copy(status = StopwatchStatus.RUNNING) }
    }

    private fun stop() {
        service.stopRequested = true
        service._stateFlow.update { it.copy(status = StopwatchStatus.PAUSED) }
    }

    private fun reset() {
        service.stopRequested = true
        service.elapsedMillis = 0L
        service._stateFlow.update { it.copy(elapsedMillis = 0L, status = StopwatchStatus.READY) }
    }

    @Test
    fun stopThenStartKeepsTheTimeCounted() {
        start()
        pass(3000)
        assertEquals(3000L, elapsed())
        stop()
        pass(2000)
        assertEquals(3000L, elapsed())
        start()
        pass(1500)
        assertEquals(4500L, elapsed())
        assertEquals(4500L, service.elapsedMillis)
    }

    @Test
    fun resetClearsTheTimeAndTheLapsAndCountsAgainFromZero() {
        val viewModel = StopwatchViewModel()
        start()
        pass(2000)
        viewModel.addLap(elapsed())
        pass(1250)
        viewModel.addLap(elapsed())
        assertEquals(listOf(Lap(1, 2000, 2000), Lap(2, 1250, 3250)), viewModel.laps.value)

        reset()
        viewModel.laps.value = ArrayList()
        pass(1000)
        assertEquals(0L, elapsed())
        assertEquals(StopwatchStatus.READY, service.stateFlow.value.status)
        start()
        pass(700)
        assertEquals(700L, elapsed())
        viewModel.addLap(elapsed())
        assertEquals(listOf(Lap(1, 700, 700)), viewModel.laps.value)
    }
}
