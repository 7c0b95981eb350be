/*
 * Shows one task's details in a bottom sheet and lets the user start the task or open its
 * location. setupView sends Init with the "taskId" argument to the view model, then observes two
 * streams: state, which toggles loading and binds the loaded detail, and one-shot effects, which
 * either open MajelisVisitMainActivity or show an error sheet whose retry resends Init. The task
 * status, today flag and schedule flag come from fragment arguments rather than the loaded detail,
 * and they gate the start and location buttons.
 */
package com.elnera.majelisVisitPublic.ui.bottomsheetdetailtask

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.connection.model.isNullOrZero
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.showErrorBottomSheet
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.databinding.FragmentBottomSheetDetailTaskMvBinding
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
import com.elnera.majelisVisitPublic.helper.MvEventTracker
import com.elnera.majelisVisitPublic.ui.main.MajelisVisitMainActivity
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.ui.adapter.TagsAdapter
import com.elnera.ui.layout.SafeFlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetDetailTaskMvFragment : BaseBottomSheetDialog<FragmentBottomSheetDetailTaskMvBinding>() {
    private val viewModel: BottomSheetDetailTaskMvViewModel by viewModel()
    private val navigationContract: SuperAppNavigationContract by inject()
    private val mvEventTracker: MvEventTracker by inject()
    private val cashHandlingEventTracker: CashHandlingEventTracker by inject()
    private val configManager: ConfigManager by inject()
    /**
     * Read from the arguments once, on first access in updateLocationButtonVisibility during
     * setupView, and cached for the fragment's lifetime.
     */
    private val taskStatus by lazy { taskStatus() }
    /**
     * Cached the same way; first read when a loaded detail reaches updateStartTaskButton.
     */
    private val isToday by lazy { isToday() }
    private val tagsAdapter by lazy { TagsAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomSheetDetailTaskMvBinding {
        return FragmentBottomSheetDetailTaskMvBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        cashHandlingEventTracker.recordMajelisTaskPage()
        // Bundle.getInt yields 0 for a missing key, so an absent id reaches Init as 0, not as an
        // error.
        val taskId = arguments?.getInt("taskId").toIntOrZero()
        viewModel.handleEvent(BottomSheetDetailTaskMvViewModel.ViewEvent.Init(taskId))

        observeViewModel()
        bindClickListeners()
        updateLocationButtonVisibility()
        setupTagsRecycler()
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
        // Effects are observed with the fragment as owner, while state uses the view lifecycle.
        // getContentIfNotHandled lets each effect act only once, so a re-delivered navigation or
        // error effect is not repeated.
        viewModel.viewEffect.observe(this) { singleEvent ->
            singleEvent.getContentIfNotHandled()?.let { effect ->
                handleViewEffect(effect)
            }
        }
    }

    private fun renderState(state: BottomSheetDetailTaskMvViewModel.ViewState) {
        binding.progressBar.isVisible = state.isLoading
        // isInvisible keeps the container's layout space while loading, so the sheet's height does
        // not collapse behind the progress bar.
        binding.containerView.isInvisible = state.isLoading

        // A null detail leaves whatever an earlier render bound on screen.
        state.detailView?.let { bindTaskDetail(it) }
    }

    private fun handleViewEffect(effect: BottomSheetDetailTaskMvViewModel.ViewEffect) {
        when (effect) {
            BottomSheetDetailTaskMvViewModel.ViewEffect.NavigateToMv -> {
                navigateToMv()
            }
            is BottomSheetDetailTaskMvViewModel.ViewEffect.ShowBottomSheetError -> {
                showErrorBottomSheet(
                    errorMessage = effect.message,
                    code = effect.errorCode,
                    onRetry = { retryInit() }
                )
            }
        }
    }

    private fun retryInit() {
        val taskId = arguments?.getInt("taskId").toIntOrZero()
        // Falls back to the id the view model already holds when the argument is missing or not
        // positive. For example, argument 0 with state.taskId 57 resends Init(57).
        val taskIdResolved = if (taskId > 0) taskId else viewModel.state.taskId
        viewModel.handleEvent(BottomSheetDetailTaskMvViewModel.ViewEvent.Init(taskIdResolved))
    }

    private fun bindTaskDetail(state: MvTaskDetailDomain) {
        val formattedStartTime = DisplayHelper.formatTime(state.startDateTime.orEmpty())
        val formattedEndTime = DisplayHelper.formatTime(state.endDateTime.orEmpty())
        // Yields the formatted start date followed by the start and end times in parentheses, e.g.
        // "<date> (<start> - <end>)".
        val formattedCreatedDate = DisplayHelper.formatOffsetDateTime(
            state.startDateTime.orEmpty()
        ) + " ($formattedStartTime - $formattedEndTime)"
        val fromSchedule =
            arguments?.getBoolean("isSchedule").toBooleanOrFalse()

        binding.tvAddress.text = state.address
        binding.tvSchedule.text = formattedCreatedDate
        binding.tvParticipantCount.text = getString(R.string.participant_count, state.participantCount.toString())
        binding.tvUpdatedAt.text = DisplayHelper.formatOffsetDateTime(state.updatedAt.toString())
        binding.tvGroupName.text = state.groupName

        val totalTask = state.totalParCount.toIntOrZero()
        // This branch only ever sets VISIBLE. A later bind with a zero count does not hide the
        // view again.
        if (totalTask > 0) {
            binding.viewTotalPar.visibility = View.VISIBLE
        }

        updateStartTaskButton(fromSchedule)

        // Tags are hidden when null or empty; a null list is passed to submitList as null.
        binding.rvTags.setVisibleOrGone(state.tags.isNotNullOrEmptyList())
        tagsAdapter.submitList(state.tags?.map { tag -> TaskTagWithMeta(tag) })
    }

    // The start button is only shown for an editable status on the task's own day
    private fun updateStartTaskButton(fromSchedule: Boolean) {
        // Editability depends on the schedule flag and the argument status. The button is shown
        // only when that check and the isToday argument are both true.
        val showStartButton = TaskStatusHelper.isEditableStatus(fromSchedule, taskStatus)
        binding.btnStartTask.visibility = if (showStartButton && isToday) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupTagsRecycler() {
        binding.rvTags.apply {
            adapter = tagsAdapter
            // Tag chips flow left to right and wrap onto new rows.
            layoutManager = SafeFlexboxLayoutManager(binding.root.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        }
    }

    private fun bindClickListeners() {
        binding.btnStartTask.setOnClickListener {
            cashHandlingEventTracker.recordMajelisTaskDetail("Click Mulai Tugas Pelayanan")
            viewModel.handleEvent(BottomSheetDetailTaskMvViewModel.ViewEvent.OnButtonSaveClicked)
        }

        binding.btnChangeLocationRepayment.setOnClickListener {
            // The config flag chooses between opening a maps app and handing off to the help
            // bottom sheet.
            if (configManager.isYearlyStatementEnabled) {
                val location = viewModel.state.detailView?.location
                // A missing or zero location shows a toast and stops before any maps call.
                if (location.isNullOrZero) {
                    showToastFromFragment(getString(R.string.location_not_found))
                    return@setOnClickListener
                }

                context?.let {
                    // Nothing opens while the fragment has no context.
                    with(MapHelper) { it.openInMapsApp(location) }
                }
            } else {
                cashHandlingEventTracker.recordMajelisTaskDetail("Click Majelis Location")

                // The help sheet receives the view model's task id and the MAJELIS_VISIT type.
                val helpBottomSheet = navigationContract.createHelpBottomSheet()
                helpBottomSheet.arguments = Bundle().apply {
                    putInt("taskId", viewModel.state.taskId)
                    putSerializable("taskType", TaskType.MAJELIS_VISIT)
                }

                // It is shown on the parent fragment manager before this sheet dismisses itself,
                // so it does not depend on this fragment staying attached.
                helpBottomSheet.show(
                    parentFragmentManager,
                    helpBottomSheet.tag
                )
                dismiss()
            }
        }
    }

    private fun updateLocationButtonVisibility() {
        // Only SENT hides the location button; any other converted status shows it.
        binding.btnChangeLocationRepayment.visibility = if (taskStatus == TaskStatus.SENT) View.GONE else View.VISIBLE
    }

    private fun navigateToMv() {
        // The start is tracked even when there is no context to launch the activity, and the sheet
        // is dismissed in both cases.
        mvEventTracker.trackTaskStarted()
        context?.let {
            Intent(it, MajelisVisitMainActivity::class.java).apply {
                putExtra("taskId", viewModel.state.taskId)
                // groupName comes from the loaded detail and is null if nothing has been bound
                // yet.
                putExtra("groupName", viewModel.state.detailView?.groupName)
            }.also { startActivity(it) }
        }
        dismiss()
    }

    private fun taskStatus(): TaskStatus {
        // A missing argument becomes an empty string before conversion.
        return arguments?.getString("taskStatus").orEmpty().toTaskStatus()
    }

    /**
     * Without the rename, this function would clash on the JVM with the generated getter of the
     * Boolean isToday property.
     */
    @JvmName("isTodayArgument")
    private fun isToday(): Boolean {
        return arguments?.getBoolean("isToday").toBooleanOrFalse()
    }
}
