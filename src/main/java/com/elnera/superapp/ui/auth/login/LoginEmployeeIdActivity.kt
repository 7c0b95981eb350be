/*
 * Renders the employee-id step and turns LoginEmployeeIdViewModel's one-shot effects into screens:
 * the password step, OTP then password creation, the OTP-locked screen, home, or an error sheet or
 * snackbar. Taps and text go to the view model as ViewEvents, and it answers through a loading
 * state and effects. Two result launchers close the loops: the OTP result opens either password
 * creation or the locked screen, and the locked screen's OK result submits the username again.
 * Every hand-off carries the username under the same extra key.
 */
package com.elnera.superapp.ui.auth.login

import android.content.Intent
import android.graphics.Paint
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.toLongOrZero
import com.elnera.superapp.databinding.ActivityLoginEmployeeIdBinding
import com.elnera.superapp.helper.LoginRevampEventTracker
import com.elnera.superapp.helper.LoginRevampEventTracker.SourceParam
import com.elnera.superapp.helper.showBiometricPrompt
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.auth.otp.OtpContract
import com.elnera.superapp.ui.auth.otp.OtpInput
import com.elnera.superapp.ui.auth.otp.OtpLockedActivity
import com.elnera.superapp.ui.auth.otp.OtpResultContract
import com.elnera.superapp.ui.auth.password.ChangePasswordActivity
import com.elnera.superapp.ui.auth.password.CreatePasswordActivity
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import com.elnera.ui.bottomsheet.FunDSBottomSheetPresets
import com.elnera.ui.data.enum_.FunDSSnackBarType
import com.elnera.ui.extention.showSnackBar
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Login start: the officer types the employee id, which the view model checks with the server
 * before the password step. Officers with biometrics activated are offered the fingerprint prompt.
 */
@Instrumented
class LoginEmployeeIdActivity : BaseActivity<ActivityLoginEmployeeIdBinding>() {

    private val viewModel: LoginEmployeeIdViewModel by viewModel()
    private val eventTracker: LoginRevampEventTracker by inject()

    /**
     * Registered as a property so it exists before the activity starts, which the result API
     * requires; the result comes back in onOtpResult.
     */
    private val otpLauncher = registerForActivityResult(OtpContract()) { onOtpResult(it) }

