/*
 * Shows a two-step walkthrough. nextButton1 swaps the first content and image views for the second
 * pair. nextButton2 hides the second content and its container, then closes the screen without
 * opening anything else or reading any intent extras.
 */
package com.elnera.superapp.ui.onboarding

import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.superapp.databinding.ActivityOnBoardingUkInputBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OnBoardingUkInputActivity : BaseActivity<ActivityOnBoardingUkInputBinding>() {

    override fun setupView() {
        binding.nextButton1.setOnClickListener { showInputSecondStep() }
        binding.nextButton2.setOnClickListener { finishInputOnBoarding() }
    }

    private fun showInputSecondStep() {
        binding.content1.visibility = View.GONE
        binding.content2.visibility = View.VISIBLE

        binding.image1.visibility = View.GONE
        binding.image2.visibility = View.VISIBLE
    }

    private fun finishInputOnBoarding() {
        binding.content2.visibility = View.VISIBLE
        binding.relativeContent.visibility = View.GONE

        binding.content2.visibility = View.GONE

        // finish ends this activity without setting a result, so the caller gets nothing back from
        // the walkthrough.
        finish()
    }

    override fun getViewBinding(): ActivityOnBoardingUkInputBinding =
        ActivityOnBoardingUkInputBinding.inflate(layoutInflater)
}
