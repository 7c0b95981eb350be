/*
 * Uses the same visibility stepping as the disbursement onboarding, but with three repayment
 * pages. Next buttons one and two advance the paired content and image. Button three either ends a
 * replay or starts TugasActivity for repayment tasks.
 */
package com.elnera.superapp.ui.onboarding

import android.content.Intent
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapp.databinding.ActivityOnBoardingRepaymentBinding
import com.elnera.superapp.ui.tugas.TugasActivity

class OnBoardingRepaymentActivity : BaseActivity<ActivityOnBoardingRepaymentBinding>() {

    override fun getViewBinding(): ActivityOnBoardingRepaymentBinding {
        return ActivityOnBoardingRepaymentBinding.inflate(layoutInflater)
    }

    override fun setupView() {

        // Swaps both the text content and its matching image so they stay paired; the handler
        // assumes page one is the one showing.
        binding.nextButton1.setOnClickListener{
            binding.repaymentOnboardingContent1.visibility = View.GONE
            binding.repaymentOnboardingContent2.visibility = View.VISIBLE

            binding.repaymentOnboardingImage1.visibility = View.GONE
            binding.repaymentOnboardingImage2.visibility = View.VISIBLE
        }

        binding.nextButton2.setOnClickListener{
            binding.repaymentOnboardingContent2.visibility = View.GONE
            binding.repaymentOnboardingContent3.visibility = View.VISIBLE

            binding.repaymentOnboardingImage2.visibility = View.GONE
            binding.repaymentOnboardingImage3.visibility = View.VISIBLE
        }

        // The final step hides the enclosing container too, leaving nothing of the tutorial on
        // screen before either exit path runs.
        binding.nextButton3.setOnClickListener{
            binding.repaymentOnboardingContent3.visibility = View.GONE
            binding.relativeRepaymentOnboardingContent.visibility = View.GONE
            binding.repaymentOnboardingImage3.visibility = View.GONE

            // The extra defaults to false, so a launch without it goes on to TugasActivity; only
            // an explicit true value closes the screen directly.
            if (intent.getBooleanExtra("repeat_onboarding", false)) {
                finish()
                return@setOnClickListener
            }

            // This local intent shadows the launching intent checked above and carries
            // TaskType.REPAYMENT under the key tugas; finishing afterwards keeps onboarding off
            // the back stack.
            val intent = Intent(this,  TugasActivity::class.java)
            intent.putExtra("tugas", TaskType.REPAYMENT)
            startActivity(intent)
            finish()
        }
    }
}
