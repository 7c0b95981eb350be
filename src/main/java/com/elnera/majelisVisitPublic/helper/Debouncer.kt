/*
 * Runs an action on the main thread after delayMillis, and drops it if another debounce call
 * arrives first.
 */
package com.elnera.majelisVisitPublic.helper

import android.os.Handler
import android.os.Looper
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class Debouncer(private val delayMillis: Long = 300L) {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null

    fun debounce(action: () -> Unit) {
        // Cancelling the earlier runnable is what collapses a rapid burst into one call, the last.
        pendingRunnable?.let { handler.removeCallbacks(it) }

        pendingRunnable = Runnable { action() }
        handler.postDelayed(pendingRunnable!!, delayMillis)
    }
}
