/*
 * Shows a multi-step checklist for one task and sends the user to the screen for each step.
 * setupView reads the taskId and documentId extras, sends Init to the view model, then observes
 * both state and one-shot effects. Each state update binds the record's completion flags onto
 * seven section views. It also works out the step total and progress count, and enables the button
 * only when the two are equal. A check-in tap starts its screen directly; other taps go through
 * the view model, whose effects this activity turns into intents.
 */
package com.elnera.ukval.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.elnera.common.base.BaseActivity
import com.elnera.common.base.DefaultToolbarData
import com.elnera.common.custom.HighlightedMessage
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.navigation.GraduationLoanNavigationContract
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValHomeRevampBinding
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.helper.UkValEventTracker
import com.elnera.ukval.ui.checkin.main.UkValCheckInMainRevampActivity
import com.elnera.ukval.ui.fppm.digital.signature.UkValFppmSignatureRevampActivity
import com.elnera.ukval.ui.fppm.guidance.UkValFppmGuidanceActivity
import com.elnera.ukval.ui.quiz.UkValQuizActivity
import com.elnera.ukval.ui.tr.UkValTrActivity
import com.elnera.ukval.ui.validation.main.UkValidationActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UkValHomeRevampActivity : BaseActivity<ActivityUkValHomeRevampBinding>() {
    /**
     * Overwritten from state.isGradLoan on every state update. It is read only when a validation
     * effect arrives, so the latest state decides which validation screen opens.
     */
    private var useRevampValidation: Boolean = false
    private val viewModel: UkValHomeRevampViewModel by viewModel()
    private val navigationContract: GraduationLoanNavigationContract by inject()
    private val eventTracker: UkValEventTracker by inject()
    private val configManager: ConfigManager by inject()

    override fun getViewBinding(): ActivityUkValHomeRevampBinding =
        ActivityUkValHomeRevampBinding.inflate(layoutInflater)

    /**
     * Init is sent before the observers are attached. Because LiveData hands the latest value to a
     * newly active observer, state set during Init still reaches bindRevamp.
     */
    override fun setupView() {
        setupToolbar()
        // A missing extra becomes 0 for the task id and an empty string for the document id.
        val taskId = intent.getIntExtra("taskId", 0)
        val documentId = intent.getStringExtra("documentId").orEmpty()
        viewModel.handleEvent(UkValHomeRevampViewModel.ViewEvent.Init(taskId, documentId))
        observeViewState()
        observeViewEffects()
        setupClickListeners()
    }

    private fun bindRevamp(revamp: UkValHomeRevamp, isFppmDigiSignEnabled: Boolean) {
        // A record whose taskId is 0 has no task yet. The activity asks the view model to insert
        // one, and `also { return }` leaves bindRevamp before anything is bound.
        if (revamp.taskId == 0) viewModel.handleEvent(UkValHomeRevampViewModel.ViewEvent.InsertTask).also { return }
        // The step total is 7 when digital signing is enabled. It is also 7 under the alert
        // override, which additionally sets error text on both signature sections. Otherwise the
        // total is 5, leaving out the two signature steps.
        val fullStepCount = if (isFppmDigiSignEnabled) FP_PM_WITH_DIGISIGN_FULL_STEP
        else if (configManager.isAlertOverride) {
            binding.sectionFour.setTextError(getString(R.string.uk_val_error_sign_section))
            binding.sectionThree.setTextError(getString(R.string.uk_val_error_sign_section))
            FULL_STEP
        } else SIGN_LESS_FULL_STEP
        binding.apply {
            sectionOne.setIsCompleted(revamp.isCheckInDone.toBooleanOrFalse())
            sectionTwo.setIsCompleted(revamp.isQuestionUpkDone.toBooleanOrFalse())
            sectionSix.setIsCompleted(revamp.isFormDone.toBooleanOrFalse())

            // The TR section counts as complete whenever a TR form exists, whatever its consent
            // value. A consent of false is reported separately by the error below.
            sectionFive.setIsCompleted(revamp.formTR != null)

            // The PJ signature counts as done if either the digital-sign flag is true or a
            // signature file path is present. The error shows only when both are absent.
            sectionFour.setIsCompleted(revamp.isHasDigiSignPj.toBooleanOrFalse() || revamp.fppmPjSignatureFilePath.isNotNullOrEmpty())
            sectionFour.setVisibleOrGoneError(revamp.fppmPjSignatureFilePath.isNullOrEmpty() && revamp.isHasDigiSignPj.isNullOrFalse())

            sectionThree.setIsCompleted(revamp.isHaveDigiSign.isTrue() || revamp.fppmSignatureFilePath.isNotNullOrEmpty())
            sectionThree.setVisibleOrGoneError(revamp.fppmSignatureFilePath.isNullOrEmpty() && revamp.isHaveDigiSign.isNullOrFalse())

            sectionFive.setVisibleOrGoneError(revamp.formTR?.isConsent.isFalse())
            sectionFive.setTextError(getString(R.string.uk_val_error_tr_section))

            bindValidationSection(revamp)

            // bindValidationSection has already written the validation text into the message. When
            // TR consent is false, this replaces it with the consent text.
            if (revamp.formTR?.isConsent.isFalse()) {
                message.setMessage(getString(R.string.uk_val_message_tr_consent))
                message.setType(HighlightedMessage.MessageType.ERROR)
            }
        }
        // The message is shown if TR consent is false or survey validation is false, and hidden
        // otherwise.
        binding.message.setVisibility(
            if (revamp.formTR?.isConsent.isFalse() || revamp.formUkVal?.isSurveyValidated.isFalse()
            ) {
                View.VISIBLE
            } else View.GONE
        )
        // Progress starts from the record's stepCount. When signing is off, 2 is subtracted to
        // remove the signature steps. For example, a stepCount of 7 becomes 5 out of 5, and a
        // stepCount of 5 becomes 3 out of 5.
        var currentProgress = revamp.stepCount
        binding.apply {
            val isSignEnabled = isFppmDigiSignEnabled || configManager.isAlertOverride
            if (!isSignEnabled) {
                currentProgress -= 2
            }

            // The button is enabled only on an exact match. Progress above or below the total
            // leaves it disabled.
            button.isEnabled = currentProgress == fullStepCount
            appbar.subtitleText.text =
                getString(R.string.uk_val_step_count, currentProgress, fullStepCount)

            // These layouts show only when signing is enabled or the alert override is on.
            firstLayout.setVisibility(if (isSignEnabled) View.VISIBLE else View.GONE)
            secondLayout.setVisibility(
                if (isSignEnabled)
                    View.VISIBLE else View.GONE
            )
        }
    }

    /**
     * Always writes the validation text and ERROR type into the message; bindRevamp decides
     * whether the message is visible. Validation in progress takes precedence over done. When
     * neither flag is true, the section keeps its current state.
     */
    private fun bindValidationSection(revamp: UkValHomeRevamp?) {
        revamp?.run {
            // Uses an explicit comparison with false, so a null formUkVal or a null flag keeps the
            // error hidden.
            binding.sectionSeven.setVisibleOrGoneError(formUkVal?.isSurveyValidated == false)
            binding.sectionSeven.setTextError(getString(R.string.uk_val_error_validation_section))
            binding.message.setMessage(getString(R.string.uk_val_message_validation))
            binding.message.setType(HighlightedMessage.MessageType.ERROR)

            if (isValidationInProgress == true) {
                binding.sectionSeven.setIsInProgress(true)
            } else if (isValidationDone == true) {
                binding.sectionSeven.setIsCompleted(true)
            }
        }
    }

    private fun setupClickListeners() {
        // The start is tracked before the view model decides where to navigate.
        binding.sectionSeven.setOnClickListener {
            eventTracker.trackValidasiStart()
            viewModel.handleEvent(UkValHomeRevampViewModel.ViewEvent.OnFormValidationSectionClicked)
        }

        // Unlike the other sections, check-in skips the view model. It starts its screen directly
        // with the ids held in the view model's state.
        binding.sectionOne.setOnClickListener {
            eventTracker.trackCheckinStart()
            val intent = Intent(this, UkValCheckInMainRevampActivity::class.java).apply {
                putExtra(
                    "taskId", viewModel.state.taskId
                )
                putExtra("documentId", viewModel.state.documentId)
            }
            startActivity(intent)
        }

        binding.sectionThree.setOnClickListener {
            viewModel.handleEvent(UkValHomeRevampViewModel.ViewEvent.OnSignMitraClicked)
        }

        binding.sectionFour.setOnClickListener {
            viewModel.handleEvent(UkValHomeRevampViewModel.ViewEvent.OnSignPjClicked)
        }

        binding.sectionSix.setOnClickListener {
            viewModel.handleEvent(UkValHomeRevampViewModel.ViewEvent.OnFppmSectionClicked)
        }

        binding.sectionFive.setOnClickListener {
            viewModel.handleEvent(UkValHomeRevampViewModel.ViewEvent.OnTrSectionClicked)
        }

        binding.appbar.icon.setOnClickListener {
            onBackPressed()
        }

        binding.sectionTwo.setOnClickListener {
            viewModel.handleEvent(UkValHomeRevampViewModel.ViewEvent.OnQuestionUpkClicked)
        }

        // Only reachable when progress equals the step total, because the button is disabled
        // otherwise.
        binding.button.setOnClickListener {
            viewModel.handleEvent(UkValHomeRevampViewModel.ViewEvent.OnSaveClicked)
        }
    }

    private fun setupToolbar() {
        binding.apply {
            appbar.titleText.text = "UK VAL"
            appbar.subtitleText.setVisible()
        }
    }

    /**
     * The signature screen receives the whole home record, the signature type as its enum name
     * string, and the document id.
     */
    private fun openFppmSignatureScreen(type: FppmType) {
        val intent = Intent(
            this,
            UkValFppmSignatureRevampActivity::class.java
        ).apply {
            putExtras(
                bundleOf(
                    "UK_VAL_HOME" to viewModel.state.data,
                    "fppmType" to type.name,
                    "documentId" to viewModel.state.documentId
                )
            )
        }
        startActivity(intent)
    }

    private fun openTrForm(form: UkValHomeRevampViewModel.ViewEffect.OpenTrForm) {
        val intent = Intent(this, UkValTrActivity::class.java).apply {
            putExtra("taskId", form.taskId)
            putExtra("documentId", viewModel.state.documentId)
            // The extra is true whenever a consent value was recorded, even if that value is
            // false.
            putExtra("data", form.isConsent != null)
        }
        startActivity(intent)
    }

    private fun openFppmGuidanceScreen(taskId: Int, blurThreshold: Int) {
        val intent = Intent(this, UkValFppmGuidanceActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "taskId" to taskId,
                    "documentId" to viewModel.state.documentId,
                    "blurThreshold" to blurThreshold
                )
            )
        }
        startActivity(intent)
    }

    private fun openQuizScreen(taskId: Int) {
        val intent = Intent(this, UkValQuizActivity::class.java)
        intent.putExtra("taskId", taskId)
        intent.putExtra("documentId", viewModel.state.documentId)
        startActivity(intent)
    }

    /**
     * For graduation-loan tasks, the intent comes from the navigation contract with a fixed
     * toolbar title. Otherwise UkValidationActivity opens. Both routes pass along the same bundle
     * from the effect.
     */
    private fun openUkValidationScreen(bundle: Bundle) {
        if (useRevampValidation) {
            startActivity(
                navigationContract.createGraduationLoanIntent(
                    this,
                    DefaultToolbarData("Validasi Data UK"),
                    bundle
                )
            )
        } else {
            val intent = Intent(this, UkValidationActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) {
            // Effects are unwrapped through getContentIfNotHandled, and a null result is skipped
            // without any navigation.
            it.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    UkValHomeRevampViewModel.ViewEffect.Finish -> finish()
                    is UkValHomeRevampViewModel.ViewEffect.NavigateToUkValFormScreen -> {
                        openFppmGuidanceScreen(
                            effect.taskId,
                            effect.blurThreshold
                        )
                    }

                    is UkValHomeRevampViewModel.ViewEffect.NavigateToSignScreen -> openFppmSignatureScreen(effect.fppmType)
                    is UkValHomeRevampViewModel.ViewEffect.NavigateToQuestionUpkScreen -> openQuizScreen(
                        effect.taskId
                    )

                    is UkValHomeRevampViewModel.ViewEffect.NavigateToUkValidationScreen -> openUkValidationScreen(
                        effect.bundle
                    )

                    is UkValHomeRevampViewModel.ViewEffect.OpenSignedForm -> openUrl(effect.signedFormUrl)
                    is UkValHomeRevampViewModel.ViewEffect.OpenTrForm -> openTrForm(effect)
                }
            }
        }
    }

    private fun observeViewState() {
        // The validation route flag is updated even when data is null; binding happens only when
        // data is present.
        viewModel.stateLiveData.observe(this) { state ->
            useRevampValidation = state.isGradLoan
            state.data?.let { bindRevamp(it, state.isFppmDigiSignEnabled) }
        }
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private companion object {
        /**
         * Seven matches the seven sections. The sign-less total subtracts the same two signature
         * steps that bindRevamp removes from progress.
         */
        const val FULL_STEP = 7
        const val SIGN_LESS_FULL_STEP = FULL_STEP - 2
        const val FP_PM_WITH_DIGISIGN_FULL_STEP = FULL_STEP
    }
}
