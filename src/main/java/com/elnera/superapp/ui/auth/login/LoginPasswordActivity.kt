/*
 * Runs the password step of login for a username handed in through the launching intent. setupView
 * secures the window, passes the username to LoginPasswordViewModel, asks for an optional location
 * permission and wires the listeners and LiveData observers. If location is fetched, it is sent to
 * the view model, and null is sent when the fetch fails or returns nothing. Typing a password
 * enables the login button, and submitting sends the text as an event. The activity then reacts to
 * view-model effects by opening OTP, opening home, or showing a snackbar or error sheet. An OTP
 * result with a positive locked time opens a locked screen, and that screen's OK result resubmits
 * the same login.
 */
package com.elnera.superapp.ui.auth.login

import android.content.Intent
import android.graphics.Paint
import android.location.Location
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.Permission
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.helper.LocationHelper
import com.elnera.common.ui.widget.PermissionsDialog
import com.elnera.common.utils.PermissionDialogCallback
import com.elnera.common.utils.PermissionManagerV2
import com.elnera.superapp.databinding.ActivityLoginPasswordBinding
import com.elnera.superapp.domain.model.auth.GenerateOtpDomain
import com.elnera.superapp.helper.LoginRevampEventTracker
import com.elnera.superapp.helper.LoginRevampEventTracker.SourceParam
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.auth.otp.OtpContract
import com.elnera.superapp.ui.auth.otp.OtpInput
import com.elnera.superapp.ui.auth.otp.OtpInputLogin
import com.elnera.superapp.ui.auth.otp.OtpLockedActivity
import com.elnera.superapp.ui.auth.otp.OtpResultContract
import com.elnera.superapp.ui.auth.password.ChangePasswordActivity
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import com.elnera.ui.bottomsheet.FunDSBottomSheetPresets
import com.elnera.ui.data.enum_.FunDSSnackBarType
import com.elnera.ui.data.enum_.Orientation
import com.elnera.ui.data.model.BottomSheetInstructions
import com.elnera.ui.extention.showSnackBar
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements PermissionDialogCallback so that PermissionManagerV2 can ask this activity to show
 * its rationale dialog through showPermissionDialog.
 */
