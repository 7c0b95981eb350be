/*
 * Shows a home visit summary for one task and submits it. setupView reads the task id, sends Init
 * to the view model, wires both buttons and then observes two LiveData streams: stateLiveData
 * feeds renderState and result feeds observeSubmitResult. A successful submit returns RESULT_OK to
 * the caller and closes the screen. A failure shows a dialog whose callback moves to the
 * dashboard.
 */
package com.elnera.homevisit.presentation.summary

import android.content.Intent
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.utils.ResultState
import com.elnera.homevisit.databinding.ActivityHomeVisitSummaryBinding
import com.elnera.homevisit.presentation.summary.HomeVisitSummaryVm.ViewEvent
import com.elnera.homevisit.presentation.summary.HomeVisitSummaryVm.ViewState
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
internal class HomeVisitSummaryActivity : BaseActivity<ActivityHomeVisitSummaryBinding>() {

    private val viewModel: HomeVisitSummaryVm by viewModel()
    private val navigationContract: SuperAppNavigationContract by inject()

    override fun getViewBinding() = ActivityHomeVisitSummaryBinding.inflate(layoutInflater)

    override fun setupView() {
        // A missing extra gives taskId 0, which is still sent with Init.
        val taskId = intent.getIntExtra("taskId", 0)
        viewModel.onEvent(ViewEvent.Init(taskId))
        with(binding) {
            // confirmButton only goes back, while cancelButton is the one that submits.
            confirmButton.setOnClickListener(::onBackClicked)
            cancelButton.setOnClickListener(::onSubmitClicked)
            observeData()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun observeData() {
        with(viewModel) {
            // With the activity as lifecycle owner, updates arrive only while it is started, and
            // observation ends when it is destroyed.
            result.observe(this@HomeVisitSummaryActivity, ::observeSubmitResult)
            stateLiveData.observe(this@HomeVisitSummaryActivity, ::renderState)
        }
    }

    private fun renderState(state: ViewState) {
        with(binding) {
            // While data is null, these four views keep their previous text. branchName is
            // applied on every state.
            state.data?.let { summary ->
                phoneText.text = DisplayHelper.formatCurrencyInteger(summary.paidInstallment)
                locationText.text = summary.borrowerName
                dateText.text = summary.agentName
                timeText.text = DisplayHelper.formatOffsetDateTime(summary.date, "dd MMM yyyy, HH:mm")
            }
            nameText.text = state.branchName
        }
    }

    private fun onSubmitClicked(view: View) {
        viewModel.onEvent(ViewEvent.SubmitHomeVisit)
    }

    /**
     * Any state other than Success or Failure, such as a loading state, changes nothing on screen.
     */
    private fun observeSubmitResult(state: ResultState<Boolean>) = when (state) {
        is ResultState.Success -> {
            setResult(RESULT_OK)
            finish()
        }

        is ResultState.Failure -> {
            showMessageDialog(state.message) {
                navigateToDashboard()
            }
        }

        else -> {}
    }

    private fun navigateToDashboard() {
        val intent = navigationContract.createDashboardIntent(this)
        // CLEAR_TOP drops activities above an existing dashboard instance, NEW_TASK starts it in
        // its own task, and finish() also removes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
