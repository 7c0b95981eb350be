/*
 * Wraps CountDownTimer to count down to an epoch-seconds deadline. It reports the remaining time
 * as mm:ss strings and calls onFinish when it runs out. start replaces any running countdown, and
 * cancel stops it. Either can be called more than once.
 */
package com.elnera.superapp.ui.auth.otp

import android.os.CountDownTimer
import com.elnera.common.helper.DateHelper
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OtpTimer(
    private val expireAt: Long,
    private val intervalMillis: Long,
    private val onTick: (String) -> Unit,
    private val onFinish: () -> Unit
) {

    private var countDownTimer: CountDownTimer? = null

    fun cancel() {
        countDownTimer?.cancel()
    }

    fun start() {
        // Cancels any earlier countdown so that a restart never leaves two timers ticking.
        countDownTimer?.cancel()
        val now = DateHelper.getEpochSeconds()
        // expireAt and now are in seconds; the countdown runs in milliseconds
        val initialTimeMillis = (expireAt - now) * 1000

        countDownTimer = object : CountDownTimer(initialTimeMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125500 ms left gives 125 s, shown as 02:05. Any part of a second left
                // over is dropped.
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                this@OtpTimer.onTick(String.format("%02d:%02d", minutes, seconds))
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }.apply {
            start()
        }
    }
}
