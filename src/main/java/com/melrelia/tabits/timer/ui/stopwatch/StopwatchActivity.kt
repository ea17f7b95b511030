/*
 * Shows a stopwatch whose time lives in StopwatchService. The activity starts the service in
 * onCreate, binds to it in onStart and unbinds in onStop. On connect it keeps the service
 * reference and collects the service's state flow into the time display. Buttons write status and
 * stopRequested straight into the service and log an analytics event. Laps live in the view model,
 * are shown with the highest lap number first and are cleared on reset. While no service is bound,
 * the timer buttons change nothing in the timer.
 */
package com.melrelia.tabits.timer.ui.stopwatch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsLogger
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.AnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import app.stopwatch.LapsAdapter
import app.stopwatch.ServiceBinder
import app.stopwatch.StopwatchViewModel
import stopwatchbinding.StopwatchBinding
import timer.StopwatchStatus

/**
 * Stopwatch screen that binds to a StopwatchService.
 *
 * The service holds the timer state in a StateFlow.
 */
@AndroidEntryPoint
class StopwatchActivity : BaseActivity() {

  /**
   * Receives an event from every button and from back presses, with a small map of action or lap
   * count as parameters.
   */
  @Inject lateinit var analyticsManager: AnalyticsLogger

  lateinit var binding: StopwatchBinding

  val viewModel: StopwatchViewModel by viewModels()

  // Service connection
  @JvmField var service: StopwatchService? = null

  // Shows the service's time while bound; replaced on each connection.
  private var timeJob: Job? = null

