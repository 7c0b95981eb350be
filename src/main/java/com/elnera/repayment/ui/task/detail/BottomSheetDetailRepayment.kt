/*
 * Shows the details of one repayment task in a bottom sheet and lets the officer start the task or
 * act on its location. setupView reads the taskId argument, sends Init to the view model, then
 * wires the lists, observers and click listeners. Each state emission rebinds the text fields,
 * tags and payment items, and one-shot effects either offer a retry after an error or swap this
 * sheet for the one from navigationContract. The task status and the isToday flag come lazily from
 * the fragment arguments and decide which buttons appear. Starting the task launches
 * RepaymentMainActivity with the task's extras and then closes the sheet.
 */
package com.elnera.repayment.ui.task.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.connection.model.isNullOrZero
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.showErrorBottomSheet
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.repayment.R
import com.elnera.repayment.databinding.DialogSheetDetailRepaymentBinding
import com.elnera.repayment.domain.model.DetailRepaymentView
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repayment.ui.main.RepaymentMainActivity
import com.elnera.repaymentPublic.presentation.adapter.PaymentTypeAdapter
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.ui.adapter.TagsAdapter
import com.elnera.ui.layout.SafeFlexboxLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.OffsetDateTime
import timber.log.Timber

@Instrumented
class BottomSheetDetailRepayment : BaseBottomSheetDialog<DialogSheetDetailRepaymentBinding>() {
    /**
     * Injected through Koin on first access, like navigationContract below.
     */
    private val repaymentEventTracker by inject<RepaymentEventTracker>()
    private val configManager by inject<ConfigManager>()

    private val viewModel: SheetDetailRepaymentViewModel by viewModel()
    private val navigationContract: SuperAppNavigationContract by inject()
    /**
     * Read lazily, so the arguments must be set before the first access; a missing argument
     * reaches toTaskStatus as an empty string.
     */
    private val taskStatus by lazy { readTaskStatusArgument() }
    /**
     * A missing isToday argument reaches toBooleanOrFalse as null.
     */
    private val isToday by lazy { readIsTodayArgument() }
    /**
     * The adapters live as long as the fragment, which can outlive its view, so onDestroyView
     * detaches them.
     */
    private val paymentTypeAdapter by lazy { PaymentTypeAdapter() }
    private val tagsAdapter by lazy { TagsAdapter() }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogSheetDetailRepaymentBinding = DialogSheetDetailRepaymentBinding.inflate(
        inflater,
        container,
        false,
    )

    /**
     * Detaching the adapters before super keeps the RecyclerViews of a destroyed view from staying
     * referenced through adapters this fragment still holds.
     */
    override fun onDestroyView() {
        binding.secondaryList.adapter = null
        binding.rvTags.adapter = null
        super.onDestroyView()
    }

    override fun setupView() {
        // If there are no arguments, null reaches toIntOrZero; Bundle.getInt also yields 0 when
        // the key is absent.
        val taskId = arguments?.getInt("taskId").toIntOrZero()

        // Init is sent before observing; observing LiveData then delivers its current value, so a
        // state produced in between is not lost.
        viewModel.handleEvent(SheetDetailRepaymentViewModel.ViewEvent.Init(taskId))
        setupRecyclerViews()
        observeViewModel()
        setupClickListeners()
        // Depends only on the status argument, so it is set once here rather than on each state
        // update.
        updateChangeLocationVisibility()

        // The task result is only shown for finished tasks and when the feature is enabled
        val showTaskResult = (TaskStatus.isSent(taskStatus) || TaskStatus.isDone(taskStatus)) &&
            configManager.isTermsFeatureOverride
        // The result container is set to GONE whenever the fetch is skipped, so it never shows a
        // stale or empty result.
        binding.containerTaskResult.visibility = if (showTaskResult) View.VISIBLE else View.GONE
        if (showTaskResult) {
            viewModel.handleEvent(SheetDetailRepaymentViewModel.ViewEvent.FetchTaskResult(taskId))
        }
    }

