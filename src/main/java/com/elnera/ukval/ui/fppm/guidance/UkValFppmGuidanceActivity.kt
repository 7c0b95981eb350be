/*
 * Shows a guidance screen before a document photo upload and hands the user on to the picker
 * screen. Tapping continue records an upload-start event with false, then opens
 * FppmPickerRevampActivity with the task and document ids from the incoming intent. When the
 * picker returns RESULT_OK, this screen returns RESULT_OK as well and closes, so success reaches
 * the caller. Any other picker result leaves the guidance screen open.
 */
package com.elnera.ukval.ui.fppm.guidance

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.elnera.common.base.BaseCameraActivity
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValFppmGuidanceBinding
import com.elnera.ukval.helper.UkValEventTracker
import com.elnera.ukval.ui.fppm.picker.FppmPickerRevampActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
class UkValFppmGuidanceActivity : BaseCameraActivity<ActivityUkValFppmGuidanceBinding>() {
    /**
     * Falls back to 0 when the extra is absent, and is null only when there is no intent.
     */
    private val taskId: Int? by lazy {
        intent?.getIntExtra("taskId", 0)
    }
    private val blurThreshold: Int? by lazy {
        intent?.getIntExtra("blurThreshold", 50)
    }

    private val eventTracker: UkValEventTracker by inject()
    private val configManager: ConfigManager by inject()

    /**
     * An empty string stands in for a missing document id, so the picker always receives a
     * non-null value.
     */
    private val documentId: String by lazy {
        intent.getStringExtra("documentId") ?: ""
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    private fun openPicker() {
        val intent = Intent(this, FppmPickerRevampActivity::class.java).apply {
            // Both ids go into the same extras bundle, and a null taskId is stored as a null
            // value.
            putExtras(bundleOf("taskId" to taskId))
            putExtras(bundleOf("documentId" to documentId))
        }
        pickerLauncher.launch(intent)
    }

    /**
     * Title and listeners are wired only here, so neither works until the base class calls
     * setupView.
     */
    override fun setupView() {
        setupTitle()
        setupClickListeners()
    }

    override fun getViewBinding(): ActivityUkValFppmGuidanceBinding =
        ActivityUkValFppmGuidanceBinding.inflate(layoutInflater)

    private fun setupClickListeners() {
        binding.appBarTitle.backButton.setOnClickListener(::onBackClick)
        binding.button.setOnClickListener(::onContinueClick)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onContinueClick(view: View) {
        eventTracker.trackFppmUploadStart(false)
        openPicker()
    }

    private fun setupTitle() {
        binding.appBarTitle.titleText.text = getString(R.string.fppm_guidance_title)
    }
}
