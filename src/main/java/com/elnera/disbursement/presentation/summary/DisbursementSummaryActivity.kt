/*
 * Shows the end-of-disbursement summary for a task. It asks the view model to load data for the
 * task and document ids taken from the intent, stamps the current local time, and fills branch,
 * agent, group and the success and failed totals from view-model LiveData. Two observer paths
 * write the same text views: a deprecated one fed by separate summary and nominal streams, and one
 * fed by a single view state. Whichever emits last sets the values shown. Done marks the
 * disbursement as finished through the view model and returns an OK result, while close leaves
 * through back without setting one.
 */
package com.elnera.disbursement.presentation.summary

import android.app.Activity
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.TimeUtils
import com.elnera.disbursement.domain.model.DisbursementSummary
import com.elnera.disbursementpublic.databinding.ActivityDisbSummaryBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@Instrumented
class DisbursementSummaryActivity : BaseActivity<ActivityDisbSummaryBinding>() {

    override fun getViewBinding(): ActivityDisbSummaryBinding {
        return ActivityDisbSummaryBinding.inflate(layoutInflater)
    }

    private val viewModel: DisbursementSummaryViewModel by viewModel()

    override fun setupView() {
        // Missing extras fall back to task id 0 and an empty document id, and the view model
        // receives these values unchanged.
        val taskId = intent.getIntExtra("taskId", 0)
        val groupId = intent.getStringExtra("documentId").orEmpty()

        viewModel.onViewEvent(
            DisbursementSummaryViewModel.ViewEvent.OnSetupViewStarted(
                taskId = taskId,
                documentId = groupId
            )
        )

        // The local date and time are joined and turned into ISO-8601 text, which TimeUtils then
        // formats for display.
        val now = LocalDate.now().atTime(LocalTime.now()).toString()
        val formattedDate = TimeUtils.formatDateTimeLong(now)

        with(binding) {
            tvDate.text = formattedDate

            observeSummaryLiveData()
            observeViewState()

            // Button listeners
            btnDone.setOnClickListener {
                // The update is requested before the OK result is set and the screen closes.
                updateIsDisbursementDone()
                setResult(Activity.RESULT_OK)
                finish()
            }

            btnClose.setOnClickListener {
                onBackPressed()
            }
        }
    }

    @Deprecated("")
    private fun observeSummaryLiveData() {
        viewModel.summary.observe(this) { summary ->
            bindSummary(summary)
        }
        viewModel.successNominal.observe(this) { successNominal ->
            bindSuccessNominal(successNominal)
        }
        viewModel.failedNominal.observe(this) { failedNominal ->
            bindFailedNominal(failedNominal)
        }
    }

    private fun bindSummary(summary: DisbursementSummary?) {
        // A null summary leaves every field as it was.
        if (summary == null) return

        binding.apply {
            val groupName = summary.groupName
            // The group title and value are hidden together when the name is null, empty or
            // whitespace.
            val isGroupShowed = !groupName.isNullOrBlank()

            tvGroupNameTitle.visibility = if (isGroupShowed) View.VISIBLE else View.GONE
            tvGroupName.visibility = if (isGroupShowed) View.VISIBLE else View.GONE

            tvGroupName.text = summary.groupName
            tvBranchName.text = summary.branchName
            // A null agent name clears the text instead of keeping an older value.
            tvAgentName.text = summary.agentName?.let { DisplayHelper.capitalizeWords(it) }
        }
    }

    private fun bindSuccessNominal(successNominal: Int?) {
        // A null total is shown as a formatted zero.
        val nominalFormatted = DisplayHelper.formatCurrencyInteger(successNominal ?: 0)
        binding.tvSuccessNominal.text = nominalFormatted
    }
    private fun bindFailedNominal(failedNominal: Int?) {
        // A null total is likewise shown as a formatted zero.
        val nominalFormatted = DisplayHelper.formatCurrencyInteger(failedNominal ?: 0)
        binding.tvFailedNominal.text = nominalFormatted
    }

    private fun updateIsDisbursementDone() {
        viewModel.updateIsDisbursementDone()
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            bindViewState(state)
        }
    }

    private fun bindViewState(state: DisbursementSummaryViewModel.ViewState) {
        // Without data nothing is written, so values from the deprecated observers stay. This path
        // never touches the group name fields.
        val data = state.data ?: return
        with(binding) {
            tvBranchName.text = data.branchName
            tvAgentName.text = DisplayHelper.capitalizeWords(data.agentName)
            tvSuccessNominal.text = DisplayHelper.formatCurrencyInteger(data.successNominal)
            tvFailedNominal.text = DisplayHelper.formatCurrencyInteger(data.failedNominal)
        }
    }
}
