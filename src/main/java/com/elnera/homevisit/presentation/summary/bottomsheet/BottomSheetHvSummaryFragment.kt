/*
 * Shows a bottom sheet that summarizes one task and submits it. setupView reads the task id, sends
 * Init to the view model, wires the list and observers, then sets the submit and back listeners.
 * Each state fills a one-row list, the amount text and the transfer deadline. A Success result
 * posts a fragment result and dismisses the sheet. A Failure re-enables submit and shows an error
 * dialog that restarts at the dashboard.
 */
package com.elnera.homevisit.presentation.summary.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.showErrorDialog
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.utils.ResultState
import com.elnera.homevisit.databinding.FragmentBottomSheetHvSummaryBinding
import com.elnera.homevisit.presentation.summary.adapter.BottomSheetHvSummaryAdapter
import com.elnera.homevisit.presentation.summary.adapter.BottomSheetHvSummaryAdapterParam
import com.elnera.homevisit.presentation.summary.bottomsheet.BottomSheetHvSummaryViewModel.ViewEvent
import com.elnera.homevisit.presentation.summary.bottomsheet.BottomSheetHvSummaryViewModel.ViewState
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.ui.extention.setHtmlText
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class BottomSheetHvSummaryFragment : BaseBottomSheetDialog<FragmentBottomSheetHvSummaryBinding>() {
    private val viewModel by viewModel<BottomSheetHvSummaryViewModel>()
    private val adapter = BottomSheetHvSummaryAdapter()
    private val navigationContract: SuperAppNavigationContract by inject()
    private val eventTracker: CashHandlingEventTracker by inject()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentBottomSheetHvSummaryBinding.inflate(inflater, container, false)

    override fun setupView() {
        // Bundle.getInt gives 0 for a missing key, so a task id of 0 can reach Init and the
        // tracker events.
        val taskId = arguments?.getInt("taskId").toIntOrZero()

        // Init is sent before observeState attaches. LiveData still hands each observer its latest
        // value once it becomes active.
        viewModel.onEvent(ViewEvent.Init(taskId))

        setupRecyclerView()
        observeState()

        binding.d.setOnClickListener { onSubmitClick(taskId, it) }
        binding.c.setOnClickListener { onBackClick(taskId, it) }
    }

    private fun setupRecyclerView() {
        // With no context, the list is left without a layout manager or adapter.
        context?.let {
            binding.p.apply {
                layoutManager = LinearLayoutManager(it)
                // The qualified this is needed because inside apply, a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@BottomSheetHvSummaryFragment.adapter
            }
        }
    }

    private fun observeState() {
        // Bound to the view lifecycle, so rendering stops with the view and resumes with the
        // latest state on a new one.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            renderState(it)
        }

        // Owned by the fragment rather than its view, so results are received for the fragment's
        // whole life. Any other state, such as loading, is ignored.
        viewModel.result.observe(this) {
            when (it) {
                is ResultState.Success -> notifySuccessAndDismiss()
                is ResultState.Failure -> handleResult(it)
                else -> {}
            }
        }
    }

    private fun renderState(state: ViewState) {
        binding.g.isVisible = state.isLoading

        // When data is null, the previous list and amount text stay as they were.
        state.data?.let {
            // The list always has exactly one item. The row gets paidInstallment as a Double,
            // while the text below formats the original value with the integer formatter.
            adapter.submitList(
                listOf(
                    BottomSheetHvSummaryAdapterParam(
                        it.borrowerPhotos,
                        it.borrowerName,
                        it.paidInstallment.toDouble()
                    )
                )
            )
            binding.u.text = DisplayHelper.formatCurrencyInteger(it.paidInstallment)

        }
        // Set only once a transfer date is known; the deadline always reads as 23:59 on
        // lastTransferDate.
        state.lastTransferDate?.let { lastTransferDate ->
            binding.v.setHtmlText(
                "Anda perlu transfer sebelum <font color='#000000'><b>${lastTransferDate}, 23:59</b></font> supaya mitra tidak telat bayar.",
            )
        }
    }

    private fun handleResult(state: ResultState.Failure) {
        // Turns the submit control back on after onSubmitClick disabled it.
        binding.d.isEnabled = true

        // The dialog action restarts the app flow at the intent from the navigation contract.
        showErrorDialog(
            title = state.message,
            positiveClicked = {
                with(navigationContract.createDashboardIntent(requireContext())) {
                    // CLEAR_TOP with NEW_TASK reuses an existing dashboard task and clears the
                    // activities above it, rather than stacking another dashboard.
                    this.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
                dismiss()
            }
        )
    }


    /**
     * Only logs the event and closes the sheet. No fragment result is posted on this path.
     */
    private fun onBackClick(taskId: Int, view: View) {
        eventTracker.recordPaymentSubmission(
            value = "Click Back on titip bayar transaction detail",
            taskId = taskId.toString()
        )
        dismiss()
    }

    private fun onSubmitClick(taskId: Int, view: View) {
        // Disabled first so repeated taps cannot resend the submit event. Only a Failure turns it
        // back on, and Success dismisses the sheet.
        view.isEnabled = false
        eventTracker.recordPaymentSubmission(
            value = "Click save on titip bayar transaction detail",
            taskId = taskId.toString()
        )

        // The event carries no task id; only Init received one.
        viewModel.onEvent(ViewEvent.SubmitHomeVisit)
    }

    private fun notifySuccessAndDismiss() {
        // A listener registered on the parent fragment manager for this key receives the value
        // "success".
        parentFragmentManager.setFragmentResult(
            "mvBottomSheetResult",
            Bundle().apply { putString("value", "success") }
        )
        dismiss()
    }
}