@Instrumented
class LoginPasswordActivity : BaseActivity<ActivityLoginPasswordBinding>(),
    PermissionDialogCallback {

    /**
     * Assigned only in setupPermissions, which setupView calls, so any use before setupView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionManager: PermissionManagerV2
    /**
     * Keeps the dialog that is currently shown, so the next showPermissionDialog call can dismiss
     * it before replacing it and dialogs never stack.
     */
    private var permissionsDialog: PermissionsDialog? = null

    private val viewModel: LoginPasswordViewModel by viewModel()
    private val eventTracker: LoginRevampEventTracker by inject()

    /**
     * Both launchers are registered as property initializers because registerForActivityResult
     * must be called before the activity reaches STARTED, and registering later throws.
     */
    private val otpLauncher =
        registerForActivityResult(OtpContract()) { result ->
            onOtpResult(result)
        }

    /**
     * The plain StartActivityForResult contract is enough here, since only the result code of
     * OtpLockedActivity is read, in onLoginActivityResult.
     */
    private val otpLockedLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onLoginActivityResult(it)
        }

    override fun getViewBinding(): ActivityLoginPasswordBinding = ActivityLoginPasswordBinding.inflate(layoutInflater)

    override fun setupView() {
        // FLAG_SECURE blocks screenshots and screen recording and blanks the recents thumbnail
        // while a password is on screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        val username = intent.getStringExtra(EXTRA_USERNAME)

        // checkNotNull throws IllegalStateException with this message, so starting the activity
        // without the username extra crashes it during setup.
        checkNotNull(username) { "Username not found" }

        eventTracker.trackLoginPageOpened(SourceParam.PASSWORD)

        // The view model gets the username before anything else runs, and openChangePassword later
        // reads it back from viewModel.state.username.
        viewModel.onEvent(LoginPasswordViewModel.ViewEvent.OnSetupViewStarted(username))

        setupPermissions()
        underlineText()
        setupListeners()
        observeViewState()
        observeViewEffects()
    }

    private fun setupListeners() {
        with(binding) {
            // Back Button
            imgBack.setOnClickListener { onBackClicked(it) }

            // Support Button
            tvSupport.setOnClickListener { onSupportClicked(it) }

            // Password Input
            tiePassword.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Any non-empty text enables the button, whitespace included, so a single
                    // space is enough to allow a submit.
                    val isFilled = !s.isNullOrEmpty()
                    binding.btnLogin.isEnabled = isFilled
                }

                override fun afterTextChanged(s: android.text.Editable?) {}
            })

            // Login Button
            btnLogin.setOnClickListener { onLoginButtonClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSupportClicked(view: View) {
        showSupportBottomSheet()
    }

    private fun onLoginButtonClicked(view: View) {
        submitLogin()
    }

    private fun setupPermissions() {
        permissionManager = PermissionManagerV2(
            context = this,
            registry = activityResultRegistry,
            lifecycleOwner = this,
            dialogCallback = this
        )

        // repeatOnLifecycle restarts the collection each time the activity re-enters STARTED and
        // cancels it when the activity stops.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Granted and Pass both lead to a location fetch, while Denied only logs, so login
                // goes on without location. Null content or any other effect falls to the else
                // branch.
                permissionManager.state.collect { event ->
                    when (event.getContentIfNotHandled()) {
                        is PermissionManagerV2.PermissionEffect.Granted -> onLocationPermissionGranted()
                        is PermissionManagerV2.PermissionEffect.Denied -> logPermissionDenied()
                        is PermissionManagerV2.PermissionEffect.Pass -> onLocationPermissionPassed()
                        else -> Unit
                    }
                }
            }
        }

        // apply sets isOptional on the enum entry itself, so the flag stays set for every later
        // use of Permission.LOCATION in the process.
        permissionManager.requestPermissions(
            Permission.LOCATION.apply {
                isOptional = true
            }
        )
    }

    private fun underlineText() {
        binding.tvSupport.paintFlags = binding.tvSupport.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun requestLocation() {
        // Each callback ends in an OnSaveLocation event. A non-null location is sent as is, and a
        // null result, a failure or a cancellation all send null.
        LocationHelper.fetchLastLocation(
            context = this,
            onSuccess = { location -> if (location != null) onLocationReceived(location) else onLocationUnavailable() },
            onFailure = { exception ->
                onLocationError(exception)
            },
            onCanceled = {
                onLocationUnavailable()
            }
        )
    }

    private fun onLocationReceived(location: Location) {
        viewModel.onEvent(LoginPasswordViewModel.ViewEvent.OnSaveLocation(location))
    }

    /**
     * The exception is not logged or inspected, so a failure looks the same to the view model as a
     * missing location.
     */
    private fun onLocationError(it: Exception) {
        viewModel.onEvent(LoginPasswordViewModel.ViewEvent.OnSaveLocation(null))
    }

    private fun onLocationUnavailable() {
        viewModel.onEvent(LoginPasswordViewModel.ViewEvent.OnSaveLocation(null))
    }

    private fun openChangePassword() {
        eventTracker.trackLoginPageOpened(SourceParam.RESET_PASSWORD)

        // The same EXTRA_USERNAME key is used for the incoming extra and for this outgoing one.
        Intent(this, ChangePasswordActivity::class.java).apply {
            putExtra(EXTRA_USERNAME, viewModel.state.username)
        }.also { startActivity(it) }
    }

    private fun openHome() {
        Intent(this, NavigationActivity::class.java).apply {
            putExtra(EXTRA_IS_NEED_TO_SYNC, true)
            putExtra(EXTRA_IS_AFTER_LOGIN, true)
            // NEW_TASK together with CLEAR_TASK clears the whole back stack, so pressing back on
            // home cannot return to the login screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also { startActivity(it) }

        finish()
    }

    private fun openOtp(
        username: String,
        password: String,
        data: GenerateOtpDomain?
    ) {
        // When the OTP effect carries no data, phoneNumber becomes an empty string through
        // orEmpty, and expireAt and isReachLimit take whatever defaults toLongOrZero and
        // toBooleanOrFalse give for null.
        val otpInput = OtpInput(
            username = username,
            fromActivity = REASON_TWO_FACTOR_AUTH,
            inputLogin = OtpInputLogin(
                password = password,
                phoneNumber = data?.phoneNumber.orEmpty(),
                expireAt = data?.expireAt.toLongOrZero(),
                isReachLimit = data?.isReachLimit.toBooleanOrFalse()
            )
        )

        otpLauncher.launch(otpInput)
    }

    private fun openOtpLocked(username: String, lockedTime: Long) {
        val intent = Intent(this, OtpLockedActivity::class.java)
        // These extra keys are written as literals and not as companion constants, so a rename on
        // either side has to be matched by hand.
        intent.putExtra("username", username)
        intent.putExtra("remaining_locked_time", lockedTime)
        // This activity stays open, so the locked screen's OK result resubmits the login.
        otpLockedLauncher.launch(intent)
    }

    private fun observeViewEffects() {
        // Effects are observed with this activity as lifecycle owner, so they are delivered only
        // while it is started. Effects that don't match a branch, and null content, do nothing.
        viewModel.viewEffect.observe(this) { event ->
            when (val effect = event.getContentIfNotHandled()) {
                is LoginPasswordViewModel.ViewEffect.NavigateToOtp -> {
                    openOtp(
                        effect.username,
                        effect.password,
                        effect.data
                    )
                }

                LoginPasswordViewModel.ViewEffect.NavigateToHome -> openHome()
                is LoginPasswordViewModel.ViewEffect.ShowSnackBar -> showSnackBar(effect.message)
                LoginPasswordViewModel.ViewEffect.ShowWrongUsernamePassword -> showWrongPasswordSheet()
                LoginPasswordViewModel.ViewEffect.ShowSystemError -> showSystemErrorSheet()

                else -> Unit
            }
        }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            when (state.isLoading) {
                // progressBar comes from BaseActivity. The dialog is dismissed through a safe
                // call, so a state that isn't loading arriving before any show does nothing.
                true -> progressBar.show(this@LoginPasswordActivity)
                else -> progressBar.dialog?.dismiss()
            }
        }
    }

    /**
     * The password is read straight from the field when the call is made, so a resubmit after the
     * locked screen sends whatever text is still typed.
     */
    private fun submitLogin() {
        viewModel.onEvent(
            LoginPasswordViewModel.ViewEvent.OnLoginClicked(
                password = binding.tiePassword.text.toString()
            )
        )
    }

    private fun logPermissionDenied() {
        Timber.d("Permission denied")
    }

    private fun onLocationPermissionGranted() {
        requestLocation()
    }

    private fun onLocationPermissionPassed() {
        requestLocation()
    }

    private fun onLoginActivityResult(it: ActivityResult) {
        // Only RESULT_OK triggers a resubmit, and any other result code leaves the user on this
        // screen with the field unchanged.
        if (it.resultCode == RESULT_OK) {
            submitLogin()
        }
    }

    private fun onOtpResult(contract: OtpResultContract?) {
        // For example, a result with lockedTime 300 opens the locked screen with 300. A null
        // contract, a null lockedTime or 0 does nothing and stays on the password step.
        if ((contract?.lockedTime).toLongOrZero() > 0) {
            openOtpLocked(
                username = contract?.username.orEmpty(),
                lockedTime = contract?.lockedTime.toLongOrZero()
            )
        }
    }

    private fun showSupportBottomSheet() {
        eventTracker.trackLoginPageOpened(SourceParam.SUPPORT_BUTTON)

        // The sheet is built with isCancelable false, so it closes only through its two buttons:
        // change password or try again.
        FunDSBottomSheet.show(
            supportFragmentManager,
            this,
            FunDSBottomSheetPresets.createTwoButtonSheet(
                title = getString(R.string.what_solution_do_you_need_today),
                positiveText = getString(R.string.txt_change_password),
                negativeText = getString(R.string.try_again),
                onPositive = { onSupportResetPassword(it) },
                onNegative = { onSupportSheetDismissed(it) },
                instructions = listOf(
                    BottomSheetInstructions.create(
                        illustration = R.drawable.funds_ic_change_password,
                        title = getString(R.string.input_password_problem_title_1),
                        description = getString(R.string.input_password_problem_desc_1)
                    ),
                    BottomSheetInstructions.create(
                        illustration = R.drawable.funds_ic_question,
                        title = getString(R.string.input_password_problem_title_2),
                        description = getString(R.string.input_password_problem_desc_2)
                    )
                ),
                isCancelable = false
            )
        )
    }

    private fun onSupportResetPassword(it: FunDSBottomSheet) {
        openChangePassword()
        it.dismiss()
    }

    private fun onSupportSheetDismissed(it: FunDSBottomSheet) {
        it.dismiss()
    }

    private fun showSnackBar(it: String) {
        binding.root.showSnackBar(lifecycleOwner = this, message = it, type = FunDSSnackBarType.ERROR)
    }

    private fun showSystemErrorSheet() {
        // The sheet is shown only while the activity is alive, since committing a fragment on a
        // finishing or destroyed activity can throw. The failure event is tracked only when the
        // sheet is shown.
        if (!isFinishing && !isDestroyed) {
            eventTracker.trackLoginFailed(SourceParam.GENERAL_ERROR)

            FunDSBottomSheet.show(
                supportFragmentManager,
                this,
                FunDSBottomSheetPresets.createSingleButtonSheet(
                    iconRes = R.drawable.funds_img_error_system,
                    title = getString(R.string.system_error),
                    description = getString(R.string.system_error_desc),
                    buttonText = getString(R.string.coba_lagi),
                    onCLick = { onSystemErrorDismissed(it) },
                    isCancelable = false
                )

            )

        }
    }

    private fun onSystemErrorDismissed(it: FunDSBottomSheet) {
        it.dismiss()
    }

    /**
     * Uses the same lifecycle guard as the system error sheet. Unlike the support sheet, it does
     * not pass isCancelable, so it uses the preset's default.
     */
    private fun showWrongPasswordSheet() {
        if (!isFinishing && !isDestroyed) {
            eventTracker.trackLoginFailed(SourceParam.WRONG_PASSWORD)

            FunDSBottomSheet.show(
                supportFragmentManager,
                this,
                FunDSBottomSheetPresets.createTwoButtonSheet(
                    iconRes = R.drawable.funds_img_error_username_password,
                    title = getString(R.string.sorry_login_failed),
                    subtitle = getString(R.string.sorry_login_failed_desc),
                    positiveText = getString(R.string.txt_change_password),
                    negativeText = getString(R.string.try_again),
                    onPositive = { onWrongPasswordChangeClicked(it) },
                    onNegative = { onWrongPasswordDismissed(it) },
                    orientation = Orientation.VERTICAL
                )
            )

        }
    }

    /**
     * Opens change password before dismissing the sheet, and this activity stays in the back stack
     * underneath.
     */
    private fun onWrongPasswordChangeClicked(it: FunDSBottomSheet) {
        openChangePassword()
        it.dismiss()
    }

    private fun onWrongPasswordDismissed(it: FunDSBottomSheet) {
        it.dismiss()
    }

    /**
     * Called by PermissionManagerV2 with the callbacks to wire into the dialog. Any exception from
     * dismiss, create or show is logged and swallowed so the permission flow never crashes the
     * screen.
     */
    override fun showPermissionDialog(
        onActivate: () -> Unit,
        onCancel: () -> Unit,
        title: String,
        description: String,
        buttonText: String
    ) {
        try {
            permissionsDialog?.dismiss()
            permissionsDialog =
                PermissionsDialog.create(title, description, buttonText, onActivate, onCancel)
            // The tag is read from the newly created dialog before show attaches it, so it may be
            // null.
            permissionsDialog?.show(supportFragmentManager, this.permissionsDialog?.tag)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * The keys are private, so other classes that read them must repeat the same string values.
     */
    companion object {
        private const val EXTRA_USERNAME = "username"
        private const val EXTRA_IS_NEED_TO_SYNC = "isNeedToSync"
        private const val EXTRA_IS_AFTER_LOGIN = "isAfterLogin"
        /**
         * Passed as fromActivity in OtpInput to mark the OTP request as part of two-factor login.
         */
        private const val REASON_TWO_FACTOR_AUTH = "TWO_FACTOR_AUTH"
    }
}
