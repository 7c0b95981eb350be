package com.elnera.disbursement.presentation.task.detail

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showErrorBottomSheet
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.CustomProgressBar
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.FragmentSheetDetailDisbursementBinding
import com.elnera.disbursement.domain.model.DetailDisbursement
import com.elnera.disbursement.presentation.home.DisbursementHomeActivity
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows one disbursement task's details loaded through the view model and offers take-over, start,
 * detail, map and back actions, whose visibility comes from bundle arguments combined with
 * view-model state.
 */
class DetailDisbursementBottomSheet :
    BaseBottomSheetDialog<FragmentSheetDetailDisbursementBinding>() {

    /**
     * Receives Init, TakeOver and OnStartClicked events, and publishes both a state stream for
     * rendering and one-shot effects for dialogs and navigation.
     */
    private val viewModel: SheetDetailDisbursementViewModel by viewModel()
    private val navigation: SuperAppNavigationContract by inject()
    private val eventTracker: DisbursementEventTracker by inject()
    /**
     * Built on first access, so the ShowFailure and SuccessTakeOver branches create it if needed
     * and then dismiss its dialog only when one exists.
     */
    private val progressBar: CustomProgressBar by lazy { createProgressBar() }

    /**
     * Read from the arguments once and cached, so changes made to the arguments after the first
     * read are not seen here.
     */
    private val taskStatus: TaskStatus by lazy { readTaskStatus() }
    /**
     * Bundle.getBoolean yields false for a missing key, so a sheet built without isToday hides the
     * start button.
     */
    private val today: Boolean by lazy { readIsToday() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSheetDetailDisbursementBinding {
        // attachToParent is false because the dialog attaches the inflated view itself.
        return FragmentSheetDetailDisbursementBinding.inflate(inflater, container, false)
    }

    override fun setUpDialog(dialog: Dialog, state: Int): Dialog {
        // The state passed in is ignored and STATE_COLLAPSED is always handed to the base dialog.
        return super.setUpDialog(dialog, BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Init is sent before the observers are attached; LiveData hands an observer its latest value
     * once it becomes active, so a state set in between still reaches renderState.
     */
    override fun setupView() {
        // newInstance never stores a document id, so documentId comes from orEmpty unless a caller
        // adds that key itself.
        val taskId = arguments?.getInt(ARG_TASK_ID).toIntOrZero()
        val documentId = arguments?.getString(ARG_DOCUMENT_ID).orEmpty()
        viewModel.onEvent(SheetDetailDisbursementViewModel.ViewEvent.Init(taskId, documentId))

        observeViewState()
        observeViewEffects()
    }

    /**
     * Sends the same Init as setupView without re-observing, and serves as the retry action of the
     * error sheet.
     */
    private fun retryInit() {
        val taskId = arguments?.getInt(ARG_TASK_ID).toIntOrZero()
        val documentId = arguments?.getString(ARG_DOCUMENT_ID).orEmpty()
        viewModel.onEvent(SheetDetailDisbursementViewModel.ViewEvent.Init(taskId, documentId))
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    /**
     * The loading flag shows the spinner and hides the content, or the reverse; each state
     * carrying data rebinds every view and replaces every click listener.
     */
    private fun renderState(state: SheetDetailDisbursementViewModel.ViewState) {
        binding.loadingTask.isVisible = state.isLoading
        binding.containerContent.isVisible = !state.isLoading

        state.data?.let { showDisbursement(it) }
    }

    private fun showDisbursement(
        disbursement: DetailDisbursement
    ) {
        // Parsed from the same argument as the cached taskStatus, but read again on every render.
        val status =
            arguments?.getString(ARG_TASK_STATUS).toTaskStatus()
        // Group tasks without an address are redirected to the task sheet
        if (disbursement.address.isEmpty() &&
            status != TaskStatus.SENT &&
            disbursement.targetType == TargetType.GROUP &&
            status != TaskStatus.COMPLETED
        ) {
            // All four checks must hold. For example, a GROUP task with an empty address and
            // status ASSIGNED opens the help sheet and then dismisses this one.
            openTaskSheet(disbursement.taskId)
            dismiss()
        }

        val startTime = DisplayHelper.formatTime(disbursement.startDateTime)
        val endTime = DisplayHelper.formatTime(disbursement.endDateTime)
        val scheduledDate = DisplayHelper.formatOffsetDateTime(disbursement.startDateTime)
        // Date and start time both come from startDateTime, giving text shaped like "<date>
        // (<start> - <end>)".
        val schedule = "$scheduledDate (${startTime} - ${endTime})"

        // newInstance does not set isSchedule, so it reads as false unless a caller puts it in the
        // bundle.
        val isSchedule = arguments?.getBoolean(ARG_IS_SCHEDULE).toBooleanOrFalse()

        binding.ivTask.setImageResource(R.drawable.ic_disbursement)

        // The loan label appears only for a LOAN target whose isCashless is false. A cashless loan
        // or a group task gets the general label.
        val prefix = getString(
            if (disbursement.targetType == TargetType.LOAN && disbursement.isCashless.isFalse()) R.string.label_start_loan_disbursement
            else R.string.label_start_disbursement
        )
        binding.btnStartTask.text = prefix

        binding.tvSchedule.text = schedule
        binding.tvTaskType.text = DisplayHelper.describeTaskType(TaskType.DISBURSEMENT)
        binding.tvParticipants.text = getString(R.string.participant_count, disbursement.participantsCount)
        binding.tvAddress.text = disbursement.address
        binding.tvPlafond.text = DisplayHelper.formatCurrencyInteger(disbursement.plafond)
        binding.tvTitle.text = disbursement.title

        // Nothing in this method hides the badge again once it is shown.
        if (TaskStatusHelper.isSentOrCompleted(status)) binding.tvCompleted.setVisible()

        // Shown only when the state reports a take-over block and the schedule flag is false.
        binding.btnTakeOver.isVisible = viewModel.state.isBlockedForTakeOver() && !isSchedule

        // Rewritten, this reads as not blocked, not a schedule, and today. With blocked=false,
        // isSchedule=false and today=true the button is visible; if today is false it is hidden.
        binding.btnStartTask.isVisible =
            !(viewModel.state.isBlockedForTakeOver() || isSchedule || !today)

        binding.btnTakeOver.setOnClickListener {
            viewModel.onEvent(SheetDetailDisbursementViewModel.ViewEvent.TakeOver)
        }

        // Runs after the visibility rule above, so a COMPLETED status always hides the start
        // button and shows the back button in its place.
        if (taskStatus == TaskStatus.COMPLETED) {
            binding.btnStartTask.setGone()
            binding.btnBack.setVisible()
        }

        // A LOAN target opens the info sheet with only the task id, and any other target opens the
        // help sheet. In both cases this sheet then dismisses.
        binding.btnDetail.setOnClickListener {
            if (disbursement.targetType == TargetType.LOAN) {
                val sheet = navigation.createInfoBottomSheet()
                sheet.arguments =
                    bundleOf(ARG_TASK_ID to disbursement.taskId)
                sheet.show(parentFragmentManager, sheet.tag)
            } else {
                openTaskSheet(disbursement.taskId)
            }
            dismiss()
        }

        binding.btnOpenMap.setOnClickListener {
            // Skipped when the fragment has no context.
            context?.let {
                with(MapHelper) { it.openInMapsApp(disbursement.scheduledLocation) }
            }
        }

        // Sends the cached taskStatus, and the view model answers through the progress, navigation
        // or failure effects.
        binding.btnStartTask.setOnClickListener {
            viewModel.onEvent(
                SheetDetailDisbursementViewModel.ViewEvent.OnStartClicked(taskStatus)
            )
        }

        binding.btnBack.setOnClickListener { dismiss() }
    }

    private fun observeViewEffects() {
        // Each effect is unwrapped with getContentIfNotHandled, and a null result falls through to
        // the no-op branch.
        viewModel.viewEffect.observe(viewLifecycleOwner) { event ->
            when (val effect = event.getContentIfNotHandled()) {
                is SheetDetailDisbursementViewModel.ViewEffect.ShowFailure -> {
                    showToastFromFragment(effect.message)
                    progressBar.dialog?.dismiss()
                }

                SheetDetailDisbursementViewModel.ViewEffect.ShowProgressDialog ->
                    context?.let { progressBar.show(it) }

                SheetDetailDisbursementViewModel.ViewEffect.NavigateToDisbursementPage ->
                    navigateToDisbursementPage()

                is SheetDetailDisbursementViewModel.ViewEffect.ShowBottomSheetError -> {
                    // The retry action sends Init again with the same bundle ids.
                    showErrorBottomSheet(
                        effect.message,
                        effect.errorCode
                    ) {
                        retryInit()
                    }
                }

                // The progress dialog is closed before the sheet itself is dismissed.
                SheetDetailDisbursementViewModel.ViewEffect.SuccessTakeOver -> {
                    showToastFromFragment("Task berhasil ditakeover")
                    progressBar.dialog?.dismiss()
                    dismiss()
                }

                null -> Unit
            }
        }
    }

    private fun navigateToDisbursementPage() {
        // The title is tracked even when data is null, but navigation then does nothing.
        eventTracker.trackTaskStart(viewModel.state.data?.title)
        viewModel.state.data?.let { openDisbursementPage(it) }
    }

    private fun readIsToday(): Boolean =
        arguments?.getBoolean(ARG_IS_TODAY).toBooleanOrFalse()

    private fun readTaskStatus(): TaskStatus {
        return arguments?.getString(ARG_TASK_STATUS).toTaskStatus()
    }

    private fun createProgressBar(): CustomProgressBar = CustomProgressBar()

    /**
     * The help sheet receives the task id together with the DISBURSEMENT task type.
     */
    private fun openTaskSheet(taskId: Int) {
        val bottomSheet = navigation.createHelpBottomSheet()
        bottomSheet.arguments =
            bundleOf(
                ARG_TASK_ID to taskId,
                ARG_TASK_TYPE to TaskType.DISBURSEMENT
            )
        bottomSheet.show(parentFragmentManager, bottomSheet.tag)
    }

    /**
     * A GROUP target or a cashless task opens DisbursementHomeActivity with four extras. A
     * non-cashless LOAN gets navigation's tab intent carrying only the task id. The sheet
     * dismisses after starting either one, and nothing happens without a context.
     */
    private fun openDisbursementPage(disbursement: DetailDisbursement) {
        context?.let {
            val intent =
                if (disbursement.targetType == TargetType.GROUP || disbursement.isCashless.isTrue()) {
                    Intent(it, DisbursementHomeActivity::class.java).apply {
                        putExtra(ARG_TASK_ID, disbursement.taskId)
                        putExtra(ARG_DOCUMENT_ID, disbursement.documentId)
                        // These two keys are literal strings rather than companion constants, so
                        // the receiving activity must read the same literals.
                        putExtra("targetType", disbursement.targetType)
                        putExtra("isCashless", disbursement.isCashless)
                    }
                } else {
                    navigation.createTabIntent(it, disbursement.taskId)
                }
            startActivity(intent)
            dismiss()
        }
    }

    companion object {

        /**
         * These keys name both the fragment arguments and the bundles and extras sent to the help
         * sheet, the info sheet and the activity.
         */
        private const val ARG_TASK_ID = "taskId"
        private const val ARG_TASK_STATUS = "taskStatus"
        private const val ARG_DOCUMENT_ID = "documentId"
        private const val ARG_TASK_TYPE = "taskType"
        private const val ARG_IS_TODAY = "isToday"
        private const val ARG_IS_SCHEDULE = "isSchedule"

        /**
         * The task id, status and isToday are stored. The status is saved as its string form and
         * parsed back with toTaskStatus.
         */
        fun newInstance(taskId: Int, status: TaskStatus, isToday: Boolean) =
            DetailDisbursementBottomSheet().apply {
                // No document id goes into this bundle, so Init receives the fallback document id
                // unless a caller adds the key.
                arguments = bundleOf(
                    ARG_TASK_ID to taskId,
                    ARG_TASK_STATUS to status.toString(),
                    ARG_IS_TODAY to isToday
                )
            }
    }

}
