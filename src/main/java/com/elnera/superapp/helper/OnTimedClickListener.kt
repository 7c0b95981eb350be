/*
 * Wraps a callback in a View.OnClickListener that drops clicks arriving within one second of the
 * last accepted click.
 */
package com.elnera.superapp.helper

import android.os.SystemClock
import android.view.View
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Click listener with a 1000ms cooldown to prevent double-tap / spam clicks.
 */
@Instrumented
class OnTimedClickListener(
    private val listener: () -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.uptimeMillis()
        // The comparison is strictly greater, so a click exactly 1000 ms later is dropped.
        // lastClickTime starts at 0, so the first click passes once uptime exceeds one second.
        if (currentTime - lastClickTime > DEBOUNCE_MILLIS) {
            listener()
            lastClickTime = currentTime
        }
    }

    companion object {
        private const val DEBOUNCE_MILLIS = 1000L
    }
}