    private fun setupRecyclerViews() {
        binding.rvTags.also {
            it.adapter = tagsAdapter

            // Flexbox in ROW with WRAP lays the tag chips left to right and moves them to a new
            // line when a row is full.
            val layoutManager: FlexboxLayoutManager = SafeFlexboxLayoutManager(binding.root.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            it.layoutManager = layoutManager
        }


        binding.secondaryList.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = paymentTypeAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.viewEffect.observe(viewLifecycleOwner) { event ->
            when (val effect = event.getContentIfNotHandled()) {
                is SheetDetailRepaymentViewModel.ViewEffect.ShowErrorBottomSheet -> {
                    showErrorBottomSheet(errorMessage = effect.message, code = effect.code.toIntOrZero()) {
                        // The retry prefers a positive taskId argument and falls back to the view
                        // model's taskId; for example, a missing argument gives 0, so state.taskId
                        // is used.
                        val passedTaskId = arguments?.getInt("taskId").toIntOrZero()
                        val taskId = passedTaskId.takeIf { it > 0 } ?: viewModel.state.taskId
                        viewModel.handleEvent(SheetDetailRepaymentViewModel.ViewEvent.Init(taskId))
                    }
                }

                is SheetDetailRepaymentViewModel.ViewEffect.OpenChangeLocation -> {
                    // The effect is already consumed, so when the sheet is not resumed it is
                    // dropped rather than opening a sheet during a state change.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        showTaskTypeSheet(effect.taskId)

                        // The replacement sheet is shown on parentFragmentManager first, so
                        // dismissing this one does not take it down.
                        dismiss()
                    }
                }

                null -> {}
            }
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->

            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            state.detailRepaymentView?.let { data ->
                bindDetails(data)

                // A null or blank address sends AddressEmpty along with the current task id and
                // status.
                val addressEmpty = data.address.isNullOrBlank()
                if (addressEmpty) {
                    viewModel.handleEvent(
                        SheetDetailRepaymentViewModel.ViewEvent.AddressEmpty(
                            viewModel.state.taskId,
                            taskStatus
                        )
                    )
                }
                val hasTags = data.tags.isNotNullOrEmptyList()
                // Tags are bound only when the list is non-empty, so the adapter is not fed an
                // empty list.
                binding.rvTags.setVisibleOrGone(hasTags)
                if (hasTags) {
                    setupTags(data)
                }
            }
            // Outside the let, so the payment items update even while detailRepaymentView is still
            // null.
            paymentTypeAdapter.submitList(state.paymentItems)
        }
    }

    private fun setupTags(data: DetailRepaymentView) {
        // The chips are ordered by ascending weight.
        val list = data.tags?.sortedBy { it.weight }
        tagsAdapter.submitList(list?.map {
            TaskTagWithMeta(
                tag = it,
            )
        })
    }

