/*
 * Shows a lock screen that counts down to a deadline and then lets the user go back to requesting
 * an OTP. setupView starts an OtpTimer. Each tick rewrites the positive button label with the
 * remaining mm:ss. When the timer finishes, it restores the plain label and enables the button.
 * The positive button returns RESULT_OK carrying the username that came in, so the caller can
 * restart its OTP flow. The negative button finishes without a result.
 */
package com.elnera.superapp.ui.auth.otp

import android.annotation.SuppressLint
import android.content.Intent
import com.elnera.common.base.BaseActivity
import com.elnera.superapp.databinding.ActivityOtpLockedBinding
import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OtpLockedActivity : BaseActivity<ActivityOtpLockedBinding>() {
    private var timer: OtpTimer? = null
    /**
     * This value is passed to OtpTimer as expireAt, so it is treated as an epoch-seconds deadline.
     * A missing extra gives 0, which lies in the past, so the countdown finishes at once.
     */
    private val lockedTime by lazy { intent.getLongExtra("remaining_locked_time", 0L) }
    private val username by lazy { intent.getStringExtra("username").orEmpty() }


    /**
     * Echoes the incoming username back so the caller can reopen OTP for the same user.
     */
    private fun finishWithResult() {
        val resultIntent = Intent().apply {
            putExtra("username", this@OtpLockedActivity.username)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    private fun setupListeners() = with(binding) {
        positiveButton.setOnClickListener { onResendClicked(it) }
        negativeButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onResendClicked(view: android.view.View) {
        finishWithResult()
    }

    private fun onBackClicked(view: android.view.View) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun startTimer() {
        timer = OtpTimer(
            expireAt = lockedTime,
            intervalMillis = 1000,
            onTick = { time -> updateTimerText(time) },
            onFinish = { onTimerFinished() }
        ).apply { start() }
    }

    private fun updateTimerText(time: String) {
        binding.positiveButton.text = "${getString(R.string.resend_otp_locked)} $time"
    }

    private fun onTimerFinished() {
        binding.positiveButton.text = getString(R.string.resend_otp_locked)
        binding.positiveButton.isEnabled = true
    }

    override fun getViewBinding(): ActivityOtpLockedBinding =
        ActivityOtpLockedBinding.inflate(layoutInflater)

    /**
     * Cancels the countdown so its callbacks stop writing to the binding once the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun setupView() {
        startTimer()
        setupListeners()
    }

    companion object
}
