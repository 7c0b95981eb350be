package com.elnera.gradloan.presentation.disbursement.contract.guidance

import android.content.Intent
import com.elnera.common.base.BaseActivity
import com.elnera.gradloan.databinding.ActivityGraduationLoanDocumentGuidanceBinding
import com.elnera.gradloan.presentation.disbursement.contract.picker.GraduationLoanDocumentPickerActivity
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Shows how the contract documents are to be photographed, then opens the document picker for the
 * same loan and closes.
 */
@Instrumented
class GraduationLoanDocumentGuidanceActivity :
    BaseActivity<ActivityGraduationLoanDocumentGuidanceBinding>() {

    private val loanId: Int by lazy { intent.getIntExtra("loanId", 0) }

    override fun getViewBinding(): ActivityGraduationLoanDocumentGuidanceBinding =
        ActivityGraduationLoanDocumentGuidanceBinding.inflate(layoutInflater)

    override fun setupView() {
        binding.backButton.setOnClickListener { finish() }
        binding.continueButton.setOnClickListener {
            startActivity(
                Intent(this, GraduationLoanDocumentPickerActivity::class.java).putExtra("loanId", loanId)
            )
            finish()
        }
    }
}
