/*
 * Shows a bottom sheet with the details of one sosialisasi task and forwards the user's actions to
 * SheetSosialisasiTaskViewModel. Task id, document id and status come in through the fragment
 * arguments, and setupView reports the first two to the view model before observing it. Rendered
 * state fills the text fields and toggles the modal and non-modal layouts. One-off view effects
 * open the create-task or sosialisasi activities, the borrower group page, a delete confirmation
 * sheet or a snackbar. Navigation and confirmed deletion also dismiss this sheet.
 */
package com.elnera.sosialisasi.presentation.bottomsheettask

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.custom.CustomSnackBar
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.navigation.BorrowerGroupNavigationContract
import com.elnera.sosialisasi.R
import com.elnera.sosialisasi.databinding.BottomSheetTaskSosialisasiBinding
import com.elnera.sosialisasi.presentation.createtask.SosialisasiCreateTaskActivity
import com.elnera.sosialisasi.presentation.main.SosialisasiMainActivity
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet whose buttons depend on two sources: the status passed in the arguments and the
 * workingStatus and tags of the loaded task data.
 */
@Instrumented
class BottomSheetSosialisasiTaskFragment : BaseBottomSheetDialog<BottomSheetTaskSosialisasiBinding>() {
    companion object {
        /**
         * Builds the sheet with its arguments; documentId may be null here, and readDocumentId
         * then falls back to its default.
         */
        fun newInstance(
            taskId: Int,
            documentId: String?,
            taskStatus: String
        ) = BottomSheetSosialisasiTaskFragment().apply {
            setArguments(Bundle().apply {
                putInt("taskId", taskId)
                putString("documentId", documentId)
                putString("taskStatus", taskStatus)
            })
        }
    }


    // Inject ViewModel
    private val viewModel: SheetSosialisasiTaskViewModel by viewModel()

    /**
     * Lazy, so the argument is read on first use, which comes in setupView; requireArguments
     * throws if the sheet was created without arguments.
     */
    private val taskId: Int by lazy { readTaskId() }

    private val documentId: String by lazy { readDocumentId() }

    /**
     * Reads an "isToday" argument, which newInstance does not put; an absent key or missing
     * arguments yield false.
     */
    private val isToday: Boolean by lazy { readIsToday() }

    /**
     * Status taken from the arguments rather than from the loaded task; updateStatusViews and the
     * start-button rule in renderState both use it.
     */
    private val taskStatus: TaskStatus by lazy { readTaskStatus() }

