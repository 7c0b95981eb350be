/*
 * Shows one graduation-loan disbursement record and lets the user act on it. setupView reads the
 * task id from the launching intent, hands it to the view model and observes the view model's
 * disbursement LiveData. Each emission goes through bindDisbursement, which fills the labels,
 * works out a one-step progress count and hands per-status visibility and enabled state to
 * applyDisbursementStatus. Clicks open the summary screen through a result launcher, the document
 * guidance screen, or a reason bottom sheet, each given the loan or task id. When the summary
 * screen returns RESULT_OK, this screen passes the same result back and closes.
 */
package com.elnera.gradloan.presentation.disbursement.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.R
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.databinding.ActivityGraduationLoanDisbursementMainBinding
import com.elnera.gradloan.presentation.disbursement.contract.guidance.GraduationLoanDocumentGuidanceActivity
import com.elnera.gradloan.presentation.disbursement.summary.GraduationLoanDisbursementSummaryActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class GraduationLoanDisbursementMainActivity :
    BaseActivity<ActivityGraduationLoanDisbursementMainBinding>() {

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires; registering it later, such as inside a
     * click handler, would throw.
     */
    private val summaryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Passes the summary screen's success on to whoever launched this screen; any other
            // result code leaves this screen open.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private val viewModel: GraduationLoanDisbursementMainViewModel by viewModel()

    override fun getViewBinding(): ActivityGraduationLoanDisbursementMainBinding =
        ActivityGraduationLoanDisbursementMainBinding.inflate(layoutInflater)

    override fun setupView() {
        // A missing "taskId" extra gives 0, which is still passed to the view model and later to
        // the summary screen.
        val taskId = intent.getIntExtra("taskId", 0)
        viewModel.setLoanId(taskId)

        observeViewModel()

        binding.topImage.setOnClickListener { view: View ->
            onBackClick(this, view)
        }
        // The listener captures the taskId read once above, not the loan id of whatever record is
        // bound later.
        binding.primaryButton.setOnClickListener { view: View ->
            onSummaryClick(this, taskId, view)
        }
    }

    private fun observeViewModel() {
        // With the activity as lifecycle owner, updates arrive only while it is started. Every
        // emission reruns the whole bind, including attaching fresh click listeners for the newest
        // record.
        viewModel.disbursementLiveData.observe(this) { disbursement: GraduationLoanDisbursement? ->
            bindDisbursement(this, disbursement)
        }
    }

    private fun bindDisbursement(activity: GraduationLoanDisbursementMainActivity, disbursement: GraduationLoanDisbursement?) {
        // A null emission only asks for an initial record; the layout keeps whatever was bound
        // before.
        if (disbursement == null) {
            // No local record yet: let the view model create one
            viewModel.insertInitial()
            return
        }

        // A single step, counted as done once the status is no longer EMPTY
        val totalCompletedSteps = if (disbursement.disbursementStatus == DisbursementStatus.EMPTY) 0 else 1
        // For example, status FAILED gives 1 completed step, so this reads "1/1", the done
        // background is used and the primary button shows; EMPTY gives "0/1".
        val progressText = "$totalCompletedSteps/1"
        // A null plafond is shown as a formatted zero, not left blank.
        val formattedPlafond = DisplayHelper.formatCurrencyInteger(disbursement.plafond ?: 0)
        // A null fullName stays null and is set as the text of both views below.
        val formattedFullName = disbursement.fullName?.let { DisplayHelper.capitalizeWords(it) }
        // Reads like "<formatted plafond> | Loan ID: 123", reusing the formatted amount from
        // above.
        val loanSubtitle = "$formattedPlafond | Loan ID: ${disbursement.loanId}"

        binding.secondLabel.text = progressText
        binding.fifthLabel.text = formattedPlafond
        binding.snackbarInclude.snackbarText.text = formattedFullName
        binding.thirdLabel.text = formattedFullName
        binding.sixthLabel.text = loanSubtitle

        // Called through the activity parameter, which is this same instance.
        activity.applyDisbursementStatus(disbursement)

        // Only EMPTY hides the primary button that opens the summary; every other status,
        // including FAILED and ARCHIVE, shows it.
        if (totalCompletedSteps == 0) {
            binding.secondLabel.setBackgroundResource(R.drawable.bg_progress_empty)
            binding.primaryButton.visibility = View.GONE
            binding.secondaryButton.visibility = View.VISIBLE
        } else {
            binding.secondLabel.setBackgroundResource(R.drawable.bg_progress_done)
            binding.primaryButton.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.GONE
        }

        // These listeners capture this emission's disbursement; the next bind replaces them, so
        // clicks use the latest record.
        binding.rightImage.setOnClickListener { view: View ->
            showReasonSheet(disbursement, activity, view)
        }
        binding.leftImage.setOnClickListener { view: View ->
            onDocumentButtonClick(activity, disbursement, view)
        }
        binding.linearLayoutTwo.setOnClickListener { view: View ->
            onUploadButtonClick(activity, disbursement, view)
        }
    }

    /**
     * Within SUCCESS, the convert status decides which of linearLayoutOne and linearLayoutTwo show
     * and whether linearLayoutThree animates; it plays only while CONVERTING. A view not set in a
     * branch keeps its state from an earlier bind, so EMPTY leaves eighthLabel and fourthLabel as
     * they were. Statuses caught by else change nothing.
     */
    private fun applyDisbursementStatus(disbursement: GraduationLoanDisbursement) {
        when (disbursement.disbursementStatus) {
            DisbursementStatus.SUCCESS -> {
                when (disbursement.convertStatus) {
                    ConvertStatus.SUCCESS -> {
                        binding.linearLayoutOne.visibility = View.GONE
                        binding.linearLayoutTwo.visibility = View.VISIBLE
                        binding.linearLayoutThree.cancelAnimation()
                    }
                    ConvertStatus.FAILED,
                    ConvertStatus.NOT_STARTED -> {
                        binding.linearLayoutOne.visibility = View.GONE
                        binding.linearLayoutTwo.visibility = View.GONE
                        binding.linearLayoutThree.cancelAnimation()
                    }
                    ConvertStatus.CONVERTING -> {
                        binding.linearLayoutOne.visibility = View.VISIBLE
                        binding.linearLayoutTwo.visibility = View.GONE
                        binding.linearLayoutThree.playAnimation()
                    }
                    else -> Unit
                }
                binding.rightImage.setBackgroundResource(R.drawable.bg_reason_default)
                // SUCCESS is the only status that disables the document button and uses the done
                // background colour below.
                binding.leftImage.setBackgroundResource(R.drawable.bg_document_disabled)
                binding.leftImage.isEnabled = false
                binding.rightImage.isEnabled = true
                binding.seventhLabel.visibility = View.GONE
                binding.ninthLabel.visibility = View.GONE
                binding.tenthLabel.visibility = View.VISIBLE
                binding.eighthLabel.visibility = View.GONE
                binding.fourthLabel.visibility = View.GONE
                binding.linearLayoutFour.setBackgroundColor(ContextCompat.getColor(this, R.color.status_done_background))
            }
            DisbursementStatus.FAILED -> {
                binding.leftImage.isEnabled = true
                binding.rightImage.isEnabled = true
                binding.linearLayoutTwo.visibility = View.GONE
                // FAILED and ARCHIVE set the same state except for which of ninthLabel and
                // seventhLabel is visible.
                binding.rightImage.setBackgroundResource(R.drawable.bg_reason_active)
                binding.leftImage.setBackgroundResource(R.drawable.bg_document_enabled)
                binding.seventhLabel.visibility = View.GONE
                binding.ninthLabel.visibility = View.VISIBLE
                binding.tenthLabel.visibility = View.GONE
                binding.eighthLabel.visibility = View.GONE
                binding.fourthLabel.visibility = View.GONE
                binding.linearLayoutFour.setBackgroundColor(ContextCompat.getColor(this, R.color.status_default_background))
            }
            DisbursementStatus.ARCHIVE -> {
                binding.leftImage.isEnabled = true
                binding.rightImage.isEnabled = true
                binding.linearLayoutTwo.visibility = View.GONE
                binding.rightImage.setBackgroundResource(R.drawable.bg_reason_active)
                binding.leftImage.setBackgroundResource(R.drawable.bg_document_enabled)
                binding.seventhLabel.visibility = View.VISIBLE
                binding.ninthLabel.visibility = View.GONE
                binding.tenthLabel.visibility = View.GONE
                binding.eighthLabel.visibility = View.GONE
                binding.fourthLabel.visibility = View.GONE
                binding.linearLayoutFour.setBackgroundColor(ContextCompat.getColor(this, R.color.status_default_background))
            }
            DisbursementStatus.EMPTY -> {
                binding.leftImage.isEnabled = true
                binding.rightImage.isEnabled = true
                binding.linearLayoutTwo.visibility = View.GONE
                // EMPTY keeps both buttons enabled but uses the default reason background instead
                // of the active one.
                binding.rightImage.setBackgroundResource(R.drawable.bg_reason_default)
                binding.leftImage.setBackgroundResource(R.drawable.bg_document_enabled)
                binding.seventhLabel.visibility = View.GONE
                binding.ninthLabel.visibility = View.GONE
                binding.tenthLabel.visibility = View.GONE
                binding.linearLayoutFour.setBackgroundColor(ContextCompat.getColor(this, R.color.status_default_background))
            }
            else -> Unit
        }
    }

    private fun onBackClick(activity: GraduationLoanDisbursementMainActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * The summary screen gets the same taskId this screen was opened with; going through
     * summaryLauncher sends its result to the callback at the top.
     */
    private fun onSummaryClick(activity: GraduationLoanDisbursementMainActivity, taskId: Int, view: View) {
        val intent = Intent(activity, GraduationLoanDisbursementSummaryActivity::class.java)
        intent.putExtra("taskId", taskId)
        activity.summaryLauncher.launch(intent)
    }

    private fun onUploadButtonClick(activity: GraduationLoanDisbursementMainActivity, disbursement: GraduationLoanDisbursement, view: View) {
        // The upload and document buttons both go to the same guidance screen; a null loanId is
        // sent as 0.
        activity.openDocumentGuidance(disbursement.loanId ?: 0)
    }

    private fun onDocumentButtonClick(activity: GraduationLoanDisbursementMainActivity, disbursement: GraduationLoanDisbursement, view: View) {
        activity.openDocumentGuidance(disbursement.loanId ?: 0)
    }

    private fun openDocumentGuidance(loanId: Int) {
        val intent = Intent(this, GraduationLoanDocumentGuidanceActivity::class.java)
        intent.putExtra("loanId", loanId)
        // Started without a result callback, so coming back from guidance does not close this
        // screen.
        startActivity(intent)
    }

    private fun showReasonSheet(disbursement: GraduationLoanDisbursement, activity: GraduationLoanDisbursementMainActivity, view: View) {
        val bottomSheetFragment = BottomSheetGraduationLoanDisbursementReason()
        val args = Bundle()
        // The sheet reads these keys; null fields fall back to loanId 0 and isPendingable false,
        // while fullName may be null.
        args.putInt("loanId", disbursement.loanId ?: 0)
        args.putString("fullName", disbursement.fullName)
        args.putBoolean("isPendingable", disbursement.isPendingable ?: false)
        bottomSheetFragment.arguments = args
        // The new fragment has not been added yet, so its tag is still null when passed here.
        bottomSheetFragment.show(activity.supportFragmentManager, bottomSheetFragment.tag)
    }
}
