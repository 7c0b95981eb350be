/*
 * Runs a three-step walkthrough in which nextButton1 and nextButton2 each swap the visible content
 * and image pair for the next one, and nextButton3 hides the last pair and the container. Unless
 * the launching intent carries repeat_onboarding as true, it then opens TugasActivity with "tugas"
 * set to TaskType.UK_VALIDATION before closing.
 */
package com.elnera.superapp.ui.onboarding

import android.content.Intent
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapp.databinding.ActivityOnBoardingUkValBinding
import com.elnera.superapp.ui.tugas.TugasActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OnBoardingUkValActivity : BaseActivity<ActivityOnBoardingUkValBinding>() {

    override fun setupView() {
        binding.nextButton1.setOnClickListener { showValidationSecondStep() }
        binding.nextButton2.setOnClickListener { showValidationThirdStep() }
        binding.nextButton3.setOnClickListener { finishValidationOnBoarding() }
    }

    private fun showValidationSecondStep() {
        binding.content1.visibility = View.GONE
        binding.content2.visibility = View.VISIBLE

        binding.image1.visibility = View.GONE
        binding.image2.visibility = View.VISIBLE
    }

    /**
     * Expects step two to be showing, because it hides only content2 and image2.
     */
    private fun showValidationThirdStep() {
        binding.content2.visibility = View.GONE
        binding.content3.visibility = View.VISIBLE

        binding.image2.visibility = View.GONE
        binding.image3.visibility = View.VISIBLE
    }

    private fun finishValidationOnBoarding() {
        binding.content3.visibility = View.GONE
        binding.relativeContent.visibility = View.GONE
        binding.image3.visibility = View.GONE

        val isReOnBoarding = intent.getBooleanExtra("repeat_onboarding", false)
        // Only repeat_onboarding is checked here, and an absent extra counts as false, so a plain
        // launch always continues to TugasActivity.
        if (isReOnBoarding) {
            finish()
        } else {
            // This local intent shadows the activity's own, so the extra is read beforehand.
            val intent = Intent(this, TugasActivity::class.java).apply {
                putExtra("tugas", TaskType.UK_VALIDATION)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun getViewBinding(): ActivityOnBoardingUkValBinding =
        ActivityOnBoardingUkValBinding.inflate(layoutInflater)
}
