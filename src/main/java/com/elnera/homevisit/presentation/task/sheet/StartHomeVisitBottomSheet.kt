/*
 * Shows a home-visit task's loan and borrower details in a bottom sheet and lets the user start
 * the visit. Task id, status and schedule flags come lazily from the fragment arguments.
 * `setupView` sets the buttons from the status, sends `Init` to `SheetStartHomeVisitViewModel`,
 * then observes its state and one-shot effects. State updates fill the labels and tags. Effects
 * open `HomeVisitCheckInActivity`, show a toast and close, or show an error sheet whose retry
 * sends `Init` again. Tracking calls and the check-in intent take the task id from the view model
 * state rather than the argument.
 */
package com.elnera.homevisit.presentation.task.sheet

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showErrorBottomSheet
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.BottomSheetHomeVisitStartBinding
import com.elnera.homevisit.domain.model.HomeVisitStartWithTagsMetadata
import com.elnera.homevisit.domain.model.HomeVisitTaskResult
import com.elnera.homevisit.presentation.checkin.HomeVisitCheckInActivity
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.ui.adapter.TagsAdapter
import com.elnera.ui.layout.SafeFlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Needed because labels such as the installment count are built by string concatenation instead of
 * resources.
 */
@SuppressLint("SetTextI18n")
class StartHomeVisitBottomSheet : BaseBottomSheetDialog<BottomSheetHomeVisitStartBinding>() {

    private val viewModel by viewModel<SheetStartHomeVisitViewModel>()

    private val configManager: ConfigManager by inject()
    private val modalRepaymentTracker: ModalRepaymentTracker by inject()
    private val cashHandlingEventTracker: CashHandlingEventTracker by inject()

    /**
     * Each value is read from the arguments on first access only, so later changes to the
     * arguments are not seen here.
     */
    private val taskId: Int by lazy { loadTaskId() }
    private val taskStatus: TaskStatus by lazy { loadTaskStatusPlaceholder() }
    private val isSchedule: Boolean by lazy { loadSchedule() }
    /**
     * `isSchedulePlan` is the flag passed to the view model as `isSchedule`, while `isSchedule`
     * only controls whether the start button is shown.
     */
    private val isSchedulePlan: Boolean by lazy { loadSchedulePlan() }
    private val isToday: Boolean by lazy { loadToday() }

    private val tagsAdapter: TagsAdapter by lazy { createTagsAdapter() }

    /**
     * `Bundle.getInt` returns 0 for a missing key, so a missing "taskId" gives 0. A null result
     * only happens when there are no arguments at all.
     */
    private fun loadTaskId(): Int =
        arguments?.getInt("taskId").toIntOrZero()

    private fun loadTaskStatusPlaceholder(): TaskStatus =
        arguments?.getString("taskStatus").toTaskStatus()

    private fun loadToday(): Boolean =
        arguments?.getBoolean("isToday").toBooleanOrFalse()

    private fun loadSchedule(): Boolean =
        arguments?.getBoolean("isSchedule").toBooleanOrFalse()

    private fun loadSchedulePlan(): Boolean =
        arguments?.getBoolean("isSchedulePlan").toBooleanOrFalse()

    private fun createTagsAdapter(): TagsAdapter = TagsAdapter()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BottomSheetHomeVisitStartBinding {

        return BottomSheetHomeVisitStartBinding.inflate(inflater, container, false)
    }

    /**
     * `initViewModel` runs before the observers are attached. LiveData still delivers its latest
     * value to a new observer, so state set during `Init` is rendered.
     */
    override fun setupView() {
        cashHandlingEventTracker.recordHomeVisitTask(taskId.toString())
        initViewModel()
        observeViewModel()
        setupTagsRecycler()
    }

    /**
     * `updateButtons` runs before `Init`, so for completed or sent tasks the task-result request
     * may reach the view model before the init request does.
     */
    private fun initViewModel() {
        updateButtons()
        viewModel.onEvent(
            SheetStartHomeVisitViewModel.ViewEvent.Init(
                taskId = taskId,
                isSchedule = isSchedulePlan,
            ),
        )
    }

