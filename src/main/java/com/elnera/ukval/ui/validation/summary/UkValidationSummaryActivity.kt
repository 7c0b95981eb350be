/*
 * Shows the end-of-validation screen from three intent extras: taskId, documentId and
 * isSurveyValidated. If an extra is missing, they default to 0, an empty string and false. The two
 * ids go to the view model in setupView. When the survey is not validated, the image and two texts
 * are swapped. Tapping textView1 tracks a status event, asks the view model to mark validation
 * done, returns RESULT_OK and finishes.
 */
package com.elnera.ukval.ui.validation.summary

import android.app.Activity
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValidationSummaryBinding
import com.elnera.ukval.helper.UkValEventTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UkValidationSummaryActivity : BaseActivity<ActivityUkValidationSummaryBinding>() {

    private val viewModel by viewModel<UKValidationSummaryViewModel>()
    private val eventTracker by inject<UkValEventTracker>()
    /**
     * Read from the intent on first use, which is the setupView call below.
     */
    private val documentId by lazy { readDocumentId() }

    private fun readDocumentId(): String = intent.getStringExtra("documentId").orEmpty()

    override fun getViewBinding(): ActivityUkValidationSummaryBinding =
        ActivityUkValidationSummaryBinding.inflate(layoutInflater)

    override fun setupView() {
        val taskId = intent.getIntExtra("taskId", 0)
        val isSurveyValidated =
            intent.getBooleanExtra("isSurveyValidated", false)

        viewModel.setTaskAndDocument(
            taskId,
            documentId
        )

        // Validated surveys keep the layout's own image and texts; only the not-validated case
        // replaces all three.
        if (!isSurveyValidated) {
            binding.imageView.setImageResource(R.drawable.l)
            binding.textView3.text = getString(R.string.u)
            binding.textView2.text = getString(R.string.v)
        }

        binding.textView1.setOnClickListener {
            onContinueClicked(isSurveyValidated, it)
        }
    }

    private fun onContinueClicked(
        isSurveyValidated: Boolean,
        view: View
    ) {

        // The tracked label depends only on the flag: true sends string C, false sends string j.
        if (isSurveyValidated) {
            eventTracker.trackValidasiStatus(getString(R.string.C))
        } else {
            eventTracker.trackValidasiStatus(getString(R.string.j))
        }
        // isValidationDone is always true from this screen; the survey outcome travels in the
        // second flag.
        viewModel.updateIsValidationDone(true, isSurveyValidated)
        setResult(
            Activity.RESULT_OK
        )
        finish()
    }
}
