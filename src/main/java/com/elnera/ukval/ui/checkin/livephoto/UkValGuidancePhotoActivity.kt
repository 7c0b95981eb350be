/*
 * Shows the live-photo guidance screen with its title. The main button finishes with RESULT_OK.
 * The app bar icon goes back without setting a result, so the caller sees the default cancelled
 * result.
 */
package com.elnera.ukval.ui.checkin.livephoto

import com.elnera.common.base.BaseActivity
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValGuidancePhotoBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkValGuidancePhotoActivity : BaseActivity<ActivityUkValGuidancePhotoBinding>() {

    override fun getViewBinding() = ActivityUkValGuidancePhotoBinding.inflate(layoutInflater)

    override fun setupView() {
        bindGuidanceText()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.appbar.icon.setOnClickListener { onBackPressed() }
        binding.button.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun bindGuidanceText() {
        binding.appbar.titleText.text = getString(R.string.live_photo_title)
    }
}
