/*
 * Runs the one-time-code screen. It reads the username, the caller and optional login data from
 * the launching intent and hands them to OtpViewModel, then turns the view model's state and
 * one-shot effects into UI. A code arrives either when the user types all digits or from an SMS
 * caught by SmsRetriever and passed in through OtpReceiver's listener, which is set in onCreate
 * and cleared in onDestroy. A resend starts a countdown that hides the resend button until it
 * ends. The screen closes by returning a token, returning a lockout time, or clearing the task and
 * opening NavigationActivity.
 */
package com.elnera.superapp.ui.auth.otp

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.clearFocusAndHideKeyboard
import com.elnera.common.extensions.getParcelableOrNull
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setHtmlText
import com.elnera.common.helper.SingleEvent
import com.elnera.superapp.databinding.ActivityOtpBinding
import com.elnera.superapp.release.R
import com.elnera.superapp.helper.LoginRevampEventTracker
import com.elnera.superapp.receiver.OtpReceiver
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.ui.component.sheet.FunDSBottomSheetView
import com.elnera.ui.data.enum_.FunDSSnackBarType
import com.elnera.ui.extention.showSnackBar
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
internal class OtpActivity : BaseActivity<ActivityOtpBinding>() {

    private val viewModel by viewModel<OtpViewModel>()
    /**
     * Holds the latest countdown so onDestroy can cancel it; each StartOtpTimer effect assigns a
     * new one.
     */
    private var timer: OtpTimer? = null
    private val eventTracker by inject<LoginRevampEventTracker>()

