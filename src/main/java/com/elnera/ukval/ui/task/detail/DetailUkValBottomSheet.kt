/*
 * Presents the details of one UK validation task in a bottom sheet. setupView reads taskId and
 * documentId from the arguments, sends Init to the view model, and then observes its state and its
 * one-shot effects. Each state that carries data rebinds the texts and visibility, and attaches
 * click handlers. These open the task detail screen, launch the home activity for the task, or
 * open a location in the maps app. Error effects replace this sheet with an error sheet, whose
 * refresh variant calls back into the host through the listener.
 */
package com.elnera.ukval.ui.task.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.errorContentForStatus
import com.elnera.common.extensions.errorIconForStatus
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import com.elnera.ui.bottomsheet.FunDSBottomSheetPresets
import com.elnera.ukval.R
import com.elnera.ukval.databinding.FragmentSheetDetailUkValBinding
import com.elnera.ukval.domain.model.DetailUkVal
import com.elnera.ukval.helper.UkValEventTracker
import com.elnera.ukval.ui.home.UkValHomeRevampActivity
import com.elnera.ukval.ui.task.detail.SheetDetailUkValViewModel.ViewEffect
import com.elnera.ukval.ui.task.detail.SheetDetailUkValViewModel.ViewEvent
import com.elnera.ukval.ui.task.detail.SheetDetailUkValViewModel.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet showing the details of a UK Validation task.
 * - Observes SheetDetailUkValViewModel for data and errors.
 * - Binds UI elements (title, date/time, plafond, address, etc.) and actions:
 * change schedule, start task, open home location map, open business location map.
 */
