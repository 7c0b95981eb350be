/*
 * Runs only the last action posted within the delay, on the main thread.
 */
package com.elnera.repayment.helper

import android.os.Handler
import android.os.Looper

class Debouncer(private val delayMillis: Long = 300L) {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null

    fun debounce(action: () -> Unit) {
        // Cancel the earlier runnable so each call restarts the delay.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = Runnable { action() }
        handler.postDelayed(pendingRunnable!!, delayMillis)
    }
}
