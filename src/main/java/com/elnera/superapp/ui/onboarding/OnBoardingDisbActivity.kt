/*
 * Walks the user through four disbursement onboarding pages in one layout by toggling visibility.
 * Each next button hides the current content and image pair and reveals the next one. The fourth
 * button either simply closes the screen or opens TugasActivity for disbursement tasks, depending
 * on the launching intent.
 */
package com.elnera.superapp.ui.onboarding

import android.content.Intent
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapp.databinding.ActivityOnBoardingDisbBinding
import com.elnera.superapp.ui.tugas.TugasActivity

class OnBoardingDisbActivity : BaseActivity<ActivityOnBoardingDisbBinding>() {

    override fun getViewBinding(): ActivityOnBoardingDisbBinding {
        return ActivityOnBoardingDisbBinding.inflate(layoutInflater)
    }

    override fun setupView() {

        // Each handler assumes its own page is the one showing; it only flips the views of its
        // step and the next step.
        binding.nextButton1.setOnClickListener{
            binding.disbOnboardingContent1.visibility = View.GONE
            binding.disbOnboardingContent2.visibility = View.VISIBLE

            binding.disbOnboardingImage1.visibility = View.GONE
            binding.disbOnboardingImage2.visibility = View.VISIBLE
        }

        binding.nextButton2.setOnClickListener{
            binding.disbOnboardingContent2.visibility = View.GONE
            binding.disbOnboardingContent3.visibility = View.VISIBLE

            binding.disbOnboardingImage2.visibility = View.GONE
            binding.disbOnboardingImage3.visibility = View.VISIBLE
        }

        binding.nextButton3.setOnClickListener{
            binding.disbOnboardingContent3.visibility = View.GONE
            binding.disbOnboardingContent4.visibility = View.VISIBLE

            binding.disbOnboardingImage3.visibility = View.GONE
            binding.disbOnboardingImage4.visibility = View.VISIBLE
        }

        // The last step also hides the whole content container, so no part of the tutorial stays
        // visible while the activity finishes.
        binding.nextButton4.setOnClickListener{
            binding.disbOnboardingContent4.visibility = View.GONE
            binding.relativeDisbOnboardingContent.visibility = View.GONE
            binding.disbOnboardingImage4.visibility = View.GONE

            // Reads the activity's launching intent. When the extra is absent, the default false
            // applies and a first run continues to TugasActivity; a true value means a replay,
            // which only closes the screen.
            if (intent.getBooleanExtra("repeat_onboarding", false)) {
                finish()
                return@setOnClickListener
            }

            // From here on, intent names this new Intent and shadows the launching intent read
            // above. TugasActivity receives TaskType.DISBURSEMENT under the key tugas, and finish
            // afterwards removes this screen from the back stack.
            val intent = Intent(this,  TugasActivity::class.java)
            intent.putExtra("tugas", TaskType.DISBURSEMENT)
            startActivity(intent)
            finish()
        }
    }
}
