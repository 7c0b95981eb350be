/*
 * Lets a user set a password, given a username and access token passed as intent extras. setupView
 * reads both extras, passes the token to the view model and logs a page-open event, then sets up
 * views, listeners and observers. Each edit to either field rebuilds the five password criteria,
 * refreshes the checklist and enables Save only when both fields match and every criterion holds.
 * Save sends the confirmed text to the view model. Its effects then lead to a success screen, a
 * snackbar, an inline same-password error or a system error sheet, and its loading state toggles a
 * progress dialog.
 */
package com.elnera.superapp.ui.auth.password

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.elnera.common.base.BaseActivity
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.extensions.setHtmlText
import com.elnera.superapp.databinding.ActivityCreatePasswordBinding
import com.elnera.superapp.helper.LoginRevampEventTracker
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.auth.login.LoginEmployeeIdActivity
import com.elnera.superapp.ui.auth.password.CreatePasswordViewModel.ViewEffect
import com.elnera.superapp.ui.auth.password.CreatePasswordViewModel.ViewEvent
import com.elnera.ui.component.sheet.FunDSBottomSheetView
import com.elnera.ui.data.enum_.FunDSSnackBarType
import com.elnera.ui.extention.showSnackBar
import com.elnera.ui.page.FunDSMessageActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePasswordActivity : BaseActivity<ActivityCreatePasswordBinding>() {
    private val viewModel: CreatePasswordViewModel by viewModel()
    private val eventTracker: LoginRevampEventTracker by inject()
    /**
     * Read lazily from the "from_activity" extra so the intent is available; the same value tags
     * both the page-open and the success events.
     */
    private val flowParam by lazy {
        LoginRevampEventTracker.FlowParam.fromValue(
            intent.getStringExtra("from_activity"),
        )
    }
    private val criteriaAdapter: PasswordCriteriaAdapter by lazy {
        PasswordCriteriaAdapter()
    }
    /**
     * Assigned in setupView before initViews formats the subtitle with it; reading it earlier
     * would throw.
     */
    private lateinit var username: String
    /**
     * Holds the list most recently built by the text watcher; it is empty until the first edit.
     */
    private var criteria: List<PasswordCriteria> = emptyList()

    override fun getViewBinding(): ActivityCreatePasswordBinding {
        return ActivityCreatePasswordBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // A missing username or token throws, so setup never proceeds without either.
        username = intent.getStringExtra("username")
            ?: throw IllegalStateException("username not found")
        val token = intent.getStringExtra("access_token")
            ?: throw IllegalStateException("token not found")
        // The token reaches the view model before listeners are bound, so it is set before Save
        // can be clicked.
        viewModel.onEvent(ViewEvent.OnSetupViewStarted(token))
        eventTracker.trackCreatePasswordPageOpened(flowParam)
        initViews()
        bindListeners()
        observeViewState()
        observeViewEffects()
    }

    private fun initViews() {
        binding.run {
            tvSubtitle.setHtmlText(
                getString(
                    R.string.subtitle_create_password,
                    username,
                ),
            )
            btnSave.isEnabled = false
            rvValidationPassword.adapter = criteriaAdapter
            // Built from an empty password, every criterion starts unmet: no character passes any
            // check, and length 0 is under 8.
            criteriaAdapter.submitList(buildCriteria("").toMutableList<IdentifiableDiffCallback>())
            tfConfirmPassword.setErrorIconDrawable(null)
        }
    }

    private fun navigateToSuccess() {
        eventTracker.trackCreatePasswordSuccess(flowParam)
        val title = getString(R.string.create_password_success_title)
        val desc = getString(R.string.create_password_success_desc)
        val buttonText = getString(R.string.navigate_to_login)
        startActivity(
            FunDSMessageActivity.createIntent(
                context = this,
                imageDrawable = R.drawable.funds_img_password_success,
                title = title,
                description = desc,
                buttonLabel = buttonText,
                backActionClassName = LoginEmployeeIdActivity::class.java.name,
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            ),
        )
        finish()
    }

    private fun observeViewEffects() {
        // An effect is acted on only when getContentIfNotHandled returns it, so one already
        // consumed is skipped on later observations.
        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    ViewEffect.NavigateToSuccessPage -> navigateToSuccess()
                    is ViewEffect.ShowSnackBar -> showSnackBar(effect.message)
                    ViewEffect.ShowErrorPasswordSame -> showPasswordSameError()
                    ViewEffect.ShowErrorSystem -> {
                        FunDSBottomSheetView.showPrimarySheet(
                            context = this,
                            lifecycleOwner = this,
                            fragmentManager = supportFragmentManager,
                        )
                    }
                }
            }
        }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            if (state.isLoading) {
                // The dialog is shown while the state is loading and dismissed on any non-loading
                // state.
                progressBar.show(this)
            } else {
                progressBar.dialog?.dismiss()
            }
        }
    }

    private fun showPasswordSameError() {
        // This error stays until the next edit in either field, because the text watcher clears
        // it.
        binding.tfNewPassword.apply {
            isErrorEnabled = true
            setErrorIconDrawable(null)
            error = getString(R.string.error_password_same)
        }
    }

    private fun showSnackBar(message: String) {
        binding.root.showSnackBar(
            this@CreatePasswordActivity,
            message,
            FunDSSnackBarType.ERROR,
        )
    }

    /**
     * For "abc1!", lowercase, digit and special (since '!' is neither letter nor digit) hold, but
     * uppercase fails and length 5 is under 8. Save therefore stays disabled. Spaces also count
     * toward the special-character rule.
     */
    private fun buildCriteria(password: String): List<PasswordCriteria> =
        listOf(
            PasswordCriteria(
                getString(R.string.validation_password_1),
                password.any { it.isLowerCase() },
            ),
            PasswordCriteria(
                getString(R.string.validation_password_2),
                password.any { it.isUpperCase() },
            ),
            PasswordCriteria(
                getString(R.string.validation_password_3),
                password.any { it.isDigit() },
            ),
            PasswordCriteria(
                getString(R.string.validation_password_4),
                password.any { it.isLetterOrDigit().not() },
            ),
            PasswordCriteria(
                getString(R.string.validation_password_5),
                password.length >= 8,
            ),
        )

    private fun bindListeners() {
        binding.run {
            appbar.backTitle.setOnClickListener { finish() }
            // validation password
            listOf(
                tfNewPassword.editText,
                tfConfirmPassword.editText,
            ).forEach {
                // One watcher is attached to both fields, so editing either one re-checks the
                // match and all criteria.
                it?.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // Both fields are read directly rather than from s, because the
                            // watcher does not know which field changed.
                            val newPassword = tfNewPassword.editText?.text.toString()
                            val confirmPassword = tfConfirmPassword.editText?.text.toString()
                            tfNewPassword.apply {
                                // Clears any same-password error from an earlier save as soon as
                                // the user edits.
                                error = null
                                isErrorEnabled = false
                            }

                            criteria = buildCriteria(newPassword)
                            criteriaAdapter.submitList(criteria.toMutableList<IdentifiableDiffCallback>())

                            // Two empty fields count as a match, but Save stays off because the
                            // criteria fail.
                            val isMatch = newPassword == confirmPassword
                            // save is only allowed when both fields match and every criterion holds
                            btnSave.isEnabled = isMatch && criteria.all { it.isValid }

                            // The mismatch error appears on the confirm field even while it is
                            // still empty and only the new password has text.
                            tfConfirmPassword.error =
                                if (!isMatch) {
                                    getString(R.string.error_confirm_password)
                                } else {
                                    null
                                }
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    },
                )
            }
            btnSave.setOnClickListener {
                // The confirm text is sent alone; Save is enabled only when it equals the new
                // password, so the two agree when the button becomes clickable.
                val confirmPassword = tfConfirmPassword.editText?.text.toString()
                viewModel.onEvent(ViewEvent.OnSaveClicked(confirmPassword))
            }
        }
    }

    companion object
}
