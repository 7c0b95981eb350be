/*
 * Shows a repayment task summary: setupView reads groupName and taskId from the launching intent,
 * sends Init and GetTotalPaidInstallment events to the view model, then observes its state
 * LiveData. Each emitted state is written into the view bindings. The direct-submit result decides
 * whether the screen closes with RESULT_OK or shows a dialog that leads to the dashboard. Refresh
 * and update actions are passed to the view model as view events.
 */
package com.elnera.repayment.ui.summary

import android.app.Activity
import android.content.Intent
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.TimeUtils
import com.elnera.repayment.databinding.ActivityRepaymentSummaryBinding
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repayment.ui.summary.vm.RepaymentSummaryVm
import com.elnera.repayment.ui.summary.vm.RepaymentSummaryVm.ViewEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class RepaymentSummaryActivity : BaseActivity<ActivityRepaymentSummaryBinding>() {

    private val viewModel: RepaymentSummaryVm by viewModel()
    private val eventTracker: RepaymentEventTracker by inject()
    private val navigationContract: SuperAppNavigationContract by inject()

    /**
     * Runs for every LiveData emission, so every field and the submit result are applied again
     * each time.
     */
    private fun renderState(state: RepaymentSummaryVm.ViewState) {
        state.userFullName.run(::showSubtitle)
        state.totalFailedInstallment.run(::showAmount)
        binding.w.text = state.branchName
        state.amountTotalPaid.run(::showTotalAmount)

        handleResult(state.directSubmitResult)

        binding.n.isRefreshing = state.isLoading
    }

    /**
     * Only Success and Failure act, and any other ResultState leaves the screen open. Failure
     * tracks an event and shows the message, and only the dialog's callback moves on to the
     * dashboard.
     */
    private fun handleResult(state: ResultState<Boolean>) {
        if (state is ResultState.Success) {
            eventTracker.trackTaskSavedRepeat()
            setResult(Activity.RESULT_OK)
            finish()
        } else if (state is ResultState.Failure) {
            eventTracker.trackTaskSaved()
            showMessageDialog(
                message = state.message
            ) {
                val intent = navigationContract.createDashboardIntent(this).apply {
                    // CLEAR_TOP drops activities above an existing dashboard in the task instead
                    // of stacking another copy.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
                finish()
            }
        }
    }

    private fun setupRefreshListener() {
        binding.n.setOnRefreshListener {
            viewModel.onEvent(ViewEvent.OnRefresh)
        }
    }

    private fun showTotalAmount(amount: Int?) {
        // A null amount becomes 0 before formatting, as in showAmount.
        binding.x.text = DisplayHelper.formatCurrencyInteger(amount.toIntOrZero())
    }

    private fun showSubtitle(subtitle: String?) {
        // A null name keeps whatever text was already shown, unlike the amounts, which fall back
        // to 0.
        subtitle?.let {
            binding.p.text = DisplayHelper.capitalizeWords(it)
        }
    }

    private fun showAmount(amount: Int?) {
        binding.u.text = DisplayHelper.formatCurrencyInteger(amount ?: 0)
    }

    override fun getViewBinding(): ActivityRepaymentSummaryBinding {
        return ActivityRepaymentSummaryBinding.inflate(layoutInflater)
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) {
            renderState(it)
        }
    }

    override fun setupView() {
        val groupName = intent.getStringExtra("groupName")
        // A missing extra gives taskId 0, which is still sent in Init.
        val taskId = intent.getIntExtra("taskId", 0)
        viewModel.onEvent(ViewEvent.Init(taskId))

        // Built once during setup in ISO-8601 local date-time form, so a refresh does not change
        // it.
        val updateTaskDate = LocalDate.now()
            .atTime(LocalTime.now())
            .toString()
            .run(TimeUtils::formatDateTimeLong)

        binding.d.setOnClickListener {
            onBackPressed()
        }

        binding.v.text = groupName
        binding.s.text = updateTaskDate
        binding.e.setOnClickListener {
            viewModel.onEvent(ViewEvent.UpdateTask)
        }

        viewModel.onEvent(ViewEvent.GetTotalPaidInstallment)

        // Events are sent before observing, and LiveData delivers its latest value once the
        // observer is active, so that value is still rendered.
        observeViewState()
        setupRefreshListener()
    }
}
