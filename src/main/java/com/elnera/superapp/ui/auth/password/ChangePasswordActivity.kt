/*
 * Screen where a user with a known username starts a password reset. It routes them through OTP
 * and then to creating a new password. The Next button sends the username to
 * ChangePasswordViewModel. Its one-shot view effects open the OTP screen or the OTP-locked screen,
 * or show a toast. An OTP result with a positive lock time opens the locked screen; any other
 * result opens CreatePasswordActivity with the access token. An OK result from the locked screen
 * reopens OTP. setupView must run before any click, since it assigns the username those clicks
 * read.
 */
package com.elnera.superapp.ui.auth.password

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.superapp.databinding.ActivityChangePasswordBinding
import com.elnera.superapp.ui.auth.otp.OtpContract
import com.elnera.superapp.ui.auth.otp.OtpInput
import com.elnera.superapp.ui.auth.otp.OtpLockedActivity
import com.elnera.superapp.ui.auth.otp.OtpResultContract
import com.elnera.superapp.ui.auth.password.ChangePasswordViewModel.ViewEffect
import com.elnera.superapp.ui.auth.password.ChangePasswordViewModel.ViewEvent
import com.elnera.ui.component.sheet.FunDSBottomSheetView
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {

    private lateinit var username: String

    private val viewModel: ChangePasswordViewModel by viewModel()

    /**
     * Both launchers are registered as the activity is constructed, because the Activity Result
     * API requires registration before the activity is started.
     */
    private val otpLauncher = registerForActivityResult(OtpContract()) { otpResult ->
        handleOtpResult(otpResult)
    }

    private val otpLockedLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleOtpLockedResult(result)
        }

    /**
     * Passes the OTP access token and username on, tagged with the RESET_PASSWORD source.
     */
    private fun navigateToCreatePassword(otpResult: OtpResultContract) {
        startActivity(
            Intent(this, CreatePasswordActivity::class.java).apply {
                putExtra("username", otpResult.username)
                putExtra("access_token", otpResult.accessToken)
                putExtra("from_activity", "RESET_PASSWORD")
            }
        )
    }

    private fun navigateToOtp(username: String) {
        otpLauncher.launch(
            OtpInput(
                username,
                "RESET_PASSWORD"
            )
        )
    }

    /**
     * remainingTime is forwarded unchanged, and OtpLockedActivity uses it as the epoch-seconds
     * deadline of its countdown.
     */
    private fun navigateToOtpLocked(username: String, remainingTime: Long) {
        otpLockedLauncher.launch(Intent(this, OtpLockedActivity::class.java).apply {
            putExtra("username", username)
            putExtra("remaining_locked_time", remainingTime)
        })
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }

    /**
     * Acts only when getContentIfNotHandled yields content, so an effect that was already consumed
     * is skipped.
     */
    private fun handleViewEffect(event: SingleEvent<ViewEffect>) {
        event.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is ViewEffect.NavigateToOtpLockedPage -> {
                    navigateToOtpLocked(effect.username, effect.remainingTime)
                }

                is ViewEffect.NavigateToOtpPage -> {
                    navigateToOtp(effect.username)
                }

                is ViewEffect.ShowErrorMessage -> {
                    showToastFromActivity(effect.message)
                }
            }
        }
    }

    /**
     * Any other result code, such as the user pressing back on the locked screen, leaves the user
     * here. A missing username becomes an empty string and is still sent to OTP.
     */
    private fun handleOtpLockedResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val username = result.data?.getStringExtra("username").orEmpty()
            navigateToOtp(username)
        }
    }

    /**
     * A null result does nothing. Example: a lockedTime of 120 is positive, so the locked screen
     * opens with 120. A null or non-positive value goes to create-password instead.
     */
    private fun handleOtpResult(otpResult: OtpResultContract?) {
        otpResult?.let {
            if (otpResult.lockedTime.toLongOrZero() > 0) {
                navigateToOtpLocked(
                    otpResult.username,
                    otpResult.lockedTime.toLongOrZero()
                )
            } else {
                navigateToCreatePassword(otpResult)
            }
        }
    }

    /**
     * Skipped while the activity is finishing or destroyed, when a fragment transaction could
     * fail.
     */
    private fun showBottomSheet() {
        if (!isFinishing && !isDestroyed) {
            FunDSBottomSheetView.showSecondarySheet(this, this, supportFragmentManager)
        }
    }

    private fun setupListeners() = with(binding) {
        appbar.backTitle.setOnClickListener { onBackClicked(it) }
        btnNext.setOnClickListener { onNextClicked(it) }
        btnCallSupport.setOnClickListener { onInfoClicked(it) }
    }

    private fun onBackClicked(view: android.view.View) {
        finish()
    }

    /**
     * Reads the lateinit username, so it depends on setupView having assigned it first.
     */
    private fun onNextClicked(view: android.view.View) {
        viewModel.handleEvent(
            ViewEvent.OnNextButtonClicked(
                username = username
            )
        )
    }

    private fun onInfoClicked(view: android.view.View) {
        showBottomSheet()
    }

    private fun fillUsername() {
        binding.tfEmployeeId.editText?.setText(username)
    }

    override fun getViewBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    /**
     * A missing username extra throws IllegalStateException here, before any listener or observer
     * is wired.
     */
    override fun setupView() {
        username = intent.getStringExtra("username")
            ?: error("Username not found")
        fillUsername()
        setupListeners()
        observeViewEffects()
    }

    companion object
}
