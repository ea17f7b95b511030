/*
 * Dispatches each broadcast on the eventType fixed at construction, casting the stored receiver
 * object to the type that branch expects. Type 0 refreshes a connectivity flag and walks the
 * tracked requests when the connection returns. Type 1 handles measurement broadcasts by action
 * string. Type 2 hands the intent on, and any other value calls one method with no arguments. A
 * receiver built with an object of the wrong type for its eventType throws a ClassCastException on
 * its first broadcast.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.internal.measurement.zzqr
import d5.F_2
import d5.n0_2
import java.util.ArrayList

/**
 * Broadcast receiver shared by several behaviours; [eventType] selects which one handles a
 * broadcast and [receiver] is the object that behaviour works on.
 */
class AppEventReceiver(
    val receiver: Any?,
    val eventType: Int
) : BroadcastReceiver() {

    /**
     * Fixes eventType to 1, so a receiver built from the service always takes the measurement
     * branch.
     */
    constructor(service: n0_2) : this(service, 1)

    override fun onReceive(context: Context?, intent: Intent?) {
        when (eventType) {
            0 -> {
                val monitor = receiver as T3.c_2
                // The old value is read before the refresh so that a change can be detected. A
                // broadcast that repeats the same state logs nothing and leaves every request
                // untouched.
                val wasConnected = monitor.c
                monitor.c = T3.c_2.d(context)
                if (wasConnected != monitor.c) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.c)
                    }
                    val listener = monitor.b
                    // Only a regained connection restarts the requests that are neither complete nor cleared
                    if (monitor.c) {
                        // The whole loop runs inside the lock on listener.b, so other code that
                        // synchronises on the same object waits until every request has been
                        // handled.
                        synchronized(listener.b as com.bumptech.glide.h_2) {
                            val tracker = listener.c as G0.i_2
                            val requests = a4.m_2.d(tracker.c as Set<*>)
                            for (item in requests) {
                                val request = item as W3.d_2
                                if (!request.f() && !request.e()) {
                                    request.c()
                                    // When tracker.b is false, a() runs on the request at once.
                                    // Otherwise a() is not called and the request is appended to
                                    // tracker.d.
                                    if (!tracker.b) {
                                        request.a()
                                    } else {
                                        @Suppress("UNCHECKED_CAST")
                                        (tracker.d as ArrayList<Any?>).add(request)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val service = receiver as n0_2
                // A null intent or a null action is logged on logger.u, and the broadcast does
                // nothing else.
                if (intent == null) {
                    val logger = service.t
                    n0_2.k(logger)
                    logger.u.a("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = service.t
                        n0_2.k(logger)
                        logger.u.a("App receiver called with null action")
                    } else {
                        when (action) {
                            "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                                // zzqr.zzb() runs for every triggers broadcast, before the flag
                                // check and whatever that check returns.
                                zzqr.zzb()
                                // Work is scheduled only when service.r.M returns true for F_2.X0
                                // with a null first argument. When it returns false, the broadcast
                                // ends here without logging.
                                if (service.r.M(null, F_2.X0)) {
                                    val logger = service.t
                                    n0_2.k(logger)
                                    logger.z.a("App receiver notified triggers are available")
                                    val scheduler = service.u
                                    n0_2.k(scheduler)
                                    scheduler.J(B6.m_2(service, 26))
                                }
                            }
                            "com.google.android.gms.measurement.BATCHES_AVAILABLE" -> {
                                if (service.r.M(null, F_2.S0)) {
                                    val logger = service.t
                                    n0_2.k(logger)
                                    logger.z.a("[sgtm] App Receiver notified batches are available")
                                    val scheduler = service.u
                                    n0_2.k(scheduler)
                                    // Unlike the triggers branch, this task receives the receiver
                                    // itself rather than the service, and 27 in place of 26.
                                    scheduler.J(B6.m_2(this, 27))
                                }
                            }
                            else -> {
                                val logger = service.t
                                n0_2.k(logger)
                                logger.u.a("App receiver called with unknown action")
                            }
                        }
                    }
                }
            }
            2 -> (receiver as g3.d_2).h(intent)
            else -> (receiver as I2.q_2).n()
        }
    }
}