    /**
     * Reads the arguments again instead of using the lazy fields. Only ids above 0 are kept. For
     * example, missing arguments give 0, which becomes null, so `viewModel.state.taskId` is used
     * instead.
     */
    private fun retryInit() {
        // Falls back to the task id held by the view model when the argument is missing
        val argumentTaskId = arguments?.getInt("taskId").toIntOrZero().takeIf {
            it > 0
        }
        val effectiveTaskId =
            argumentTaskId ?: viewModel.state.taskId

        val isSchedule = arguments?.getBoolean("isSchedulePlan").toBooleanOrFalse()

        viewModel.onEvent(
            SheetStartHomeVisitViewModel.ViewEvent.Init(
                taskId = effectiveTaskId,
                isSchedule = isSchedule,
            ),
        )
    }

    private fun observeViewModel() {
        with(viewLifecycleOwner) {
            observeState()
            observeViewEffects()
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    /**
     * The progress indicator and `sectionFourLayout` are shown in turn, never together. A null
     * `data` or `dataSummary` leaves the labels with whatever they showed before.
     */
    private fun renderState(state: SheetStartHomeVisitViewModel.ViewState) {
        binding.loadingProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding.sectionFourLayout.visibility = if (state.isLoading) View.GONE else View.VISIBLE

        state.data?.let(::bindMetadata)
        state.dataSummary?.let(::bindTaskResult)
    }

    /**
     * Runs on every state emission that has data, so the click listeners are replaced each time
     * rather than stacked.
     */
    private fun bindMetadata(item: HomeVisitStartWithTagsMetadata) = with(binding) {
        labelText7.isVisible = item.isNotEligible
        labelText7.text = item.inEligibleReason
        labelText2.text = item.borrowerName
        labelText12.text = getString(R.string.hv_time_range, item.startTime, item.endTime)
        labelText6.text = item.loanId.toString()
        // MODAL loans show a badge icon in place of the loan type text.
        if (item.loanType == LoanType.MODAL.value) {
            labelText13.setGone()
            badgeIcon.setVisible()
        } else {
            labelText13.text = item.loanType
        }
        // Shows paid count over tenor, for example 3 paid of 12 gives "3/12".
        labelText4.text = "${item.installmentPaidCount}/${item.tenor}"
        labelText3.text =
            DisplayHelper.formatCurrencyInteger(item.installment)
        labelText10.text =
            DisplayHelper.formatCurrencyInteger(item.plafond)
        labelText8.text =
            DisplayHelper.formatCurrencyInteger(item.outstanding)
        labelText14.text = item.unPaidParCount.toString()
        labelText1.text = item.address

        // The tag list is hidden when tags are null or empty, but the list is still submitted to
        // the adapter.
        itemList.setVisibleOrGone(item.tags.isNotNullOrEmptyList())
        tagsAdapter.submitList(item.tags)

        bindScheduleLocation(item.scheduleLocation)

        // A disabled button gets no clicks, so ineligible tasks cannot send
        // `OnStartButtonClicked`.
        startButton.isEnabled = !item.isNotEligible
        startButton.setOnClickListener {
            // Analytics are recorded only for MODAL loans. Every enabled click sends the start
            // event whatever the loan type.
            if (item.loanType == LoanType.MODAL.value) {
                modalRepaymentTracker.trackHvTaskDetailClicked(
                    viewModel.state.user,
                    taskId = viewModel.state.taskId,
                )
                cashHandlingEventTracker.recordTaskDetail(
                    "Click Mulai Tugas Home Visit",
                    taskId.toString(),
                )
            }
            viewModel.onEvent(SheetStartHomeVisitViewModel.ViewEvent.OnStartButtonClicked)
        }
        backIcon.setOnClickListener {
            dismiss()
        }
    }

    private fun bindTaskResult(item: HomeVisitTaskResult) = with(binding) {
        labelText5.text = item.installmentType
        labelText11.text = getString(if (item.isPresence.isTrue()) R.string.hv_present else R.string.hv_absent)
        labelText9.text = DisplayHelper.formatCurrencyInteger(item.paidInstallment)
    }

    private fun setupTagsRecycler() {
        binding.itemList.apply {
            adapter = tagsAdapter

            layoutManager = SafeFlexboxLayoutManager(binding.root.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        }
    }

    /**
     * The house-location row only becomes clickable when a location is present, and it then opens
     * the maps app. The business-location row only records tracking events.
     */
    private fun bindScheduleLocation(scheduleLocation: LocationData?) = with(binding) {
        scheduleLocation?.let {
            sectionTwoLayout.setOnClickListener {
                cashHandlingEventTracker.recordTaskDetail(
                    "Click Borrower House Location",
                    taskId.toString(),
                )
                modalRepaymentTracker.trackHvBorrowerAddressClicked(
                    viewModel.state.user,
                    taskId = viewModel.state.taskId,
                )
                context?.let {
                    with(MapHelper) { it.openInMapsApp(scheduleLocation) }
                }
            }
        }
        sectionOneLayout.setOnClickListener {
            cashHandlingEventTracker.recordTaskDetail(
                "Click Borrower Business Location",
                taskId.toString(),
            )
            modalRepaymentTracker.trackHvBorrowerBusinessClicked(
                viewModel.state.user,
                taskId = viewModel.state.taskId,
            )
        }
    }

    /**
     * Uses the status argument, not view model state. Completed or sent tasks get the back icon
     * and no start button. The result section and its fetch happen only when
     * `isTermsFeatureOverride` is set.
     */
    private fun updateButtons() = with(binding) {
        when (taskStatus) {
            TaskStatus.COMPLETED, TaskStatus.SENT -> {
                backIcon.setVisible()
                startButton.setGone()

                if (configManager.isTermsFeatureOverride) {
                    sectionThreeLayout.setVisible()
                    viewModel.onEvent(
                        SheetStartHomeVisitViewModel.ViewEvent.OnGetTaskResult(
                            taskId = taskId,
                        ),
                    )
                }
            }

            else -> {
                sectionThreeLayout.setGone()
                // The button is shown only when the task is not scheduled and is for today. For
                // example, isSchedule=false with isToday=true shows it, while isToday=false hides
                // it.
                startButton.isVisible = isSchedule.not() && isToday
                backIcon.setGone()
            }
        }
    }

    /**
     * Only content not yet handled is acted on, so a re-delivered event does not repeat navigation
     * or toasts.
     */
    private fun observeViewEffects() {
        viewModel.viewEffect.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(::handleViewEffect)
        }
    }

    private fun handleViewEffect(effect: SheetStartHomeVisitViewModel.ViewEffect) {
        when (effect) {
            is SheetStartHomeVisitViewModel.ViewEffect.GoToCheckInHomeVisit -> navigateToCheckIn()
            is SheetStartHomeVisitViewModel.ViewEffect.FinishWithMessage -> finishWithMessage(effect.message)
            is SheetStartHomeVisitViewModel.ViewEffect.ShowBottomSheetError -> {
                // The error sheet's retry callback sends `Init` again through `retryInit`.
                showErrorBottomSheet(
                    errorMessage = effect.message,
                    code = effect.errorCode,
                ) {
                    retryInit()
                }
            }
        }
    }

    /**
     * The sheet is dismissed first. The activity is started only if the fragment still has a
     * context.
     */
    private fun navigateToCheckIn() {
        dismiss()
        context?.let {
            startActivity(
                Intent(it, HomeVisitCheckInActivity::class.java).apply {
                    putExtra("taskId", viewModel.state.taskId)
                },
            )
        }
    }

    /**
     * The toast is shown before dismissing, while the fragment can still reach its context.
     */
    private fun finishWithMessage(message: String) {
        showToastFromFragment(message)
        dismiss()
    }
}