internal class DetailUkValBottomSheet :
    BaseBottomSheetDialog<FragmentSheetDetailUkValBinding>() {
    /**
     * Set only when the attached context implements the listener; otherwise it stays null and the
     * refresh action in onErrorSheetAction does nothing.
     */
    private var listener: DetailUkValBottomSheetListener? = null

    private val viewModel by viewModel<SheetDetailUkValViewModel>()
    private val navigation: SuperAppNavigationContract by inject()
    private val eventTracker: UkValEventTracker by inject()

    /**
     * Lazy, so arguments are read once on first use, which is in setupView through
     * updateCompletedState, rather than at construction.
     */
    private val taskStatus by lazy { readTaskStatus() }
    /**
     * requireArguments throws if the sheet has no arguments bundle; a missing key falls back to an
     * empty string.
     */
    private val documentId by lazy { readDocumentId() }
    private val isToday by lazy { readIsToday() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSheetDetailUkValBinding {
        return FragmentSheetDetailUkValBinding.inflate(
            inflater,
            container,
            false,
        )
    }

    /**
     * The listener is taken from the context the sheet attaches to, not from a parent fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DetailUkValBottomSheetListener) {
            listener = context
        }
    }

    override fun setupView() {
        // A null arguments bundle gives null here, which toIntOrZero converts before the id
        // reaches the view model.
        val taskId = arguments?.getInt("taskId").toIntOrZero()
        viewModel.onEvent(ViewEvent.Init(taskId, documentId))
        // Called before any data arrives so a sent or completed task hides the schedule controls
        // at once; bindDetail repeats it because it resets those views' visibility.
        updateCompletedState()

        observeState()
        observeViewEffects()
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: ViewState) {
        // States without data are ignored and leave the previous binding in place.
        state.data?.let { bindDetail(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail(detail: DetailUkVal) {
        val startTime = DisplayHelper.formatTime(detail.startDateTime)
        val endTime = DisplayHelper.formatTime(detail.endDateTime)
        // Joins the formatted date with the time window, for example a date followed by "(08:00 -
        // 10:00)"; it is used only for the task detail intent.
        val timeRange = "${DisplayHelper.formatOffsetDateTime(detail.startDateTime)} ($startTime - $endTime)"

        // Get isSchedule from arguments
        val isSchedule = arguments?.getBoolean("isSchedule").toBooleanOrFalse()

        binding.textView6.text = DisplayHelper.describeTaskType(TaskType.UK_VALIDATION)
        binding.textView4.text = "$startTime - $endTime"
        binding.textView3.text = DisplayHelper.formatCurrencyInteger(detail.plafond)

        // Name
        binding.textView5.text = detail.name

        // Address layouts — "Home location"
        binding.addressLayout1.street.text = getString(R.string.B)
        binding.addressLayout1.city.text = detail.homeLocation.name

        // Address layouts — "Business location"
        binding.addressLayout2.street.text = getString(R.string.E)
        binding.addressLayout2.city.text = detail.businessLocation.name

        // Both views show only when the state is not editable; updateCompletedState, called next,
        // can still hide them for sent or completed tasks, so this order matters.
        binding.tvChangeSchedule.isVisible = !viewModel.state.isEditable
        binding.tvWarning.isVisible = !viewModel.state.isEditable
        updateCompletedState()
        binding.textView2.text = detail.groupName

        // Replaces the name set above with a fallback string when the name is empty.
        binding.textView5.text = detail.name.ifEmpty { getString(R.string.c) }
        // A plafond of 0 shows a fallback string instead of a formatted zero amount; any other
        // value is formatted as currency.
        binding.textView3.text =
            if (detail.plafond == 0) {
                getString(R.string.d)
            } else {
                DisplayHelper.formatCurrencyInteger(detail.plafond)
            }

        // Start button - visible only for an editable status on the task's day
        binding.button.isVisible =
            TaskStatusHelper.isEditableStatus(isSchedule, taskStatus) && isToday

        // Change schedule - opens the task detail screen
        binding.tvChangeSchedule.setOnClickListener {
            startTask(detail, timeRange)
        }

        // This button launches the home activity for the task and tracks a start event; it does
        // not open the task detail screen.
        binding.button.setOnClickListener{
            onHomeClick(detail)
        }

        // Click listeners
        binding.addressLayout1.root.setOnClickListener { openHomeLocationMap(detail) }
        binding.addressLayout2.root.setOnClickListener { openBusinessLocationMap(detail) }
    }

    private fun startTask(
        detail: DetailUkVal,
        timeRange: String,
    ) {
        val taskIntent =
            context?.let { ctx ->
                navigation.createTaskDetailIntent(
                    ctx,
                    viewModel.state.userId,
                    detail.taskId,
                    detail.name,
                    TaskType.UK_VALIDATION,
                    timeRange,
                    detail.nik,
                    documentId,
                    null,
                )
            }
        // When the fragment is detached, context is null and no intent is built, but the sheet is
        // still dismissed.
        taskIntent?.let { intent -> startActivityForResult(intent, 5445) }
        dismiss()
    }

    private fun onHomeClick(detail: DetailUkVal) {
        // Track task start event
        eventTracker.trackTaskStart(detail.name, detail.nik)
        openHome(detail.taskId)
        dismiss()
    }

    private fun openHomeLocationMap(detail: DetailUkVal) {
        // Does nothing while the fragment has no context.
        context?.let { ctx ->
            with(MapHelper) { ctx.openInMapsApp(detail.homeLocation) }
        }
    }

    private fun openBusinessLocationMap(detail: DetailUkVal) {
        context?.let { ctx ->
            with(MapHelper) { ctx.openInMapsApp(detail.businessLocation) }
        }
    }

    private fun updateCompletedState() {
        // Only turns the completed label on and the schedule controls off; it never reverses this
        // for other statuses.
        if (TaskStatusHelper.isSentOrCompleted(taskStatus)) {
            binding.tvCompleted.setVisible()
            binding.tvChangeSchedule.setGone()
            binding.tvWarning.setGone()
        }
    }

    private fun readTaskStatus(): TaskStatus {
        // A null bundle or a missing key becomes an empty string before toTaskStatus converts it.
        return (arguments?.getString("taskStatus") ?: "").toTaskStatus()
    }
    private fun readDocumentId(): String {
        return requireArguments().getString("documentId","")
    }
    private fun readIsToday(): Boolean {
        return arguments?.getBoolean("isToday").toBooleanOrFalse()
    }

    private fun observeViewEffects() {
        // Observed with the fragment itself rather than viewLifecycleOwner; each SingleEvent is
        // consumed once, so a redelivered effect is not shown twice.
        viewModel.viewEffect.observe(this, ::handleViewEffect)
    }

    private fun handleViewEffect(event: SingleEvent<ViewEffect>) {
        // Already handled events yield null, which the null branch ignores.
        when (val effect = event.getContentIfNotHandled()) {
            is ViewEffect.ShowErrorBottomSheet -> showErrorSheet(effect.code, effect.message)
            null -> {}
        }
    }

    private fun showErrorSheet(
        errorCode: Int,
        errorMessage: String,
    ) {
        val activity = activity
        // Showing a sheet on a finishing or destroyed activity is avoided by returning early.
        if (activity?.isFinishing.isTrue() || activity?.isDestroyed.isTrue()) return

        // Check if this is the "update page" message
        val isUpdateMessage = errorMessage == "Supaya Anda bisa lihat data terlengkap, perbarui halaman ini."

        val content = errorCode.errorContentForStatus()
        val message =
            when {
                isUpdateMessage -> errorMessage
                else -> content.descriptionResId?.let { getString(it) } ?: errorMessage
            }

        // Use different icon for update message
        val illustration = if (isUpdateMessage) {
            R.drawable.o
        } else {
            errorCode.errorIconForStatus()
        }

        // Use different button text for update message
        val primaryButtonText = if (isUpdateMessage) {
            getString(R.string.w)
        } else {
            getString(R.string.y)
        }

        // Shown on parentFragmentManager, so the error sheet stays after this sheet dismisses.
        FunDSBottomSheet.show(
            fragmentManager = parentFragmentManager,
            lifecycleOwner = this,
            params = FunDSBottomSheetPresets.createSingleButtonSheet(
                title = if (isUpdateMessage) getString(R.string.x) else getString(content.titleResId),
                description = message,
                iconRes = illustration,
                buttonText = primaryButtonText,
                onCLick = { sheet ->
                    onErrorSheetAction(isUpdateMessage, sheet)
                },
                isCancelable = true,
            )
        )

        // This sheet closes behind the error sheet only while still added and its state is not saved.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            dismiss()
        }
    }

    private fun onErrorSheetAction(isUpdateMessage: Boolean, sheet: FunDSBottomSheet) {
        // Only the refresh variant notifies the host; both variants close the error sheet.
        if (isUpdateMessage) {
            listener?.onHomeAction()
        }
        sheet.dismiss()
    }

    private fun openHome(taskId: Int) {
        context?.let { ctx ->
            val intent =
                Intent(ctx, UkValHomeRevampActivity::class.java).apply {
                    putExtra("taskId", taskId)
                    // documentId comes from the lazily read argument, while taskId comes from the
                    // bound detail.
                    putExtra("documentId", documentId)
                }
            ctx.startActivity(intent)
        }
    }

    companion object
}