  /**
   * Connection callbacks arrive on the main thread, so service and timeJob are only read and
   * written there.
   */
  private val serviceConnection =
      object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, serviceBinder: IBinder) {
          // The cast throws ClassCastException for any binder that is not a ServiceBinder.
          val binder = serviceBinder as ServiceBinder
          service = binder.service
          // Cancelling the old collector before launching a new one keeps a rebind after the next
          // onStart from leaving two jobs writing the same text views.
          timeJob?.cancel()
          timeJob = lifecycleScope.launch { binder.service.stateFlow.collect { updateTimeDisplay(it.elapsedMillis) } }
        }

        // Only clears the reference. The collector in timeJob keeps running until the next
        // connection replaces it or lifecycleScope ends.
        override fun onServiceDisconnected(className: ComponentName) {
          service = null
        }
      }

  // Current timer state for UI
  private var state: StopwatchStatus = StopwatchStatus.READY

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Keep screen on
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    // Setup binding
    binding = StopwatchBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Setup laps adapter
    val adapter = LapsAdapter()

    // Setup click listeners
    setupClickListeners()

    // Setup RecyclerView
    binding.lapsList.adapter = adapter

    // Observe laps
    viewModel.laps.observe(this) { laps -> adapter.laps = laps.sortedBy { it.number }.reversed() }

    // Initial UI state
    updateTimeDisplay(0)

    // Start the service
    startService(Intent(this, StopwatchService::class.java))
  }

  /**
   * Each bind here is matched by one unbind in onStop. Because onCreate already started the
   * service, unbinding does not by itself end the service.
   */
  override fun onStart() {
    super.onStart()
    // Bind to the service
    Intent(this, StopwatchService::class.java).also { intent ->
      bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }
  }

  override fun onStop() {
    super.onStop()
    // Unbind from the service
    unbindService(serviceConnection)
  }

  /**
   * Setup click listeners for all buttons.
   */
  private fun setupClickListeners() {
    with(binding) {
      startButton.setOnClickListener { onStartClicked() }
      stopButton.setOnClickListener { onStopClicked() }
      resetButton.setOnClickListener { onResetClicked() }
      lapButton.setOnClickListener { onLapClicked() }
      lapsButton.setOnClickListener { onLapsToggled() }
    }
  }

  /**
   * Chooses the branch from the activity's own state field, not from the service's status. READY
   * and PAUSED both clear stopRequested and set RUNNING, and differ only in the logged event.
   * RUNNING sets stopRequested and PAUSED.
   */
  private fun onStartClicked() {
    when (state) {
      StopwatchStatus.READY -> {
        service?.let { svc ->
          svc.stopRequested = false
          svc._stateFlow.update { it.copy(status = StopwatchStatus.RUNNING) }
        }
        analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_START_TIMER, mapOf("action" to "start"))
      }
      StopwatchStatus.RUNNING -> {
        service?.let { svc ->
          svc.stopRequested = true
          svc._stateFlow.update { it.copy(status = StopwatchStatus.PAUSED) }
        }
        analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_PAUSE_TIMER, mapOf("action" to "pause"))
      }
      StopwatchStatus.PAUSED -> {
        service?.let { svc ->
          svc.stopRequested = false
          svc._stateFlow.update { it.copy(status = StopwatchStatus.RUNNING) }
        }
        analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_RESUME_TIMER, mapOf("action" to "resume"))
      }
    }
  }

  /**
   * Does the same as the pause branch of onStartClicked, but logs it as a stop. Elapsed time is
   * left as it is.
   */
  private fun onStopClicked() {
    service?.let { svc ->
      svc.stopRequested = true
      svc._stateFlow.update { it.copy(status = StopwatchStatus.PAUSED) }
    }
    analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_STOP_TIMER, mapOf("action" to "stop"))
  }

  /**
   * Zeroes both the service field and the snapshot, so neither keeps the old time, and returns the
   * status to READY. The laps are cleared even when no service is bound.
   */
  private fun onResetClicked() {
    service?.let { svc ->
      svc.stopRequested = true
      svc.elapsedMillis = 0L
      svc._stateFlow.update { it.copy(elapsedMillis = 0L, status = StopwatchStatus.READY) }
    }
    // The laps go with the time.
    viewModel.laps.value = ArrayList()
    analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_RESET_TIMER, mapOf("action" to "reset"))
  }

  private fun onLapClicked() {
    // Get current elapsed time from service and add lap
    service?.let { svc ->
      val currentTime = svc.stateFlow.value.elapsedMillis
      // The logged lap_count is read from laps.value after addLap, and is 0 when that value is
      // null.
      viewModel.addLap(currentTime)
      analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_ADD_LAP, mapOf("lap_count" to (viewModel.laps.value?.size ?: 0)))
    }
  }

  /**
   * Branches on the current visibility, so the button text and the logged event match the state
   * just set.
   */
  private fun onLapsToggled() {
    if (binding.lapsLayout.visibility == View.VISIBLE) {
      // Hide laps
      binding.lapsLayout.visibility = View.GONE
      binding.lapsButton.text = "Show laps"
      analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_CLOSE, mapOf("action" to "hide_laps"))
    } else {
      // Show laps
      binding.lapsLayout.visibility = View.VISIBLE
      binding.lapsButton.text = "Hide laps"
      analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_OPEN, mapOf("action" to "show_laps"))
    }
  }

  /**
   * The input is split into minutes, leftover seconds and leftover hundredths. For example, 83,456
   * ms gives 1 minute and 83 − 60 = 23 seconds. The hundredths are (83,456 − 60,000 − 23,000) / 10
   * = 45, shown as "01:23." and "45". Minutes do not wrap at an hour, so 3,600,000 ms shows
   * "60:00.".
   */
  private fun updateTimeDisplay(elapsedMillis: Long) {
    val minutes = java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
    val seconds = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) -
        java.util.concurrent.TimeUnit.MINUTES.toSeconds(minutes)
    val hundredths =
        (elapsedMillis -
            java.util.concurrent.TimeUnit.MINUTES.toMillis(minutes) -
            java.util.concurrent.TimeUnit.SECONDS.toMillis(seconds)) / 10

    // The trailing dot belongs to timeText, so hundredthsText holds only the two digits.
    binding.timeText.text = "%02d:%02d.".format(minutes, seconds)
    binding.hundredthsText.text = "%02d".format(hundredths)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Service will continue running in background even after activity is destroyed
  }

  /**
   * Pressing back while state is RUNNING pauses the service, logs a stop and stays on the screen.
   * Any other state logs a close and leaves through the default back handling.
   */
  override fun onBackPressed() {
    if (state == StopwatchStatus.RUNNING) {
      service?.let { svc ->
        svc.stopRequested = true
        svc._stateFlow.update { it.copy(status = StopwatchStatus.PAUSED) }
      }
      analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_STOP_TIMER, mapOf("action" to "onBackPressed"))
      return
    }

    analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_CLOSE, mapOf("action" to "onBackPressed"))
    super.onBackPressed()
  }
}
