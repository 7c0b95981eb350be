/*
 * Shows the selfie guidance screen and reports back to the screen that opened it. setupView first
 * sets the header title and hides its stepper, then wires the two buttons. The header icon goes
 * back. The continue button logs that a live selfie is starting and then closes the screen with
 * RESULT_OK.
 */
package com.elnera.disbursement.presentation.photo.selfie.guidance

import android.app.Activity
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.ActivityDisbursementSelfieGuidanceBinding
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
class DisbursementSelfieGuidanceActivity<VB: ActivityDisbursementSelfieGuidanceBinding> : BaseActivity<VB>() {
    private val eventTracker: DisbursementEventTracker by inject()
    override fun getViewBinding(): VB {
        return ActivityDisbursementSelfieGuidanceBinding.inflate(layoutInflater) as VB
    }

    override fun setupView() {
        setupHeader()
        setupListeners()
    }

    private fun setupHeader() {
        binding.headerBinding.title.text = getString(R.string.selfie_guidance_title)
        binding.headerBinding.steppers.root.setGone()
    }

    private fun setupListeners() {
        binding.headerBinding.icon.setOnClickListener { handleBackClick() }
        binding.continueButton.setOnClickListener { handleContinueClick() }
    }

    private fun handleBackClick() {
        onBackPressed()
    }

    private fun handleContinueClick() {
        // The event is logged before setResult and finish, so it is recorded only when the user
        // actually continues, not when they go back.
        eventTracker.trackLiveSelfieStart()
        // Only the continue path sets RESULT_OK. Leaving through the header icon or the system
        // back keeps the activity's default result, which is RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