    override fun getViewBinding(): ActivityOtpBinding {
        return ActivityOtpBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // The username is also written back into every result, so the screen refuses to run
        // without it.
        val username = intent.getStringExtra("username")
            ?: throw IllegalStateException("username not found")

        // May be null; it is only used for the page-opened tracking event.
        val fromActivity = intent.getStringExtra("from_activity")

        val inputLogin =
            intent.getParcelableOrNull<OtpInputLogin>("request_from_login")
        eventTracker.trackOtpPageOpened(LoginRevampEventTracker.FlowParam.fromValue(fromActivity))

        // The setup event is sent before the observers below are attached; LiveData still delivers
        // its latest value once they observe.
        viewModel.handleEvent(
            OtpViewModel.ViewEvent.OnSetupViewStarted(
                username = username,
                loginData = inputLogin
            )
        )
        setupOtpInput()
        setupClickListeners()
        observeViewState()
        observeViewEffects()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the keyboard as the window appears so the code can be typed at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Each SmsRetriever session catches one message, so onResendClicked starts a fresh one for
        // the new code.
        startSmsRetriever()
        // The listener is registered on OtpReceiver itself rather than on this instance, so it
        // must be set to null in onDestroy to stop it from reaching a destroyed activity.
        OtpReceiver.setListener(object : OtpReceiver.Listener {
            override fun onCodeReceived(otp: String) {
                this@OtpActivity.onOtpReceived(otp)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so the countdown callbacks no longer touch this screen's views.
        timer?.cancel()
        OtpReceiver.setListener(null)
    }

    private fun setupClickListeners() {
        with(binding) {
            appbar.backTitle.setOnClickListener { onBackClicked() }
            resendButton.setOnClickListener { onResendClicked() }
            callSupportButton.setOnClickListener { onHelpClicked() }
        }
    }

    /**
     * Codes from SMS go through the same length check as fillOtp before reaching the input.
     */
    private fun onOtpReceived(otp: String) = fillOtp(otp)

    private fun onResendClicked() {
        // Listening restarts before the request so the SMS sent for the new code can be caught.
        startSmsRetriever()
        viewModel.handleEvent(OtpViewModel.ViewEvent.OnResendOtp)
    }


    private fun onHelpClicked() = showHelpSheet()

    /**
     * Runs on every tick with the formatted remaining time; swapping the button for the countdown
     * group repeats harmlessly after the first tick.
     */
    private fun updateTimer(value: String) {
        binding.countTimeText.text = value
        binding.resendButton.setGone()
        binding.resendGroup.setVisible()
    }

    private fun setupOtpInput() {
        // Shows a placeholder until renderState supplies the real phone number.
        showDescription("-")

        // Until a timer runs, resend is offered right away.
        binding.resendButton.setVisible()
        binding.resendGroup.setGone()

        binding.otpInput.setOnOtpCompleteListener { otp ->
            onOtpEntered(otp)
        }
    }

    private fun onOtpEntered(otp: String) {
        // The keyboard is hidden while the code is checked.
        clearFocusAndHideKeyboard()
        viewModel.handleEvent(OtpViewModel.ViewEvent.OnOtpCompleted(otp))
    }

    private fun clearOtpInput() = binding.otpInput.clear()

    private fun onBackClicked() {
        finish()
    }

    /**
     * Used when the view model completes login itself; the flags wipe the back stack so back
     * cannot return to the login screens.
     */
    private fun navigateToHome() {
        val intent = Intent(this, NavigationActivity::class.java).apply {
            putExtra("isNeedToSync", true)
            putExtra("isAfterLogin", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * OtpContract reads these extras; the username is read again from the launching intent rather
     * than kept in a field.
     */
    private fun finishWithToken(accessToken: String) {
        val username = intent.getStringExtra("username")

        val result = Intent().apply {
            putExtra("access_token", accessToken)
            putExtra("username", username)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Also reported as RESULT_OK, so the caller tells lockout from success by a nonzero otp_locked
     * value: a lock of 30000 arrives as token "" and otpLocked 30000.
     */
    private fun finishWithLockout(remainingLockTime: Long) {
        val username = intent.getStringExtra("username")

        val result = Intent().apply {
            putExtra("username", username)
            putExtra("otp_locked", remainingLockTime)
        }

        setResult(RESULT_OK, result)
        finish()
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            renderState(state)
        }
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }

    private fun handleViewEffect(event: SingleEvent<OtpViewModel.ViewEffect>) {
        event.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is OtpViewModel.ViewEffect.OtpSuccess -> {
                    finishWithToken(effect.token)
                }

                is OtpViewModel.ViewEffect.ShowSnackBar -> {
                    // Every error path clears the input so the user can retype from the first
                    // digit.
                    clearOtpInput()
                    showErrorSnackBar(effect.message)
                }

                is OtpViewModel.ViewEffect.ShowWrongOtp -> {
                    clearOtpInput()
                    showWrongOtp(effect.retry, effect.maxRetry)
                }

                is OtpViewModel.ViewEffect.NavigateToLockScreen -> {
                    finishWithLockout(effect.remainingTime)
                }

                OtpViewModel.ViewEffect.ShowSystemError -> {
                    clearOtpInput()
                    // The input is still cleared, but no sheet is shown once the activity is
                    // finishing or destroyed.
                    if (isFinishing || isDestroyed) return@let
                    showSystemErrorSheet()
                }

                OtpViewModel.ViewEffect.NavigateToHome -> {
                    navigateToHome()
                }

                is OtpViewModel.ViewEffect.StartOtpTimer -> {
                    // endTime becomes the countdown's expiry moment and isReachLimit chooses the
                    // label.
                    startResendTimer(effect.endTime, effect.isReachLimit)
                }

            }

        }
    }

    private fun startResendTimer(expiryMs: Long, reachLimit: Boolean) {
        binding.otpInput.clear()
        // A different label is shown once the resend limit is reached.
        binding.resendText.text = getString(if (reachLimit) R.string.otp_resend_limit_count else R.string.otp_resend_count)
        startTimer(expiryMs)
    }

    private fun renderState(state: OtpViewModel.ViewState) {
        if (state.isLoading) {
            progressBar.show(this)
        } else {
            // The dialog reference may be null, so dismissing is null-safe.
            progressBar.dialog?.dismiss()
        }

        // Runs on every state, replacing the "-" placeholder with the phone number.
        showDescription(state.phoneNumber)
    }


    private fun showDescription(number: String) {
        // The number is formatted into the description, which is rendered as HTML.
        val text = getString(R.string.otp_description, number)
        binding.descriptionText.setHtmlText(text)
    }

    private fun showHelpSheet() {
        // Tapping help while the activity is closing neither shows the sheet nor sends the
        // tracking event.
        if (!isFinishing && !isDestroyed) {
            eventTracker.trackHelpContactClicked(LoginRevampEventTracker.SourceParam.OTP)
            FunDSBottomSheetView.showSecondarySheet(
                this, this, supportFragmentManager
            )
        }
    }

    private fun showSystemErrorSheet() = FunDSBottomSheetView.showPrimarySheet(
        this, this, supportFragmentManager
    )

    private fun showWrongOtp(retry: Int, max: Int) {
        // For example, retry 2 and max 3 fill the two placeholders of wrong_verify_otp.
        showErrorSnackBar(getString(R.string.wrong_verify_otp, retry, max))
    }

    private fun showErrorSnackBar(message: String) {
        binding.root.showSnackBar(this, message, FunDSSnackBarType.ERROR)
    }

    private fun startSmsRetriever() {
        // Success and failure are only logged; if listening fails, the code must be typed by hand.
        val client = SmsRetriever.getClient(this)
        client.startSmsRetriever()
            .addOnSuccessListener { onSmsListenerStarted(it) }
            .addOnFailureListener { onSmsRetrieverFailed(it) }
    }

    private fun onSmsListenerStarted(it: Void?) {
        Timber.i("Started listening for SMS")
    }

    private fun onSmsRetrieverFailed(exception: Exception) {
        Timber.d(Throwable("Failed to start retriever, ${exception.message}"))
    }

    // Only a complete six-digit code is filled in
    private fun fillOtp(otp: String) {
        if (otp.length != 6) return
        binding.otpInput.setOtp(otp)
    }

    private fun startTimer(time: Long) {
        // Ticks every second until expireAt and writes the remaining time into the countdown text;
        // when it finishes, the resend button returns.
        timer = OtpTimer(
            expireAt = time,
            intervalMillis = 1000L,
            onTick = { updateTimer(it) },
            onFinish = { enableResend() }
        ).also { it.start() }
    }

    private fun enableResend() {
        binding.resendButton.setVisible()
        binding.resendGroup.setGone()
    }
}