    /**
     * Plain intent launcher for the locked screen, whose OK result is read in onOtpLockedResult.
     */
    private val otpLockedLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onOtpLockedResult(it)
        }

    override fun getViewBinding(): ActivityLoginEmployeeIdBinding =
        ActivityLoginEmployeeIdBinding.inflate(layoutInflater)

    override fun setupView() {
        eventTracker.trackLoginPageOpened(SourceParam.USERNAME)
        with(binding) {
            tvSupport.paintFlags = tvSupport.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tvTnc.paintFlags = tvTnc.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Continue starts disabled and is enabled only while the field holds non-blank text;
            // the view model still trims and rejects an empty id itself, for submissions that
            // don't come from this button.
            btnContinue.isEnabled = false
            tieEmployeeId.doAfterTextChanged { btnContinue.isEnabled = !it.isNullOrBlank() }
            btnContinue.setOnClickListener {
                viewModel.onEvent(
                    LoginEmployeeIdViewModel.ViewEvent.OnContinueClicked(tieEmployeeId.text.toString())
                )
            }
            tvSupport.setOnClickListener { openChangePassword() }
            tvTnc.setOnClickListener {
                startActivity(Intent(this@LoginEmployeeIdActivity, TncLoginActivity::class.java))
            }
        }
        // Observers are attached before OnSetupViewStarted, so the ShowBiometricPrompt effect that
        // event can set has a listener.
        observeViewState()
        observeViewEffects()
        viewModel.onEvent(LoginEmployeeIdViewModel.ViewEvent.OnSetupViewStarted)
    }

    private fun observeViewState() {
        // Shows the progress dialog while isLoading is true and dismisses it otherwise; the dialog
        // is nullable, so a dismiss before any show does nothing.
        viewModel.stateLiveData.observe(this) { state ->
            if (state.isLoading) progressBar.show(this) else progressBar.dialog?.dismiss()
        }
    }

    private fun observeViewEffects() {
        // ViewEffect is a plain interface, not sealed, so this when needs the else branch, which
        // also takes a null content and does nothing.
        viewModel.viewEffect.observe(this) { event ->
            when (val effect = event.getContentIfNotHandled()) {
                is LoginEmployeeIdViewModel.ViewEffect.NavigateToPassword -> openPassword(effect.username)
                is LoginEmployeeIdViewModel.ViewEffect.NavigateToCreatePassword ->
                    otpLauncher.launch(OtpInput(effect.username, FLOW_CREATE_PASSWORD))
                is LoginEmployeeIdViewModel.ViewEffect.NavigateToOtpLocked ->
                    openOtpLocked(effect.username, effect.remainingTime)
                LoginEmployeeIdViewModel.ViewEffect.NavigateToHome -> openHome()
                // A failed fingerprint does nothing here and leaves the id field; only success
                // goes to the view model.
                LoginEmployeeIdViewModel.ViewEffect.ShowBiometricPrompt -> showBiometricPrompt(
                    onAuthenticationSucceeded = {
                        viewModel.onEvent(LoginEmployeeIdViewModel.ViewEvent.OnBiometricSucceeded)
                    },
                    onAuthenticationFailed = {},
                )
                // The error stays on the field until openPassword clears it.
                LoginEmployeeIdViewModel.ViewEffect.ShowEmptyEmployeeId ->
                    binding.tilEmployeeId.error = getString(R.string.employee_id_empty)
                LoginEmployeeIdViewModel.ViewEffect.ShowUserNotFound -> showUserNotFoundSheet()
                // Account disabled is tracked here, while the not-found and system-error failures
                // are tracked inside their sheet functions.
                LoginEmployeeIdViewModel.ViewEffect.ShowAccountDisabled -> {
                    eventTracker.trackLoginFailed(SourceParam.SUSPENDED)
                    showSnackBar(getString(R.string.account_disabled))
                }
                LoginEmployeeIdViewModel.ViewEffect.ShowSystemError -> showSystemErrorSheet()
                is LoginEmployeeIdViewModel.ViewEffect.ShowSnackBar -> showSnackBar(effect.message)
                else -> Unit
            }
        }
    }

    private fun openPassword(username: String) {
        // Clears an earlier empty-id error so it is gone when the officer comes back.
        binding.tilEmployeeId.error = null
        Intent(this, LoginPasswordActivity::class.java).apply {
            putExtra(EXTRA_USERNAME, username)
        }.also { startActivity(it) }
    }

    private fun openChangePassword() {
        // Tracked as a page opened from the support link; the trimmed typed id, or an empty
        // string, goes along so the next screen gets whatever was entered.
        eventTracker.trackLoginPageOpened(SourceParam.SUPPORT_BUTTON)
        Intent(this, ChangePasswordActivity::class.java).apply {
            putExtra(EXTRA_USERNAME, binding.tieEmployeeId.text?.toString()?.trim().orEmpty())
        }.also { startActivity(it) }
    }

    private fun openOtpLocked(username: String, lockedTime: Long) {
        val intent = Intent(this, OtpLockedActivity::class.java)
        intent.putExtra(EXTRA_USERNAME, username)
        intent.putExtra("remaining_locked_time", lockedTime)
        otpLockedLauncher.launch(intent)
    }

    /** Resend from the locked screen asks for a new OTP for the same officer. */
    private fun onOtpLockedResult(result: ActivityResult) {
        // Only RESULT_OK submits again; a missing username extra becomes an empty string, which
        // handleContinueClicked answers with the empty-id error instead of a request.
        if (result.resultCode == RESULT_OK) {
            viewModel.onEvent(
                LoginEmployeeIdViewModel.ViewEvent.OnContinueClicked(
                    result.data?.getStringExtra(EXTRA_USERNAME).orEmpty()
                )
            )
        }
    }

    private fun onOtpResult(result: OtpResultContract?) {
        // A null result does nothing and leaves this screen as it was.
        result ?: return
        // A positive locked time means the OTP got locked: "300" becomes 300 and opens the locked
        // screen, while "0", or any value toLongOrZero gives 0 for, goes to password creation with
        // the OTP's access token.
        if (result.lockedTime.toLongOrZero() > 0) {
            openOtpLocked(result.username, result.lockedTime.toLongOrZero())
        } else {
            Intent(this, CreatePasswordActivity::class.java).apply {
                putExtra(EXTRA_USERNAME, result.username)
                putExtra("access_token", result.accessToken)
                putExtra("from_activity", FLOW_CREATE_PASSWORD)
            }.also { startActivity(it) }
        }
    }

    private fun openHome() {
        Intent(this, NavigationActivity::class.java).apply {
            putExtra("isNeedToSync", true)
            putExtra("isAfterLogin", true)
            // NEW_TASK with CLEAR_TASK drops the whole back stack, so back from home can't return
            // to login; finish() then closes this instance.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also { startActivity(it) }
        finish()
    }

    private fun showUserNotFoundSheet() {
        // Skips both the failure event and the sheet once the activity is finishing or destroyed,
        // since an effect can still arrive then.
        if (isFinishing || isDestroyed) return
        eventTracker.trackLoginFailed(SourceParam.USERNAME_NOT_FOUND)
        FunDSBottomSheet.show(
            supportFragmentManager,
            this,
            FunDSBottomSheetPresets.createSingleButtonSheet(
                title = getString(R.string.sorry_login_failed),
                description = getString(R.string.employee_id_not_found),
                iconRes = R.drawable.funds_img_error_username_password,
                buttonText = getString(R.string.try_again),
                onCLick = { it.dismiss() },
            )
        )
    }

    private fun showSystemErrorSheet() {
        if (isFinishing || isDestroyed) return
        eventTracker.trackLoginFailed(SourceParam.GENERAL_ERROR)
        // Unlike the not-found sheet this one is not cancelable, so only its button closes it.
        FunDSBottomSheet.show(
            supportFragmentManager,
            this,
            FunDSBottomSheetPresets.createSingleButtonSheet(
                title = getString(R.string.system_error),
                description = getString(R.string.system_error_desc),
                iconRes = R.drawable.funds_img_error_system,
                buttonText = getString(R.string.coba_lagi),
                onCLick = { it.dismiss() },
                isCancelable = false,
            )
        )
    }

    private fun showSnackBar(message: String) {
        binding.root.showSnackBar(lifecycleOwner = this, message = message, type = FunDSSnackBarType.ERROR)
    }

    companion object {
        /**
         * One key for the username in every intent this screen sends and in the locked screen's
         * result data.
         */
        private const val EXTRA_USERNAME = "username"
        /** Flow sent to the OTP and create-password screens for an officer who must set a password. */
        private const val FLOW_CREATE_PASSWORD = "CREATE_PASSWORD"
    }
}
