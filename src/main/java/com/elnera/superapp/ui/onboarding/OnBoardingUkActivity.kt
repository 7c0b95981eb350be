/*
 * Runs a three-step walkthrough in which each next button hides the current step's content and
 * image views and shows the next pair. The last button hides everything, then either closes the
 * screen or opens TugasActivity with "tugas" set to TaskType.UK, depending on two boolean extras.
 */
package com.elnera.superapp.ui.onboarding

import android.content.Intent
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapp.databinding.ActivityOnBoardingUkBinding
import com.elnera.superapp.ui.tugas.TugasActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OnBoardingUkActivity : BaseActivity<ActivityOnBoardingUkBinding>() {

    override fun setupView() {
        binding.nextButton1.setOnClickListener { showSecondStep() }
        binding.nextButton2.setOnClickListener { showThirdStep() }
        binding.nextButton3.setOnClickListener { finishOnBoarding() }
    }

    /**
     * Each step hides only the pair the previous step showed, so the steps must run in order.
     */
    private fun showSecondStep() {
        binding.ukOnboardingContent1.visibility = View.GONE
        binding.ukOnboardingContent2.visibility = View.VISIBLE

        binding.ukOnboardingImage1.visibility = View.GONE
        binding.ukOnboardingImage2.visibility = View.VISIBLE
    }

    private fun showThirdStep() {
        binding.ukOnboardingContent2.visibility = View.GONE
        binding.ukOnboardingContent3.visibility = View.VISIBLE

        binding.ukOnboardingImage2.visibility = View.GONE
        binding.ukOnboardingImage3.visibility = View.VISIBLE
    }

    private fun finishOnBoarding() {
        binding.ukOnboardingContent3.visibility = View.GONE
        binding.ukOnboardingImage3.visibility = View.GONE
        binding.relativeUkOnboardingContent.visibility = View.GONE

        val isReOnBoarding = intent.getBooleanExtra("repeat_onboarding", false)
        // Absent extras read as false, so a plain launch goes on to TugasActivity, while either
        // flag alone just closes this screen.
        if (isReOnBoarding || intent.getBooleanExtra("from_taskpage", false)) {
            finish()
        } else {
            // From here the name intent refers to the new Intent, so the launching intent's extras
            // must be read before this block.
            val intent = Intent(this, TugasActivity::class.java).apply {
                putExtra("tugas", TaskType.UK)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun getViewBinding(): ActivityOnBoardingUkBinding =
        ActivityOnBoardingUkBinding.inflate(layoutInflater)
}
