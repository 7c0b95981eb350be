/*
 * Shows one monitoring task's detail in a bottom sheet and lets the user start its visit.
 * setupView sends Init with the task and document ids from the arguments, then renders each state
 * from the view model: a progress bar while loading, then the detail fields. Tapping layoutActions
 * sends two events to the view model. A NavigateToMonitoringPage effect opens
 * MonitoringMainActivity with the view model's ids and closes the sheet. An error goes to the
 * listener when one is set and to the error sheet otherwise.
 */
package com.elnera.monitoring.presentation.task.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.showErrorBottomSheet
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.monitoring.databinding.DialogSheetDetailMonusBinding
import com.elnera.monitoring.domain.model.DetailMonus
import com.elnera.monitoring.presentation.main.MonitoringMainActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The monitoring task's detail sheet: shows the borrower, schedule, plafond and addresses, and
 * starts the visit. It reads "taskId", "documentId", "taskStatus" and "isSchedule" from its
 * arguments.
 */
@Instrumented
class SheetDetailMonusDialog : BaseBottomSheetDialog<DialogSheetDetailMonusBinding>() {

    /** Told of a failure instead of the error sheet, when the sheet was opened with a target. */
    interface Listener {
        fun onNotice(message: String)
    }

    private val viewModel by viewModel<SheetDetailMonusVm>()
    /**
     * Set only by newInstance and not kept in the arguments, so a sheet the system recreates has
     * no listener, and its errors fall back to the error sheet.
     */
    private var listener: Listener? = null

    /**
     * Parsed from the arguments on first use and then kept; newInstance stores it with
     * status.toString().
     */
    private val taskStatus: TaskStatus by lazy { arguments?.getString("taskStatus").toTaskStatus() }

    companion object {
        fun newInstance(target: Listener, taskId: Int, status: TaskStatus): SheetDetailMonusDialog =
            SheetDetailMonusDialog().apply {
                listener = target
                // Only taskId and taskStatus are put here. A sheet made this way reads documentId
                // as an empty string, and Bundle.getBoolean returns false for the absent
                // isSchedule.
                arguments = Bundle().apply {
                    putInt("taskId", taskId)
                    putString("taskStatus", status.toString())
                }
            }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSheetDetailMonusBinding =
        DialogSheetDetailMonusBinding.inflate(inflater, container, false)

    override fun setupView() {
        loadDetail()
        binding.iconClose.setOnClickListener { dismiss() }
        binding.layoutActions.setOnClickListener {
            // Both events are sent on each click, UpdateTaskStatus first.
            viewModel.handleEvent(SheetDetailMonusVm.ViewEvent.UpdateTaskStatus())
            viewModel.handleEvent(SheetDetailMonusVm.ViewEvent.OnStartClicked(taskStatus))
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state -> renderState(state) }
        // Effects are observed on the fragment's own lifecycle, not the view's. A null event or a
        // null content is ignored.
        viewModel.viewEffect.observe(this) { event ->
            when (val effect = event?.getContentIfNotHandled()) {
                SheetDetailMonusVm.ViewEffect.NavigateToMonitoringPage -> navigateToMonitoringPage()
                is SheetDetailMonusVm.ViewEffect.ShowErrorBottomSheet -> listener?.onNotice(effect.message)
                    ?: showErrorBottomSheet(effect.message, effect.code.toIntOrZero(), ::loadDetail)
                null -> Unit
            }
        }
    }

    private fun loadDetail() {
        viewModel.handleEvent(
            SheetDetailMonusVm.ViewEvent.Init(
                taskId = arguments?.getInt("taskId").toIntOrZero(),
                documentId = arguments?.getString("documentId").orEmpty()
            )
        )
    }

    private fun renderState(state: SheetDetailMonusVm.ViewState) = with(binding) {
        // The body is hidden while loading and shown otherwise.
        progressBar.isVisible = state.isLoading
        layoutBody.isVisible = !state.isLoading
        // A null detail leaves the fields as they were last rendered.
        state.detailMonus?.let { renderDetail(it) }
    }

    private fun renderDetail(detail: DetailMonus) = with(binding) {
        // Read again on each render; when the key is absent, Bundle gives false.
        val isSchedule = arguments?.getBoolean("isSchedule").toBooleanOrFalse()
        titleText.text = detail.borrowerName
        textSubtitle.text = detail.groupName
        // A null start time is passed on as an empty string.
        textValue1.text = DisplayHelper.formatOffsetDateTime(detail.startDateTime.orEmpty())
        textValue2.text = detail.plafond
        textValue3.text = detail.homeAddress
        textValue4.text = detail.bussinessAddress
        textValue5.text = detail.parCount.toString()
        textValue.text = taskStatus.toString()
        // The status row shows only for sent or completed tasks. layoutActions shows only when
        // TaskStatusHelper allows edits for this schedule flag and status.
        layoutStatus.isVisible = TaskStatusHelper.isSentOrCompleted(taskStatus)
        layoutActions.isVisible = TaskStatusHelper.isEditableStatus(isSchedule, taskStatus)
    }

    private fun navigateToMonitoringPage() {
        // Without a context the activity is not started, but the sheet still closes.
        context?.let {
            startActivity(Intent(it, MonitoringMainActivity::class.java).apply {
                putExtra("taskId", viewModel.state.taskId)
                putExtra("documentId", viewModel.state.documentId)
            })
        }
        dismiss()
    }
}
