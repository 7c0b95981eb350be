/*
 * Shows the guidance screen for the selfie photo step, with the same layout handling as the
 * business guidance screen but its own title string. Confirming finishes with RESULT_FIRST_USER
 * and no data. The header back icon leaves the default cancelled result through onBackPressed.
 */
package com.elnera.monitoring.presentation.photo.guidance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.monitoring.R
import com.elnera.monitoring.databinding.ActivityMonitoringSelfieGuidanceBinding

class MonitoringSelfieGuidanceActivity : BaseActivity<ActivityMonitoringSelfieGuidanceBinding>() {
    override fun getViewBinding(): ActivityMonitoringSelfieGuidanceBinding =
        ActivityMonitoringSelfieGuidanceBinding.inflate(layoutInflater)

    companion object {
        fun createIntent(context: Context, extraFieldKey: String): Intent =
            Intent(context, MonitoringSelfieGuidanceActivity::class.java).apply {
                putExtra("fieldKey", extraFieldKey)
            }
    }

    override fun setupView() {
        setupTexts()
        setupClickListeners()
    }

    private fun setupTexts() {
        with(binding) {
            header.title.text = getString(R.string.selfie_guidance_title)
            header.steppers.stepText.text = getString(R.string.guidance_description)
        }
    }

    private fun setupClickListeners() {
        binding.header.icon.setOnClickListener { handleBackClick(it) }
        binding.actionButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun onConfirmClicked(view: View) {
        // A caller waiting on this screen has to test for RESULT_FIRST_USER, because RESULT_OK is
        // never set here and no data Intent is attached.
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }
}