    /**
     * Null when the host activity does not implement the contract, in which case
     * navigateToGroupPage only dismisses the sheet.
     */
    private fun getBorrowerGroupContract(): BorrowerGroupNavigationContract? { return activity as? BorrowerGroupNavigationContract }


    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?
    ): BottomSheetTaskSosialisasiBinding = BottomSheetTaskSosialisasiBinding.inflate(inflater, container, false)

    /**
     * The start event goes out first so the view model can load the task; observing last means the
     * current LiveData value is rendered once the status views are already set.
     */
    override fun setupView() {
        viewModel.onViewEvent(SheetSosialisasiTaskViewModel.ViewEvent.OnFragmentStarted(taskId, documentId))
        setupClickListeners()
        updateStatusViews()
        observeViewModel()
    }

    private fun readDocumentId(): String {
        // Bundle.getString with a default also returns the default when the stored value is null,
        // as it is when newInstance received a null documentId.
        return requireArguments().getString("documentId", "")
    }

    private fun readIsToday(): Boolean {
        return arguments?.getBoolean("isToday").toBooleanOrFalse()
    }

    private fun readTaskId(): Int {
        return requireArguments().getInt("taskId", 0)
    }

    private fun readTaskStatus(): TaskStatus {
        return arguments?.getString("taskStatus").orEmpty().toTaskStatus()
    }

    // ===== VIEW EFFECTS HANDLING =====
    private fun handleViewEffect(effect: SingleEvent<SheetSosialisasiTaskViewModel.ViewEffect>) {
        // A null result from the event wrapper means there is nothing to handle, so no effect is
        // acted on.
        effect.getContentIfNotHandled()?.let { viewEffect ->
            when (viewEffect) {
                is SheetSosialisasiTaskViewModel.ViewEffect.ShowDeleteConfirmationBottomSheet -> {
                    showDeleteConfirmation()
                }

                is SheetSosialisasiTaskViewModel.ViewEffect.NavigateToCreateTask -> {
                    navigateToCreateTask(viewEffect.taskId)
                }

                SheetSosialisasiTaskViewModel.ViewEffect.NavigateToGroupPage -> {
                    navigateToGroupPage()
                }

                is SheetSosialisasiTaskViewModel.ViewEffect.NavigateToSosialisasi -> {
                    navigateToSosialisasi(
                        taskId = viewEffect.taskId,
                        isModal = viewEffect.isModal,
                        scheduledTime = viewEffect.startTime
                    )
                }

                is SheetSosialisasiTaskViewModel.ViewEffect.ShowSnackBar -> {
                    showSnackBar(viewEffect.message)
                }
            }
        }
    }

    private fun navigateToSosialisasi(
        taskId: Int,
        isModal: Boolean,
        scheduledTime: String
    ) {
        // The document id passed on is this sheet's own argument, not a value carried by the
        // effect; without a context nothing starts, but the sheet is still dismissed.
        context?.let { ctx ->
            Intent(ctx, SosialisasiMainActivity::class.java).apply {
                putExtra("taskId", taskId)
                putExtra("documentId", documentId)
                putExtra("isModal", isModal)
                putExtra("scheduledTime", scheduledTime)
            }.run { startActivity(this) }

        }
        dismiss()
    }

    private fun navigateToGroupPage() {
        getBorrowerGroupContract()?.openBorrowerGroup()
        dismiss()
    }

    private fun navigateToCreateTask(taskId: Int) {
        context?.let { ctx ->
            Intent(ctx, SosialisasiCreateTaskActivity::class.java).apply {
                putExtra("taskId", taskId)
                putExtra("documentId", documentId)
            }.run { startActivity(this) }
        }
        dismiss()
    }

    @SuppressLint("InflateParams")
    private fun showDeleteConfirmation() {
        // Builds a fresh confirmation sheet on every call; the layout is inflated without a
        // parent, hence the lint suppression above.
        context?.let { ctx ->
            val dialogView = LayoutInflater.from(ctx).inflate(R.layout.bottom_sheet_delete_confirmation, null)

            val btnCancel = dialogView.findViewById<AppCompatButton>(R.id.btnCancel)
            val btnConfirm = dialogView.findViewById<AppCompatButton>(R.id.btnConfirm)

            val bottomSheetDialog = BottomSheetDialog(ctx, R.style.BottomSheetDialogTheme)
            if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()

            btnCancel.setOnClickListener { onDeleteCancelClicked(bottomSheetDialog, it) }
            btnConfirm.setOnClickListener { onDeleteConfirmClicked(bottomSheetDialog, it) }

            bottomSheetDialog.setContentView(dialogView)
            bottomSheetDialog.show()
        }
    }

    private fun showSnackBar(msg: String) {
        activity?.let {
            CustomSnackBar.make(it.window?.decorView?.rootView as ViewGroup, true, msg).show()
        }
    }

    // ===== UI RENDERING =====
    private fun renderState(state: SheetSosialisasiTaskViewModel.ViewState) {
        // Null data leaves every view as it was.
        state.data?.let { domain ->
            val location = domain.actualLocation
            // A coordinate of exactly 0.0 on either axis counts as no location, e.g. (-6.2, 106.8)
            // shows "-6.2, 106.8" while (0.0, 106.8) shows "-".
            val locationString = if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                "${location.latitude}, ${location.longitude}"
            } else {
                "-"
            }

            val schedule = with(DisplayHelper) { domain.scheduleDate.formatShortDateFromIso() }
            // With start "08:00" and end "10:00" the note reads "<short date>, 08:00-10:00".
            val task = domain.startTime + "-" + domain.endTime
            val value = "$schedule, $task"
            binding.titleText.text = DisplayHelper.capitalizeWords(domain.areaName)
            binding.noteText.text = value
            binding.amountText.text = domain.numberParticipant.toString()
            binding.detailText.text = locationString

            // Rescheduling is offered only while the loaded task is pending.
            when (domain.workingStatus) {
                TaskStatus.PENDING -> binding.thirdButton.setVisible()
                else -> binding.thirdButton.setGone()
            }

            // A null tag list counts as not modal; modal tasks show the tag, header and custom
            // note, while other tasks show the middle container, info, subtitle and participant
            // count.
            val hasModal = domain.tags?.any { it.tag == TaskTag.MODAL } == true
            binding.headerText.visibility = if (hasModal) View.VISIBLE else View.GONE
            binding.tagItem.root.visibility = if (hasModal) View.VISIBLE else View.GONE
            binding.labelText.visibility = if (hasModal) View.VISIBLE else View.GONE
            binding.valueText.visibility = if (hasModal) View.VISIBLE else View.GONE
            binding.middleContainer.visibility = if (hasModal) View.GONE else View.VISIBLE
            binding.infoText.visibility = if (hasModal) View.GONE else View.VISIBLE
            binding.subtitleText.visibility = if (hasModal) View.GONE else View.VISIBLE
            binding.amountText.visibility = if (hasModal) View.GONE else View.VISIBLE

            // This visibility equals hasModal, so the MODAL chip is styled only for modal tasks.
            if (binding.tagItem.root.visibility == View.VISIBLE) {
                val tag = TaskTag.MODAL
                binding.tagItem.root.text = tag.getTitle(context = binding.tagItem.root.context)
                binding.tagItem.root.background = AppCompatResources.getDrawable(binding.tagItem.root.context, tag.getBackground())
                binding.tagItem.root.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(binding.tagItem.root.context, tag.getIcon()),
                    null, null, null
                )
            }

            if (binding.labelText.visibility == View.VISIBLE) {
                // The note is the metadata of the first CUSTOM tag; when there is none the value
                // text is cleared.
                val customNote = domain.tags?.firstOrNull { it.tag == TaskTag.CUSTOM }?.metaData
                binding.valueText.text = customNote.orEmpty()
            }

            // A missing "isSchedule" argument counts as false.
            val isScheduleable = arguments?.getBoolean("isSchedule")?.toBooleanOrFalse() ?: false
            val isCompletedOrSent = TaskStatus.isCompleted(taskStatus) || TaskStatus.isSent(taskStatus)
            // Start is shown only for a task that is not scheduleable, is for today and is neither
            // completed nor sent.
            binding.fourthButton.visibility = if (!isScheduleable && isToday && !isCompletedOrSent) View.VISIBLE else View.GONE
            // The group button takes the start button's place for modal tasks
            binding.secondButton.visibility = if (binding.fourthButton.visibility == View.GONE && hasModal) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewModel() {
        // Both observers use the fragment as lifecycle owner.
        viewModel.stateLiveData.observe(this) { state ->
            renderState(state)
        }

        viewModel.viewEffect.observe(this) { effect ->
            handleViewEffect(effect)
        }
    }

    /**
     * Completed or sent tasks swap the delete button for the status text and a close button.
     */
    private fun updateStatusViews() {
        val isCompleted = TaskStatus.isCompleted(taskStatus) || TaskStatus.isSent(taskStatus)
        binding.statusText.visibility = if (isCompleted) View.VISIBLE else View.GONE
        binding.actionButton.visibility = if (isCompleted) View.VISIBLE else View.GONE
        binding.firstButton.visibility = if (isCompleted) View.GONE else View.VISIBLE
    }

    /**
     * Each button maps to one view event, except close, which dismisses directly.
     */
    private fun setupClickListeners() {
        binding.fourthButton.setOnClickListener { onStartSosialisasiClicked(it) }
        binding.firstButton.setOnClickListener { onDeleteTaskClicked(it) }
        binding.thirdButton.setOnClickListener { onChangeScheduleClicked(it) }
        binding.secondButton.setOnClickListener { onToGroupClicked(it) }
        binding.actionButton.setOnClickListener { onCloseClicked(it) }
    }

    // ===== CLICK HANDLERS =====
    private fun onStartSosialisasiClicked(view: View) {
        viewModel.onViewEvent(SheetSosialisasiTaskViewModel.ViewEvent.OnStartSosialisasiClicked)
    }

    private fun onDeleteTaskClicked(view: View) {
        viewModel.onViewEvent(SheetSosialisasiTaskViewModel.ViewEvent.OnDeleteTaskClicked)
    }

    private fun onChangeScheduleClicked(view: View) {
        viewModel.onViewEvent(SheetSosialisasiTaskViewModel.ViewEvent.OnChangeScheduleClicked)
    }

    private fun onToGroupClicked(view: View) {
        viewModel.onViewEvent(SheetSosialisasiTaskViewModel.ViewEvent.OnToGroupClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onDeleteCancelClicked(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    private fun onDeleteConfirmClicked(dialog: BottomSheetDialog, view: View) {
        // The event is sent before both sheets close, the confirmation first and then this task
        // sheet.
        viewModel.onViewEvent(SheetSosialisasiTaskViewModel.ViewEvent.OnDeleteConfirmedClicked)
        dialog.dismiss()
        dismiss()
    }

}
