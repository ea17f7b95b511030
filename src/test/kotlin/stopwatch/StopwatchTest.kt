/*
 * Drives a StopwatchService that is created through Robolectric, either directly (by setting its
 * stop flag and state flow as the screen does) or through StopwatchActivity's buttons once the
 * activity is bound to the service's binder. Time moves only through pass, which advances the main
 * looper's clock and then runs the service's handler looper, so elapsed times equal the
 * milliseconds passed. Laps from StopwatchViewModel are checked as number, split and total. After
 * each test the service is destroyed and its handler's looper is quit.
 */
package stopwatch

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.stopwatch.StopwatchViewModel
import com.melrelia.tabits.R
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchActivity
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchService
import java.time.Duration
import kotlinx.coroutines.flow.update
import lap.Lap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import timer.StopwatchStatus

/** The stopwatch: its service keeps the time on the handler thread; the screen starts, laps, stops and resets. */
@RunWith(AndroidJUnit4::class)
class StopwatchTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Created but never started; the tests read and set the service's fields directly.
     */
    private val serviceController = Robolectric.buildService(StopwatchService::class.java).create()
    private val service = serviceController.get()
    private val main = shadowOf(Looper.getMainLooper())

    @After
    fun endService() {
        // The looper is read before destroy and quit after it, which ends its loop.
        val looper = service.serviceHandler!!.looper
        serviceController.destroy()
        looper.quit()
    }

    /**
     * The steps run in order: the main clock moves first, then the service's looper handles what
     * is due, then the main looper takes the resulting updates. For example, pass(3000) while
     * running adds 3000 to elapsed().
     */
    private fun pass(millis: Long) {
        main.idleFor(Duration.ofMillis(millis))
        shadowOf(service.serviceHandler!!.looper).idle()
        main.idle()
    }

    /**
     * Reads the elapsed time the service publishes in its state, not its own elapsedMillis field.
     */
    private fun elapsed() = service.stateFlow.value.elapsedMillis

    // What the screen does to the service on start, stop and reset.
    private fun start() {
        service.stopRequested = false
        service._stateFlow.update { it.copy(status = StopwatchStatus.RUNNING) }
    }

    private fun stop() {
        service.stopRequested = true
        service._stateFlow.update { it.copy(status = StopwatchStatus.PAUSED) }
    }

    /**
     * Unlike stop, this also zeroes both the service's field and its published time and sets the
     * status to READY.
     */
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
        // The 2000 ms that pass while stopped add nothing.
        assertEquals(3000L, elapsed())
        start()
        pass(1500)
        // 3000 + 1500 = 4500, and the published value and the service's own field agree.
        assertEquals(4500L, elapsed())
        assertEquals(4500L, service.elapsedMillis)
    }

    @Test
    fun afterResetTheTimeStaysZeroUntilStartAndLapsCountFromOne() {
        val viewModel = StopwatchViewModel()
        start()
        pass(2000)
        viewModel.addLap(elapsed())
        pass(1250)
        viewModel.addLap(elapsed())
        // Each lap holds number, split and total; the second split is 3250 − 2000 = 1250.
        assertEquals(listOf(Lap(1, 2000, 2000), Lap(2, 1250, 3250)), viewModel.laps.value)

        reset()
        // The laps are cleared by hand, because reset() touches only the service.
        viewModel.laps.value = ArrayList()
        pass(1000)
        assertEquals(0L, elapsed())
        assertEquals(StopwatchStatus.READY, service.stateFlow.value.status)
        start()
        pass(700)
        viewModel.addLap(elapsed())
        // Numbering starts again at 1, and the first split equals the total, 700.
        assertEquals(listOf(Lap(1, 700, 700)), viewModel.laps.value)
    }


    private fun open(): org.robolectric.android.controller.ActivityController<StopwatchActivity> {
        val controller = Robolectric.buildActivity(StopwatchActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar)
        // The extra idle runs work that setup posted to the main looper.
        return controller.setup().also { main.idle() }
    }

    /**
     * The two text views joined, as the assertions read them, e.g. "00:04.75".
     */
    private fun StopwatchActivity.time() = binding.timeText.text.toString() + binding.hundredthsText.text

    private fun StopwatchActivity.laps(): List<String> {
        // Measured and laid out by hand, because frames are paused, so the list has child rows
        // before they are read.
        binding.lapsList.measure(0, 0)
        binding.lapsList.layout(0, 0, 1000, 1000)
        return (0 until binding.lapsList.childCount).map { i ->
            val row = binding.lapsList.getChildAt(i)
            // Each row becomes its number, split and total texts joined by " | ".
            listOf(R.id.orderHint, R.id.currentTime, R.id.totalTime).joinToString(" | ") { row.findViewById<TextView>(it)!!.text }
        }
    }

    @Test
    fun startLapTwiceStopGoOnReopenAndReset() {
        // Robolectric binds nothing by itself: the screen gets this service's binder.
        // Frames (and animations) run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // Binding to StopwatchService now hands the screen this test's service binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StopwatchService::class.java), service.onBind(Intent())
        )
        val screen = open()
        val activity = screen.get()
        activity.binding.startButton.performClick()
        pass(3250)
        activity.binding.lapButton.performClick()
        pass(1500)
        activity.binding.lapButton.performClick()
        activity.binding.stopButton.performClick()
        pass(2000)
        // 3250 + 1500 = 4750 ms were counted before stop; the 2000 ms stopped add nothing.
        assertEquals("00:04.75", activity.time())
        // The newest lap is listed first: lap 2 has a split of 1.50 and a total of 4.75.
        assertEquals(listOf("# 2 | 00 01.50 | 00 04.75", "# 1 | 00 03.25 | 00 03.25"), activity.laps())

        activity.binding.startButton.performClick()
        pass(250)
        // 4.75 + 0.25 = 5.00 after starting again.
        assertEquals("00:05.00", activity.time())

        // Leaving the screen and coming back: the service kept counting.
        screen.pause().stop().destroy()
        // One second passes with no screen open; the reopened screen shows 5.00 + 1.00.
        pass(1000)
        val again = open().get()
        assertEquals("00:06.00", again.time())

        again.binding.resetButton.performClick()
        // 500 ms after reset the time still shows zero, and the lap list is empty.
        pass(500)
        assertEquals("00:00.00", again.time())
        assertEquals(emptyList<String>(), again.laps())
    }
}
