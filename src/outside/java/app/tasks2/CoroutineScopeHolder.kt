/*
 * Runs one small action chosen by kind, with target as the receiver and argument as its input;
 * each kind casts both to its own types. Most kinds pass a value on to a listener, future, task
 * source, queue or callback. Others chain SequentialExecutor tasks, set the thread priority and
 * StrictMode policy before running a task, or persist a throwable as a non-fatal event for the
 * open crash session. They can also activate an A/B experiment, set a date format error on a text
 * field, or open shared preferences once.
 */
package app.tasks2

import activity.BackDispatcher
import activity.DispatcherObserver
import activity.HostActivity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import androidx.datastore.preferences.protobuf.l0_2
import app.installation.ReportController
import app.installation.ReportingCore
import app.installation.UncaughtHandler
import app.ui.helpers.TranslationHelper
import callbacks.WorkCallback
import campaigns.ExperimentPayload
import capture.TranslationHost
import channels.QueuedItem
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.B_2
import com.google.android.material.datepicker.x_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import components.PendingProvider
import components.ProviderSet
import concurrency.TaskQueue
import config.ValueLoader
import delivery.DeliveryContext
import delivery.DeliveryRuntime
import display.ExperimentRecorder
import executor.SequentialExecutor
import executors.PrioritizedThreadFactory
import executors.ResultFuture
import experiments.ExperimentException
import experiments.ExperimentInfo
import futures.BaseFuture
import gauges.GaugeCollector
import gauges.GaugeRequest
import holders.TargetHolder
import host.RegistryOwner
import inject.ValueProvider
import lifecycle.DispatchQueue
import listeners.StateListener
import measurement.IntentHandler
import messaging.TokenListener
import perfconfig.PreferenceStore
import perfmetrics.Metric
import perfmetrics.MetricBuilder
import perfmetrics.ProcessState
import priorities.DeliveryPriority
import records.StateController
import records.WorkKey
import reports.ReportSender
import results.TaskResult
import scheduling.FutureHolder
import session2.EventMetadata
import session2.EventStore
import tokens.TokenResult
import trackers.StateTracker
import work.CompletionListener
import work.WorkProcessor
import work.WorkToken
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class CoroutineScopeHolder(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Creates a kind-17 task with core as the target; the throwable is persisted when run is
     * called.
     */
    constructor(core: ReportingCore, throwable: Throwable) : this(17, core, throwable) {
        val attributes = Collections.emptyMap<String, String>()
    }

    /**
     * Installs provider as pending's delegate, which is allowed only once: the delegate must still
     * be PendingProvider.EMPTY, or IllegalStateException is thrown. Under pending's lock, the
     * waiting handler is taken and cleared and the delegate is set together. The handler is then
     * called outside the lock with the new provider.
     */
    private fun reference() {
        val pending = target as PendingProvider
        val provider = argument as ValueProvider
        if (pending.delegate !== PendingProvider.EMPTY) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val handler = synchronized(pending) {
            val current = pending.handler
            pending.handler = null
            pending.delegate = provider
            current
        }
        handler.handle(provider)
    }

    /**
     * Holding set's lock makes the null check on values and the add act as one step, so another
     * holder of that lock cannot come between them. Once values exists, provider.get() runs while
     * the lock is held.
     */
    private fun addProvider() {
        val set = target as ProviderSet
        val provider = argument as ValueProvider
        synchronized(set) {
            // Providers are collected until the value set exists, then resolved directly.
            if (set.values == null) {
                set.pendingProviders.add(provider)
            } else {
                set.values.add(provider.get())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val typeface = argument as Typeface
                (target as TypefaceListener).onTypeface(typeface)
            }
            // trySetResult leaves an already completed task unchanged instead of throwing.
            1 -> (target as TaskCompletionSource<TaskResult>).trySetResult(argument as TaskResult)
            2 -> {
                AppStartTrace.G
                val trace = target as AppStartTrace
                val metric = (argument as MetricBuilder).build() as Metric
                trace.b.c(metric, ProcessState.FOREGROUND_BACKGROUND)
            }
            3 -> {
                val collector = target as GaugeCollector
                val request = argument as GaugeRequest
                // Passes the request's payload and state on to the collector.
                collector.collect(request.payload, request.state)
            }
            4 -> {
                val command = target as Runnable
                val executor = argument as SequentialExecutor
                // finally advances the executor even when command throws, so the next queued task
                // still runs, and the exception then continues out of run.
                try {
                    command.run()
                } finally {
                    executor.runNext()
                }
            }
            5 -> {
                val processor = target as WorkProcessor
                val key = argument as WorkKey
                // Each listener is told that key completed, with false, while processor.lock is
                // held; the list size is taken once before the loop.
                synchronized(processor.lock) {
                    val listeners = processor.listeners
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val listener = listeners[i]
                        i++
                        (listener as CompletionListener).onCompleted(key, false)
                    }
                }
            }
            // Stops the work named by the token through the callback's controller.
            6 -> ((target as WorkCallback).controller as StateController).stop(argument as WorkToken, 3)
            7 -> {
                val watcher = target as x_2
                val layout: TextInputLayout = watcher.a
                val context = layout.context
                val invalidFormat = context.getString(2131886491)
                // Spaces in the format text and in the example date become non-breaking spaces, so
                // the error text does not wrap inside them.
                val useFormat = String.format(
                    context.getString(2131886493),
                    (argument as String).replace(' ', '\u00a0')
                )
                val example = context.getString(2131886492)
                val date = Date(B_2.f().timeInMillis)
                // The error has three lines: the first string, the format built from argument, and
                // the example string filled with the formatted date.
                layout.error = invalidFormat + "\n" + useFormat + "\n" +
                    String.format(example, watcher.c.format(date).replace(' ', '\u00a0'))
                watcher.u.error
                watcher.t.a()
            }
            8 -> {
                val owner: RegistryOwner = target as HostActivity
                val dispatcher = argument as BackDispatcher
                HostActivity.DEFAULT_ID
                // Adds an observer that ties the dispatcher and this activity to the activity's
                // registry.
                owner.registry.add(DispatcherObserver(0, dispatcher, owner))
            }
            9 -> {
                // currentState is read again for each listener, so a change during the loop
                // reaches the later listeners.
                for (listener in target as List<*>) {
                    (listener as StateListener).onChanged((argument as StateTracker).currentState)
                }
            }
            10 -> reference()
            11 -> addProvider()
            12 -> {
                val factory = target as PrioritizedThreadFactory
                // The priority and any policy apply to the current thread before the runnable runs
                // on it. A null policy keeps the thread's existing StrictMode policy.
                android.os.Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            13 -> {
                val callable = target as Callable<*>
                val future: BaseFuture = (argument as FutureHolder).future as ResultFuture
                // The callable's value, or any Exception it throws, completes the future; an Error
                // is not caught and leaves run.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            14 -> {
                val payload = argument as ExperimentPayload
                val recorder = target as ExperimentRecorder
                try {
                    l0_2.q("Updating active experiment: " + payload.toString())
                    val abTesting = recorder.abTesting
                    val info = ExperimentInfo(
                        payload.getExperimentId(),
                        payload.getVariantId(),
                        payload.getTriggerEvent(),
                        Date(payload.getStartTimeMillis()),
                        payload.getTriggerTimeoutMillis(),
                        payload.getTimeToLiveMillis()
                    )
                    abTesting.checkAvailable()
                    // The full map, trigger event included, is validated, but the map added to the
                    // list lacks the triggerEvent key. An ExperimentException from any step in the
                    // try skips the rest and is only logged.
                    ExperimentInfo.validate(info.toMap())
                    val list = ArrayList<Any?>()
                    val map = info.toMap()
                    map.remove("triggerEvent")
                    list.add(ExperimentInfo.fromMap(map))
                    abTesting.addExperiments(list)
                } catch (e: ExperimentException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }
            // Same as kind 4 with the roles swapped: here the executor is target and the command
            // is argument.
            15 -> {
                val command = argument as Runnable
                val executor = target as SequentialExecutor
                try {
                    command.run()
                } finally {
                    executor.runNext()
                }
            }
            16 -> (target as ReportController).update(argument as String, false)
            17 -> {
                val controller = (target as ReportingCore).controller
                val thread = Thread.currentThread()
                val timestamp = System.currentTimeMillis()
                val handler: UncaughtHandler? = controller.crashHandler
                // Nothing is written while the handler reports a crash in progress; with no
                // handler the event can be written.
                if (handler == null || !handler.crashInProgress.get()) {
                    // Milliseconds become whole seconds by integer division, so 12345 ms gives 12.
                    val timestampSeconds = timestamp / 1000L
                    val sessionId = controller.currentSessionId()
                    // With no open session the throwable is dropped after a warning.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, Collections.emptyMap())
                        val recorder = controller.recorder
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Level 2 is Log.VERBOSE, so the message is logged only when verbose
                        // logging is on for this tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        recorder.persistEvent(argument as Throwable, thread, "error", metadata, false)
                    }
                }
            }
            18 -> (target as TaskQueue).submit(argument as QueuedItem)
            19 -> TranslationHelper.applyTranslationResponses(target as TranslationHost, argument as LongSparseArray<*>)
            20 -> {
                val dispatchQueue = target as DispatchQueue
                // offer returns false when the queue can take no more, and that case becomes an
                // IllegalStateException. drain runs only after a successful offer.
                if (!dispatchQueue.pending.offer(argument as Runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.drain()
            }
            21 -> {
                JobInfoSchedulerService.a
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            22 -> {
                val holder = target as TargetHolder
                (holder.target as EventStore).persist(holder.key as String, argument as List<*>)
            }
            23 -> {
                val sender = target as ReportSender
                try {
                    val transport = sender.transport
                    val priority = DeliveryPriority.HIGHEST
                    // The transport's context, set to HIGHEST priority, is handed to the runtime's
                    // scheduler.
                    val context = (transport.context as DeliveryContext).withPriority(priority)
                    DeliveryRuntime.getInstance().scheduler.schedule(context, 1)
                } catch (e: Exception) {
                    // Best effort: the latch is released either way.
                }
                (argument as CountDownLatch).countDown()
            }
            24 -> (target as IntentHandler).handle(argument as Intent)
            25 -> {
                val source = argument as TaskCompletionSource<Any?>
                val loader = target as ValueLoader
                try {
                    // load's value, or an Exception it throws, completes the source.
                    source.setResult(loader.load())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            26 -> {
                val token = (argument as TokenResult).token
                (target as TokenListener).onToken(token)
            }
            else -> {
                val store = target as PreferenceStore
                val context = argument as Context?
                if (store.preferences == null && context != null) {
                    store.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
        }
    }
}