    private fun bindDetails(view: DetailRepaymentView) {
        val formattedStartTime =
            DisplayHelper.formatTime(view.startDateTime ?: "")
        val formattedEndTime = DisplayHelper.formatTime(view.endDateTime ?: "")
        // The isSchedule argument feeds the editability check for the start button.
        val showPoCardVisibility = arguments?.getBoolean("isSchedule").toBooleanOrFalse()

        with(binding) {
            principalLabel.text = view.address
            // Composed as the formatted date followed by the time range, for example "<date>
            // (<start> - <end>)".
            feeValue.text = "${
                DisplayHelper.formatOffsetDateTime(
                    view.startDateTime ?: ""
                )
            } (${formattedStartTime} - ${formattedEndTime})"
            dueDateValue.text = getString(R.string.participant_count, view.participantCount.toString())
            balanceValue.text = DisplayHelper.formatCurrencyInteger(view.totalInstallment)
            paidValue.text = view.groupName

            val totalPar = view.totalParCount.toIntOrZero()
            // This only turns totalValue on when the count is positive; otherwise its visibility
            // stays whatever the layout or an earlier binding left.
            if (totalPar > 0) {
                totalValue.visibility = View.VISIBLE
            }

            // The start button needs both an editable status and a task dated today.
            btnStartTask.visibility = if (TaskStatusHelper.isEditableStatus(
                    showPoCardVisibility,
                    taskStatus
                ) && isToday
            ) View.VISIBLE else View.GONE
        }
    }

    private fun updateChangeLocationVisibility() {
        // Tasks already SENT or COMPLETED cannot change location.
        binding.btnChangeLocationRepayment.visibility = if (taskStatus == TaskStatus.SENT || taskStatus == TaskStatus.COMPLETED) View.GONE else View.VISIBLE
    }

    private fun setupClickListeners() {
        with(binding) {
            btnStartTask.setOnClickListener {
                repaymentEventTracker.trackTaskStart(viewModel.state.taskId)
                openRepaymentTask()
            }

            btnChangeLocationRepayment.setOnClickListener {
                // With the home config enabled the button opens the stored location in a maps app;
                // otherwise it opens the sheet from navigationContract for this task.
                if (configManager.isHomeEnabled) {
                    val location = viewModel.state.detailRepaymentView?.location
                    // A null or zero location stops here with a toast, which is why location!!
                    // below cannot fail on null.
                    if (location.isNullOrZero) {
                        showToastFromFragment(getString(R.string.location_not_available))
                        return@setOnClickListener
                    }

                    context?.let {
                        with(MapHelper) { it.openInMapsApp(location!!) }
                    }
                } else {
                    val group = viewModel.state.detailRepaymentView
                    // A missing detail or targetId is tracked as 0.
                    repaymentEventTracker.trackGroupLocationChange(group?.targetId.toIntOrZero())

                    showTaskTypeSheet(viewModel.state.taskId)
                }
            }
        }
    }

    private fun openRepaymentTask() {
        // Computed outside the try, so it is formatted even when parsing the date below fails.
        val formattedStartTime =
            DisplayHelper.formatTime(viewModel.state.detailRepaymentView?.startDateTime ?: "")
        try {
            val date =
                viewModel.state.detailRepaymentView?.startDateTime ?: ""
            // If startDateTime is missing, parse throws and the catch below logs it and tells the
            // officer, so no activity starts and the sheet stays open.
            val formattedDate = OffsetDateTime.parse(date).toString()

            // With no context no activity starts, yet dismiss still runs.
            context?.let {
                val intent = Intent(it, RepaymentMainActivity::class.java).apply {
                    putExtra("taskId", viewModel.state.taskId)
                    putExtra("groupId", viewModel.state.detailRepaymentView?.targetId)
                    putExtra("groupName", viewModel.state.detailRepaymentView?.groupName)
                    // groupDate carries the ISO-8601 form produced by OffsetDateTime.toString.
                    putExtra("groupDate", formattedDate)
                    putExtra("groupTime", formattedStartTime)
                }
                startActivity(intent)
            }

            // Reached only when parsing succeeded, so a failed parse leaves the sheet open.
            dismiss()
        } catch (e: Exception) {
            Timber.e("Error parsing startDateTime, task id : ${viewModel.state.taskId}")
            showToastFromFragment(getString(com.elnera.common.R.string.error_general))
        }
    }

    private fun readIsTodayArgument(): Boolean = arguments?.getBoolean("isToday").toBooleanOrFalse()
    private fun readTaskStatusArgument(): TaskStatus = arguments?.getString("taskStatus").orEmpty().toTaskStatus()

    private fun showTaskTypeSheet(attendanceTaskId: Int) {
        // DialogFragment.show commits a transaction, which throws once the manager's state is
        // saved, so the call is skipped then or when this fragment is detached.
        if (!isAdded || parentFragmentManager.isStateSaved()) return

        val detail = navigationContract.createHelpBottomSheet()
        val bundle = Bundle().apply {
            putInt("taskId", attendanceTaskId)
            // The task type tells the new sheet that the id belongs to a repayment task.
            putSerializable("taskType", TaskType.REPAYMENT)
        }
        detail.arguments = bundle
        detail.show(parentFragmentManager, detail.tag)
    }
}
