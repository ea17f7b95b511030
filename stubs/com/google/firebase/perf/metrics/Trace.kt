// Stand-in for Firebase Performance Monitoring's Trace (firebase-perf is not served by the
// registry): times the span between start() and stop() and logs it; nothing is uploaded.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace private constructor(val name: String) {
    private var startedAt = -1L

    @Synchronized
    fun start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun stop() {
        if (startedAt < 0) return
        Log.d("FirebasePerformance", "Trace $name: ${SystemClock.elapsedRealtime() - startedAt} ms")
        startedAt = -1L
    }

    companion object {
        @JvmStatic
        fun create(name: String): Trace = Trace(name)
    }
}
