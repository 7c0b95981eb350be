/*
 * Bottom sheet that shows one surprise visit task and lets the agent start it. On setup it sends
 * Init to the view model with the task and document ids from the arguments. It then observes state
 * to switch between the loading indicator and the visit fields, and observes one-shot effects to
 * navigate or show an error. The task status and isToday flags are read lazily from the arguments.
 * Together with the isSchedule flag, they decide whether the start button and the completed label
 * are shown. The error sheet's retry sends the same Init again.
 */
package com.elnera.surprisevisit.presentation.task.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.showErrorBottomSheet
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.databinding.DialogSheetDetailSvBinding
import com.elnera.surprisevisit.domain.model.DetailSurpriseVisit
import com.elnera.surprisevisit.helper.SurpriseVisitEventTracker
import com.elnera.surprisevisit.presentation.main.SurpriseVisitMainActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class DetailSurpriseVisitBottomSheet :
    BaseBottomSheetDialog<DialogSheetDetailSvBinding>() {

    private val eventTracker by inject<SurpriseVisitEventTracker>()
    private val viewModel by viewModel<SheetDetailSurpriseVisitVM>()

    /**
     * Lazy, so the arguments are read on first use inside the view callbacks rather than at
     * construction. A missing or null status string reaches toTaskStatus as an empty string.
     */
    private val taskStatus by lazy { readTaskStatusArgument() }
    private val isToday by lazy { readIsTodayArgument() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSheetDetailSvBinding =
        DialogSheetDetailSvBinding.inflate(inflater, container, false)

    override fun setupView() {
        // arguments?.getInt is null only when the sheet has no arguments bundle. That null is
        // passed through toIntOrZero, and a missing documentId becomes an empty string.
        viewModel.onEvent(
            SheetDetailSurpriseVisitVM.ViewEvent.Init(
                taskId = arguments?.getInt("taskId").toIntOrZero(),
                documentId = arguments?.getString("documentId").orEmpty()
            )
        )

        // Binding the click listener and the observers happens once per view setup.
        // updateCompletedState depends only on the arguments, not on view model state, so it runs
        // here a single time.
        bindStartButton()
        observeViewState()
        observeViewEffects()
        updateCompletedState()
    }

    private fun observeViewState() {
        // Observes with viewLifecycleOwner so the observer stops when the sheet's view is
        // destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun observeViewEffects() {
        // Effects are observed with the fragment itself as owner and wrapped in SingleEvent, so
        // redelivered values are filtered in handleViewEffect.
        viewModel.viewEffect.observe(this, ::handleViewEffect)
    }

    /**
     * Shows either the loading indicator or the content, and renders the visit once it is loaded.
     */
    private fun renderState(state: SheetDetailSurpriseVisitVM.ViewState) {
        // Loading indicator
        binding.loadingTask.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE
        // Content visibility is always the exact opposite of the loading indicator.
        binding.containerContent.visibility =
            if (!state.isLoading) View.VISIBLE else View.GONE

        // Render visit details when data is available
        state.detailSurpriseVisit?.let { visit ->
            showVisitDetails(visit)
        }
    }

    private fun readTaskStatusArgument(): TaskStatus =
        arguments?.getString("taskStatus").orEmpty().toTaskStatus()

    private fun readIsTodayArgument(): Boolean =
        arguments?.getBoolean("isToday").toBooleanOrFalse()

    private fun showVisitDetails(visit: DetailSurpriseVisit) {
        val startStr = DisplayHelper.formatTime(visit.startDateTime.orEmpty())
        val endStr = DisplayHelper.formatTime(visit.endDateTime.orEmpty())
        // Builds "<formatted date> (<start time> - <end time>)" from the visit's start and end
        // strings. A null date is formatted as an empty string.
        val startDateTime = "${DisplayHelper.formatOffsetDateTime(visit.startDateTime.orEmpty())} ($startStr - $endStr)"
        val isScheduled = arguments?.getBoolean("isSchedule").toBooleanOrFalse()

        binding.run {
            btnStartTask.text = getString(R.string.stringResource3)
            label4Text.text = startDateTime
            label2Text.text = visit.branchName
            label1Text.text = visit.areaName
            label5Text.text = visit.regionName
            label6Text.text = getString(R.string.stringResource24, visit.agentName)
            btnStartTask.text = getString(R.string.stringResource7)
            // Shown only when both checks pass. For example, with isToday false the button stays
            // hidden whatever the status is.
            btnStartTask.visibility = if (
                    TaskStatusHelper.isEditableStatus(isScheduled, taskStatus) && isToday
                ) View.VISIBLE else View.GONE
        }
    }

    private fun bindStartButton() {
        binding.btnStartTask.setOnClickListener {
            viewModel.onEvent(SheetDetailSurpriseVisitVM.ViewEvent.OnStartTask)
        }
    }

    private fun handleViewEffect(event: SingleEvent<SheetDetailSurpriseVisitVM.ViewEffect>) {
        // A null here means the event was already consumed, so nothing happens on a repeated
        // delivery.
        val effect = event.getContentIfNotHandled() ?: return
        when (effect) {
            // Uses the view model's current visit, which is null if loading has not produced one.
            // That null flows into both the tracker and the intent.
            SheetDetailSurpriseVisitVM.ViewEffect.NavigateToSv ->
                navigateToSurpriseVisit(viewModel.state.detailSurpriseVisit)

            is SheetDetailSurpriseVisitVM.ViewEffect.ShowBottomSheetError ->
                showErrorBottomSheet(
                    errorMessage = effect.message,
                    code = effect.errorCode,
                    onRetry = ::reloadTask
                )
        }
    }

    private fun navigateToSurpriseVisit(visit: DetailSurpriseVisit?) {
        eventTracker.trackEvent(
            event = "sv_task_started",
            agentName = visit?.agentName,
            branchName = visit?.branchName,
            branchId = visit?.branchId
        )
        // The activity starts only while the sheet is attached to a context, but the sheet is
        // dismissed in either case.
        context?.let { safeContext ->
            startActivity(SurpriseVisitMainActivity.createIntent(safeContext, visit))
        }
        dismiss()
    }

    private fun updateCompletedState() {
        // Visible only for the statuses that isSentOrCompleted accepts.
        binding.tvCompleted.visibility =
            if (TaskStatusHelper.isSentOrCompleted(taskStatus)) View.VISIBLE else View.GONE
    }

    // -------------------------------------------------------------------------
    // Recovery
    // -------------------------------------------------------------------------

    private fun reloadTask() {
        // Re-reads the same arguments so a retry repeats exactly the initial load request.
        val taskId = arguments?.getInt("taskId").toIntOrZero()
        val documentId = arguments?.getString("documentId").orEmpty()
        viewModel.onEvent(SheetDetailSurpriseVisitVM.ViewEvent.Init(taskId, documentId))
    }
}
