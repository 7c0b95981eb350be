/*
 * Shows a guidance screen for the business photo step and reports back to the activity that
 * launched it. Confirming returns RESULT_OK with an empty data Intent. The header back icon goes
 * through onBackPressed, so the caller gets the default cancelled result.
 */
package com.elnera.monitoring.presentation.photo.guidance

import android.content.Context
import android.content.Intent
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.monitoring.R
import com.elnera.monitoring.databinding.ActivityMonitoringBusinessGuidanceBinding

class MonitoringBusinessGuidanceActivity : BaseActivity<ActivityMonitoringBusinessGuidanceBinding>() {
    override fun getViewBinding(): ActivityMonitoringBusinessGuidanceBinding =
        ActivityMonitoringBusinessGuidanceBinding.inflate(layoutInflater)

    companion object {
        // Callers should launch this through a result API, because the only outcome of the screen
        // is the result code set on confirm or back.
        fun createIntent(context: Context, extraFieldKey: String): Intent =
            Intent(context, MonitoringBusinessGuidanceActivity::class.java).apply {
                putExtra("fieldKey", extraFieldKey)
            }
    }

    override fun setupView() {
        setupTexts()
        setupClickListeners()
    }

    private fun setupTexts() {
        with(binding) {
            header.title.text = getString(R.string.business_guidance_title)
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
        // An empty Intent is passed as data rather than null, so the caller receives a non-null
        // data Intent that carries no extras.
        setResult(RESULT_OK, Intent())
        finish()
    }
}
