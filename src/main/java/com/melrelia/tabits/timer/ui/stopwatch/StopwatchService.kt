package com.melrelia.tabits.timer.ui.stopwatch

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.stopwatch.ServiceBinder
import stopwatch.StopwatchHandler
import stopwatch.StopwatchSnapshot
import timer.StopwatchStatus

/**
 * Service that manages a stopwatch.
 *
 * Uses a StateFlow to expose timer state. Activities can subscribe to this flow
 * for reactive updates without duplicating timing logic.
 */
@AndroidEntryPoint
class StopwatchService : Service() {

  /**
   * Main-thread handler, distinct from serviceHandler, which runs on its own thread.
   */
  private val handler = Handler(Looper.getMainLooper())
  @JvmField var serviceHandler: StopwatchHandler? = null
  @JvmField var elapsedMillis = 0L
  @JvmField var stopRequested = false
  // elapsedRealtime up to which the running time is counted; each handler tick moves it on.
  @JvmField var startedAt = 0L

  // Binder that provides access to the service
  private val binder = ServiceBinder(this)

  // Mutable state flow backing stateFlow
  @JvmField val _stateFlow = MutableStateFlow(
      StopwatchSnapshot(elapsedMillis = 0, status = StopwatchStatus.READY)
  )

  // Public read-only StateFlow for external observation
  @JvmField val stateFlow: StateFlow<StopwatchSnapshot> = _stateFlow.asStateFlow()

  override fun onBind(intent: Intent): IBinder = binder

  override fun onCreate() {
    super.onCreate()
    // A dedicated looper thread keeps timer work off the main thread; it is not quit in onDestroy.
    val thread = HandlerThread("ServiceStartArguments", Thread.MAX_PRIORITY)
    thread.start()
    thread.looper
    // StopwatchHandler receives this service, so it can reach elapsedMillis, stopRequested and the
    // flow.
    serviceHandler = StopwatchHandler(this, thread.looper)
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // START_STICKY asks the system to recreate the service after it is killed; the flow then
    // restarts at READY with zero time.
    return START_STICKY
  }

  override fun onDestroy() {
    serviceHandler = null
    Toast.makeText(this, "service done", Toast.LENGTH_SHORT).show()
  }
}
