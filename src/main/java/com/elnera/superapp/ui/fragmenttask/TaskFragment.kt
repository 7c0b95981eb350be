/*
 * Shows the task list for the selected schedule (today, tomorrow or weekly) and hosts the search
 * box, the filter sheet, the add-task sheet and the switch-schedule sheet. User actions become
 * TaskVm.ViewEvent calls. TaskVm pushes ViewState to renderState, which filters tasks by the
 * search text, sets which views are visible, and either fills the list adapter or hosts the weekly
 * child fragment. One-off ViewEffects either show a toast or mark the filter button active. Each
 * sheet's binding is inflated on first use and reused, and all of them are released in
 * onDestroyView.
 */
package com.elnera.superapp.ui.fragmenttask

import com.elnera.superapppublic.data.local.entity.roleType
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker.ActionParam
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker.PageParam
import com.elnera.common.base.BaseFragment
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.domain.model.TaskFilter
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.helper.SingleEvent
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.utils.MaintenanceHelper
import com.elnera.homevisit.presentation.mitra.HomeVisitMitraActivity
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.sosialisasi.presentation.createtask.SosialisasiCreateTaskActivity
import com.elnera.superapp.databinding.BottomSheetAddTaskBinding
import com.elnera.superapp.databinding.BottomSheetFilterTaskAndStatusBinding
import com.elnera.superapp.databinding.BottomSheetSwitchTaskBinding
import com.elnera.superapp.databinding.FragmentTaskBinding
import com.elnera.superapp.helper.DetailTaskHelper
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmenttask.adapter.ScheduleSorterTypeAdapter
import com.elnera.superapp.ui.fragmenttask.adapter.ScheduleTaskSorterStatusAdapter
import com.elnera.superapp.ui.fragmenttask.document.DocumentTaskActivity
import com.elnera.superapp.ui.fragmenttask.today.TaskAdapterV2
import com.elnera.superapp.ui.fragmenttask.weekly.TaskWeeklyFragment
import com.elnera.superapp.ui.fragmenttask.withoutschedule.TaskPendingActivity
import com.elnera.superapp.ui.sendtask.SendTaskActivity
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.uk.ui.schedule.UkScheduleActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class TaskFragment : BaseFragment<FragmentTaskBinding>() {

    /**
     * Inflated the first time the filter sheet opens and reused on later openings. It is cleared
     * in releaseSheetBindings.
     */
    private var filterBinding: BottomSheetFilterTaskAndStatusBinding? = null

    /**
     * Created once per view lifetime and kept between sheet openings. It is set to null in
     * releaseSheetBindings so the next view builds a new one.
     */
    private var sorterTypeAdapter: ScheduleSorterTypeAdapter? = null

    private var sorterStatusAdapter: ScheduleTaskSorterStatusAdapter? = null

    /**
     * Inflated on the first showSwitchTaskSheet call and cleared in onDestroyView.
     */
    private var switchTaskBinding: BottomSheetSwitchTaskBinding? = null

    /**
     * Inflated on the first showAddTaskSheet call and cleared in onDestroyView.
     */
    private var addTaskBinding: BottomSheetAddTaskBinding? = null

    private val journeyTracker: TaskPageJourneyEventTracker by inject()

    private val viewModel: TaskVm by viewModel()

    private val syncFlagPreferences: SyncFlagPreferences by inject()

    /**
     * Main-thread handler that runs the search debounce. Pending callbacks are removed only in
     * onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val searchRunnable = Runnable { performSearch() }

    private val detailTaskHelper: DetailTaskHelper by inject()

    private val configManager: ConfigManager by inject()
    private val modalRepaymentTracker: ModalRepaymentTracker by inject()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTaskBinding.inflate(inflater, container, false)

    /**
     * Built on first access and kept for the whole fragment instance, including across view
     * recreation. The three ConfigManager flags are read only at that moment, so later changes to
     * them do not reach the adapter.
     */
    private val taskAdapter: TaskAdapterV2 by lazy {
        TaskAdapterV2(
            true,
            true,
            configManager.isDpdFeatureEnabled,
            configManager.isNavigationEnabled,
            configManager.isReportingOverride
        ) { taskView ->
            onTaskClick(taskView)
        }
    }

    /**
     * The lazy value is fixed at first access: if that happens while the fragment has no context,
     * null is kept for this instance and every ?. call on the dialog does nothing.
     */
    private val switchTaskDialog: BottomSheetDialog? by lazy {
        if (context == null) {
            null
        } else {
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
                setCancelable(true)
            }
        }
    }

    private val addTaskDialog: BottomSheetDialog? by lazy {
        if (context == null) {
            null
        } else {
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
                setCancelable(true)
            }
        }
    }

    private val filterDialog: BottomSheetDialog? by lazy {
        if (context == null) {
            null
        } else {
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
                setCancelable(true)
            }
        }
    }

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is created. Only RESULT_OK shows the "task added" snackbar; any other
     * result is ignored. The snackbar action's handler is empty.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                CustomSnackBarView.makeDefault(
                    binding.root,
                    resources.getString(R.string.task_has_been_added)
                )
                    ?.setAction(getString(R.string.oke)) { }
                    ?.show()
            }
        }

    /**
     * Order matters: the adapter is attached and the listeners and observers are in place before
     * requestTodaySchedule, so the first state the view model emits finds every view wired.
     */
    override fun setupView() {
        setupSearch()
        bindListeners()
        observeViewState()
        observeViewEffect()
        requestTodaySchedule()
    }

    private fun setupSearch() {
        with(binding) {
            searchFilter.searchInput.hint = getString(R.string.search_task)
            rvTask.adapter = taskAdapter
        }
    }

    private fun bindListeners() {
        with(binding) {
            // Search
            searchFilter.searchInput.setOnClickListener {
                journeyTracker.trackJourney(
                    PageParam.MAIN_PAGE,
                    ActionParam.INPUT_MITRA_MAJELIS_NAME
                )
            }

            searchFilter.searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Every edit restarts the debounce, so only the text present after a pause reaches
                // the view model.
                override fun afterTextChanged(s: Editable?) {
                    scheduleSearch()
                }
            })

            searchFilter.filterButton.setOnClickListener {
                // The journey event is recorded before the sheet is built, so it is tracked even
                // when showFilterSheet throws and the exception is only logged.
                journeyTracker.trackJourney(PageParam.MAIN_PAGE, ActionParam.KLIK_FILTER)
                try {
                    showFilterSheet()
                } catch (e: Exception) {
                    Timber.e("Error showBottomSheetFilterTask : ${e.message}")
                }
            }

            cvSendTask.setOnClickListener {
                journeyTracker.trackJourney(PageParam.MAIN_PAGE, ActionParam.KLIK_KIRIM_TUGAS)
                val maintenanceConfig = configManager.getMaintenanceConfig()
                // When the "send_task" feature is blocked, the maintenance dialog replaces the
                // navigation to SendTaskActivity.
                if (maintenanceConfig.isFeatureBlocked("send_task")) {
                    MaintenanceHelper.show(
                        childFragmentManager,
                        viewLifecycleOwner,
                        maintenanceConfig,
                        buttonText = getString(R.string.kembali),
                        iconRes = R.drawable.funds_img_maintenance
                    )
                } else {
                    // With no context attached the click does nothing.
                    context?.let {
                        startActivity(Intent(it, SendTaskActivity::class.java))
                    }
                }
            }

            btnPendingTask.setOnClickListener {
                journeyTracker.trackJourney(PageParam.MAIN_PAGE, ActionParam.KLIK_TUGAS_PENDING)
                context?.let {
                    startActivity(Intent(it, TaskPendingActivity::class.java))
                }
            }

            btnDocument.setOnClickListener {
                journeyTracker.trackJourney(PageParam.MAIN_PAGE, ActionParam.KLIK_DOCUMENT)
                context?.let {
                    startActivity(Intent(it, DocumentTaskActivity::class.java))
                }
            }

            btnChangeSchedule.setOnClickListener {
                try {
                    showSwitchTaskSheet()
                } catch (e: Exception) {
                    Timber.e("Error showBottomSheetSwitchTaskSchedule : ${e.message}")
                }
            }

            btnAddTask.setOnClickListener {
                journeyTracker.trackJourney(PageParam.MAIN_PAGE, ActionParam.KLIK_TUGAS_BARU)
                try {
                    showAddTaskSheet()
                } catch (e: Exception) {
                    Timber.e("Error showBottomSheetAddTaskSchedule : ${e.message}")
                }
            }
        }
    }

    private fun observeViewState() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // by the next setupView.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::renderState)
    }

    private fun observeViewEffect() {
        viewModel.viewEffect.observe(viewLifecycleOwner, ::handleViewEffect)
    }

    /**
     * Effects arrive wrapped in SingleEvent. When getContentIfNotHandled yields null, the call
     * ends without acting.
     */
    private fun handleViewEffect(event: SingleEvent<TaskVm.ViewEffect>) {
        when (val effect = event.getContentIfNotHandled() ?: return) {
            is TaskVm.ViewEffect.ShowMessage -> showToastFromFragment(effect.message)
            TaskVm.ViewEffect.ActivatedButtonFilter -> setFilterActive()
        }
    }

    private fun renderState(state: TaskVm.ViewState) {
        // States that arrive while the fragment is hidden are not drawn. onHiddenChanged requests
        // the schedule again when the fragment is shown, which produces a fresh state.
        if (isHidden) return

        // The search is applied here in the fragment as a case-insensitive substring match on the
        // title. For example, titles "Budi Group" and "Sari Group" with search "budi" leave one
        // task.
        val listTask = if (state.search.isEmpty()) {
            state.tasks
        } else {
            state.tasks.filter {
                it.title.contains(state.search, ignoreCase = true)
            }
        }

        // The button is turned off only when the filter equals a freshly built TaskFilter().
        // Turning it on happens only through the ActivatedButtonFilter effect.
        if (state.filter == TaskFilter()) {
            binding.searchFilter.filterButton.setFilterActive(false)
        }

        with(binding) {
            // Example: when the schedule's isSchedule is true, loading has finished and the search
            // leaves no tasks, the empty state is shown while rvTask and tvTaskSize stay hidden.
            val isEmptyState = state.taskSchedule.isSchedule && listTask.isEmpty() && !state.isLoading
            // The list stays hidden while loading and in weekly mode, even when tasks exist.
            val isShowListTask =
                state.taskSchedule != TaskSchedule.WEEKLY && (listTask.isNotEmpty() && !state.isLoading)

            // The add-task button is hidden for users whose role reports isAmOrRm.
            btnAddTask.isVisible = state.user?.roleType?.isAmOrRm.toBooleanOrFalse().not()
            loadingTask.isVisible = state.isLoading
            rvTask.isVisible = isShowListTask
            tvTaskSize.isVisible = isShowListTask
            emptyStateWithSchedule.root.isVisible = isEmptyState
            taskWeekly.isVisible = state.taskSchedule.isWeekly
            searchFilter.root.isVisible = !state.taskSchedule.isWeekly
            // The count uses the search-filtered list. For example, 10 tasks with 3 matching shows
            // 3.
            tvTaskSize.text = context?.getString(
                R.string.size_task,
                listTask.size
            )
            // The send-task card appears only when at least one task is finished.
            cvSendTask.isVisible = state.finishedTasks > 0
            tvTaskCounter.text = String.format("${state.finishedTasks}")

            // Leaving weekly mode removes the child fragment so it does not remain in the
            // container.
            if (!state.taskSchedule.isWeekly) {
                removeWeeklyFragment()
            }

            // For any other schedule value the list keeps its current contents.
            when (state.taskSchedule) {
                TaskSchedule.TODAY, TaskSchedule.TOMORROW -> {
                    renderTasks(listTask, state.newTaskPosition)
                }
                TaskSchedule.WEEKLY -> {
                    showWeeklyFragment()
                }
                else -> {}
            }
        }
    }

    /**
     * Each call cancels the pending search and posts a new one 500 ms later. Typing "abc" quickly
     * therefore triggers one search for "abc", 500 ms after the last key.
     */
    private fun scheduleSearch() {
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 500L)
    }

    /**
     * Reads the text when the runnable runs, not when the edit happened. Any exception is logged
     * and dropped.
     */
    private fun performSearch() {
        try {
            val value = binding.searchFilter.searchInput.text.toString()
            viewModel.onEvent(TaskVm.ViewEvent.OnSearch(value))
        } catch (e: Exception) {
            Timber.e("Search Exception Tasks. ${e.printStackTrace()}")
        }
    }

    /**
     * Returns without doing anything when the fragment is detached. The binding is reused, but
     * listeners and option visibility are set again on every opening from the current view-model
     * state.
     */
    private fun showAddTaskSheet() {
        if (!isAdded || context == null) return
        if (addTaskBinding == null) {
            addTaskBinding = BottomSheetAddTaskBinding.inflate(LayoutInflater.from(requireContext()))
        }

        addTaskDialog?.setCancelable(true)

        addTaskBinding?.apply {
            optUk.visibility =
                if (viewModel.isUkCreationMenuEnabled()) View.GONE else View.VISIBLE
            optSosialisasi.setOnClickListener {
                journeyTracker.trackJourney(PageParam.TUGAS_BARU, ActionParam.KLIK_SOSIALISASI)
                // Each option launches through resultLauncher, so a RESULT_OK return shows the
                // snackbar, and then closes the sheet.
                resultLauncher.launch(SosialisasiCreateTaskActivity.createIntent(requireContext(), null))
                addTaskDialog?.dismiss()
            }
            optUk.setOnClickListener {
                journeyTracker.trackJourney(PageParam.TUGAS_BARU, ActionParam.KLIK_UJI_KELAYAKAN)
                val intent = Intent(requireContext(), UkScheduleActivity::class.java)
                resultLauncher.launch(intent)
                addTaskDialog?.dismiss()
            }

            // The home-visit option is shown only when the user's role reports isBp.
            optHomeVisit.visibility = if (viewModel.state.user?.roleType?.isBp.toBooleanOrFalse())
                View.VISIBLE
            else View.GONE
            optHomeVisit.setOnClickListener {
                journeyTracker.trackJourney(PageParam.TUGAS_BARU, ActionParam.KLIK_HOME_VISIT)
                resultLauncher.launch(Intent(requireContext(), HomeVisitMitraActivity::class.java))
                addTaskDialog?.dismiss()
            }
        }

        // A sheet that is still showing is dismissed before its content view is set again and
        // shown.
        if (addTaskDialog?.isShowing.isTrue()) {
            addTaskDialog?.dismiss()
        }

        // Not null here, because it was inflated earlier in this same call if it was missing.
        addTaskDialog?.setContentView(addTaskBinding!!.root)
        addTaskDialog?.show()
    }

    /**
     * The adapters are created once, but every opening re-applies the filter held in
     * viewModel.state through selectTypes and selectStatuses. It also sets the reset flag back to
     * true, which filterApply reads to choose between applying and resetting.
     */
    private fun showFilterSheet() {
        if (!isAdded || context == null) return
        if (filterBinding == null) {
            filterBinding = BottomSheetFilterTaskAndStatusBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )
        }

        filterBinding?.apply {
            if (sorterTypeAdapter == null) {
                // Selecting any type re-enables the reset flag and the apply button.
                sorterTypeAdapter = ScheduleSorterTypeAdapter(
                    viewModel.state.user?.roleType,
                    callback = {
                        enableFilterOnTypeSelect()
                    }
                )
            }
            sorterTypeAdapter?.selectTypes(
                viewModel.state.filter?.type.orEmpty(),
                viewModel.state.isFilterApplied
            )

            if (sorterStatusAdapter == null) {
                sorterStatusAdapter = ScheduleTaskSorterStatusAdapter(
                    callback = { enableFilterOnStatusSelect() }
                )
            }
            sorterStatusAdapter?.selectStatuses(
                viewModel.state.filter?.status.orEmpty()
            )
            txtResetFilter.filterEnabled = true

            // Layout managers are set only once because the binding is reused. Adapters are
            // assigned on every opening since releaseSheetBindings detaches them.
            if (recyclerViewTypeTask.layoutManager == null) {
                recyclerViewTypeTask.layoutManager = LinearLayoutManager(requireContext())
            }

            recyclerViewTypeTask.adapter = sorterTypeAdapter
            if (recyclerViewTaskStatus.layoutManager == null) {
                recyclerViewTaskStatus.layoutManager = LinearLayoutManager(requireContext())
            }

            recyclerViewTaskStatus.adapter = sorterStatusAdapter

            btnApplyFilter.setOnClickListener { filterApply() }
            btnCancel.setOnClickListener { filterCancel() }
            txtResetFilter.setOnClickListener { filterReset() }
        }

        if (filterDialog?.isShowing.isTrue()) {
            filterDialog?.dismiss()
        }

        filterDialog?.setContentView(filterBinding!!.root)
        filterDialog?.show()
    }

    private fun BottomSheetFilterTaskAndStatusBinding.enableFilterOnTypeSelect() {
        txtResetFilter.filterEnabled = true
        btnApplyFilter.isEnabled = true
    }

    private fun BottomSheetFilterTaskAndStatusBinding.enableFilterOnStatusSelect() {
        txtResetFilter.filterEnabled = true
        btnApplyFilter.isEnabled = true
    }

    /**
     * A false reset flag means reset was pressed and nothing was selected afterwards, so a reset
     * event is sent. Otherwise a TaskFilter is built from both adapters, and nothing is sent if
     * either adapter is null. Example: reset and then apply sends OnResetFilterButtonClicked;
     * reset, then a type pick, then apply sends the picked selection. The sheet closes in every
     * case.
     */
    private fun BottomSheetFilterTaskAndStatusBinding.filterApply() {
        if (txtResetFilter.filterEnabled.isFalse()) {
            viewModel.onEvent(TaskVm.ViewEvent.OnResetFilterButtonClicked)
        } else {
            sorterTypeAdapter?.getSelectedTypes()?.let { types ->
                sorterStatusAdapter?.getSelectedStatuses()?.let { statuses ->
                    viewModel.onEvent(
                        TaskVm.ViewEvent.OnFilterTaskApply(
                            TaskFilter(
                                type = types,
                                status = statuses,
                            )
                        )
                    )
                }
            }
        }
        filterDialog?.dismiss()
    }

    /**
     * Only closes the sheet. The view model is not told, and the next opening restores the stored
     * filter.
     */
    private fun filterCancel() {
        filterDialog?.dismiss()
    }

    /**
     * Clears the displayed selections and the flag only. The view model keeps its filter until
     * apply is pressed.
     */
    private fun BottomSheetFilterTaskAndStatusBinding.filterReset() {
        txtResetFilter.filterEnabled = false
        sorterStatusAdapter?.resetDisplayedItems()
        sorterTypeAdapter?.updateSelectedItems()
    }

    private fun showSwitchTaskSheet() {
        if (!isAdded || context == null) return
        if (switchTaskBinding == null) {
            switchTaskBinding = BottomSheetSwitchTaskBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )
        }
        switchTaskBinding?.apply {
            optToday.setOnClickListener {
                journeyTracker.trackJourney(PageParam.MAIN_PAGE, ActionParam.KLIK_HARI_INI)
                selectSchedule(TaskSchedule.TODAY)
            }
            // While a sync is required the weekly option is hidden and gets no new listener.
            // selectSchedule checks the flag again as well.
            val isSyncRequired = syncFlagPreferences.isSyncRequired()
            optWeekly.isVisible = !isSyncRequired
            if (!isSyncRequired) {
                optWeekly.setOnClickListener {
                    journeyTracker.trackJourney(PageParam.MAIN_PAGE, ActionParam.KLIK_MINGGU_INI)
                    selectSchedule(TaskSchedule.WEEKLY)
                }
            }
            optTomorrow.setOnClickListener {
                journeyTracker.trackJourney(PageParam.MAIN_PAGE, ActionParam.KLIK_BESOK)
                selectSchedule(TaskSchedule.TOMORROW)
            }
        }

        if (switchTaskDialog?.isShowing.isTrue()) {
            switchTaskDialog?.dismiss()
        }

        switchTaskDialog?.setContentView(switchTaskBinding!!.root)
        switchTaskDialog?.show()
    }

    /**
     * A new instance is created on every call but committed only when the container is empty, so
     * repeated weekly renders do not replace the hosted fragment.
     */
    private fun showWeeklyFragment() {
        val taskWeeklyFragment = TaskWeeklyFragment.newInstance()
        if (childFragmentManager.findFragmentById(binding.taskWeekly.id) == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.taskWeekly.id, taskWeeklyFragment)
                .commit()
        }
    }

    /**
     * Removes whatever fragment currently sits in the weekly container.
     */
    private fun removeWeeklyFragment() {
        childFragmentManager.findFragmentById(binding.taskWeekly.id)?.let { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    /**
     * Reached only through the ActivatedButtonFilter effect. renderState is the only place that
     * turns the button off.
     */
    private fun setFilterActive() {
        binding.searchFilter.filterButton.setFilterActive(true)
    }

    /**
     * Called from setupView, onResume and onHiddenChanged, so each of those sends TODAY to the
     * view model.
     */
    private fun requestTodaySchedule() {
        viewModel.onEvent(TaskVm.ViewEvent.OnTaskScheduleClick(TaskSchedule.TODAY))
    }

    /**
     * A non-null newTaskExpanded is used both as the mark passed to the adapter and as a scroll
     * position. The 300 ms wait lets the submitted list be laid out before scrolling to that
     * position.
     */
    private fun renderTasks(taskList: List<TaskView>, newTaskExpanded: Int?) {
        with(binding) {
            if (newTaskExpanded != null) {
                taskAdapter.submitListAndMarkNew(taskList, newTaskExpanded)
                lifecycleScope.launch {
                    delay(300)
                    rvTask.scrollToPosition(newTaskExpanded)
                }
            } else {
                taskAdapter.submitList(taskList)
            }
        }
    }

    private fun onTaskClick(task: TaskView) {
        journeyTracker.trackJourney(PageParam.MAIN_PAGE, ActionParam.KLIK_TASK)
        // createDetailSheet may return null, in which case nothing is shown. Home-visit tasks with
        // an exact, case-sensitive "MODAL" tag are also reported to the repayment tracker before
        // the sheet opens.
        detailTaskHelper.createDetailSheet(task, viewModel.state.taskSchedule.isToday)?.apply {
            if (task.type?.isHomeVisit().isTrue() && task.tags?.any { it.equals("MODAL") }.isTrue()) {
                modalRepaymentTracker.trackHvTaskClicked(
                    user = viewModel.state.user,
                    taskId = task.taskId
                )
            }
        }?.let { sheet -> sheet.show(childFragmentManager, sheet.tag) }
    }

    private fun selectSchedule(schedule: TaskSchedule) {
        // Rejects WEEKLY while a sync is required, including calls from a weekly listener set on
        // an earlier opening.
        if (schedule != TaskSchedule.WEEKLY || !syncFlagPreferences.isSyncRequired()) {
            switchTaskBinding?.apply {
                val scheduleList = listOf(
                    Triple(TaskSchedule.TODAY, checkToday, R.string.today),
                    Triple(TaskSchedule.TOMORROW, checkTomorrow, R.string.tomorrow),
                    Triple(TaskSchedule.WEEKLY, checkWeekly, R.string.weekly),
                )

                // The loop below decides the final visibility: it hides checkToday again unless
                // TODAY was chosen.
                checkToday.setVisible()

                // Exactly one entry matches. For example, TOMORROW shows checkTomorrow, hides the
                // other two checks, sends one OnTaskScheduleClick and sets the label to
                // R.string.tomorrow.
                scheduleList.forEach { (scheduleType, checkBox, labelRes) ->
                    if (scheduleType == schedule) {
                        checkBox.setVisible()
                        viewModel.onEvent(TaskVm.ViewEvent.OnTaskScheduleClick(schedule))
                        binding.btnChangeScheduleText.text = context?.getString(labelRes)
                    } else {
                        checkBox.setGone()
                    }
                }

                switchTaskDialog?.dismiss()
            }
        }
    }

    /**
     * When the fragment is shown again it re-requests today's schedule, forces a relayout of the
     * list and sets the status bar to white.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            requestTodaySchedule()
            binding.rvTask.requestLayout()
            if (isAdded && context != null) {
                activity?.window?.apply {
                    statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.funds_white)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Skipped while hidden, since onHiddenChanged handles that case when the fragment becomes
        // visible.
        if (!isHidden) {
            requestTodaySchedule()
        }


        if (isAdded && context != null) {
            activity?.window?.apply {
                statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.funds_white)
            }
        }
    }

    /**
     * The lazy dialogs cannot be reset, so they outlive the view. Closing them and dropping their
     * bindings makes the next view inflate new bindings into the same dialogs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (addTaskDialog?.isShowing.isTrue()) {
            addTaskDialog?.dismiss()
        }
        if (switchTaskDialog?.isShowing.isTrue()) {
            switchTaskDialog?.dismiss()
        }
        switchTaskBinding = null
        addTaskBinding = null
        releaseSheetBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending debounced search from running after the fragment is destroyed.
        handler.removeCallbacks(searchRunnable)
    }

    /**
     * Detaches the adapters from the sheet's RecyclerViews before dropping the references, then
     * closes the filter dialog if it is open.
     */
    private fun releaseSheetBindings() {
        filterBinding?.apply {
            recyclerViewTypeTask.adapter = null
            recyclerViewTaskStatus.adapter = null
        }
        sorterTypeAdapter = null
        sorterStatusAdapter = null
        filterBinding = null
        if (filterDialog?.isShowing.isTrue()) {
            filterDialog?.dismiss()
        }
    }
}
