/*
 * Steps through four schedule onboarding pages by swapping the visibility of paired content and
 * image views. Unlike the disbursement and repayment flows, the final button opens no other screen
 * and checks no replay extra; it only finishes.
 */
package com.elnera.superapp.ui.onboarding

import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.superapp.databinding.ActivityOnBoardingJadwalBinding

class OnBoardingScheduleActivity: BaseActivity<ActivityOnBoardingJadwalBinding>() {

    override fun getViewBinding(): ActivityOnBoardingJadwalBinding {
        return ActivityOnBoardingJadwalBinding.inflate(layoutInflater)
    }

    override fun setupView() {

        // Moves from page one to page two, hiding both views of the current step and showing both
        // of the next, so text and image never drift apart.
        binding.nextButton1.setOnClickListener{
            binding.jadwalOnboardingContent1.visibility = View.GONE
            binding.jadwalOnboardingContent2.visibility = View.VISIBLE

            binding.jadwalOnboardingImage1.visibility = View.GONE
            binding.jadwalOnboardingImage2.visibility = View.VISIBLE
        }

        binding.nextButton2.setOnClickListener{
            binding.jadwalOnboardingContent2.visibility = View.GONE
            binding.jadwalOnboardingContent3.visibility = View.VISIBLE

            binding.jadwalOnboardingImage2.visibility = View.GONE
            binding.jadwalOnboardingImage3.visibility = View.VISIBLE
        }

        binding.nextButton3.setOnClickListener{
            binding.jadwalOnboardingContent3.visibility = View.GONE
            binding.jadwalOnboardingContent4.visibility = View.VISIBLE

            binding.jadwalOnboardingImage3.visibility = View.GONE
            binding.jadwalOnboardingImage4.visibility = View.VISIBLE
        }

        // Hides the last page and the surrounding container before finish(). The only outcome is a
        // return to whatever launched this screen.
        binding.nextButton4.setOnClickListener{
            binding.jadwalOnboardingContent4.visibility = View.GONE
            binding.jadwalOnboardingImage4.visibility = View.GONE
            binding.relativeJadwalOnboardingContent.visibility = View.GONE

            finish()
        }
    }
}
