/*
 * Shows pending tasks and lets the user narrow them with a debounced text search and a
 * bottom-sheet filter of task types and statuses. A chosen task opens the scheduling screen. User
 * actions go to TaskPendingVm as ViewEvents. Its state LiveData is drawn back into the list, the
 * loading view and the empty state, and its one-shot effects show a toast or mark the filter
 * button active. The filter sheet's binding and its two adapters are built the first time the
 * sheet opens, reused after that, and released in onDestroy.
 */
package com.elnera.superapp.ui.fragmenttask.withoutschedule

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.domain.model.TaskFilter
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.superapp.databinding.ActivityTaskPendingBinding
import com.elnera.superapp.databinding.BottomSheetFilterTaskAndStatusBinding
import com.elnera.superapp.extensions.getStringResource
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.changeschedule.ChangeTaskScheduleActivity
import com.elnera.superapp.ui.fragmenttask.adapter.ScheduleSorterTypeAdapter
import com.elnera.superapp.ui.fragmenttask.adapter.ScheduleTaskSorterStatusAdapter
import com.elnera.superapppublic.domain.model.TaskView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class TaskPendingActivity : BaseActivity<ActivityTaskPendingBinding>(){

    private val viewModel: TaskPendingVm by viewModel()
    private val dateHelper: DateHelperWrapper by inject()
    /**
     * Uses a main-looper handler so the delayed search runs on the UI thread, where it reads the
     * EditText and sends the event to the view model.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps a single Runnable instance so that removeCallbacks can find and cancel a pending
     * search before a new one is posted.
     */
    private val searchRunnable = Runnable { binding.runSearch() }

    private val journeyTracker: TaskPageJourneyEventTracker by inject()

    /**
     * Built on first use in setupViews. Tapping an item routes the task to openScheduleTask.
     */
    private val taskAdapter by lazy { binding.createTaskAdapter() }
    /**
     * The sheet binding and its adapters start as null. showFilterSheet creates them on first
     * opening and reuses them on later openings, and releaseFilterViews drops them.
     */
    private var filterBinding: BottomSheetFilterTaskAndStatusBinding? = null
    private var sorterStatusAdapter: ScheduleTaskSorterStatusAdapter? = null
    private var sorterTypeAdapter: ScheduleSorterTypeAdapter? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val messageRes = when (result.resultCode) {
                Activity.RESULT_OK ->
                    R.string.task_successfully_scheduled
                // result code returned when the task was deleted
                5321 ->
                    R.string.task_successfully_delete
                else -> null
            }
            // Only the two mapped result codes produce a message. Any other code, including a
            // cancel, leaves the screen unchanged. For either mapped code the view model gets
            // OnTaskRescheduled and a snackbar confirms the outcome. The OK action does nothing
            // beyond closing the snackbar.
            messageRes?.let {
                viewModel.onEvent(TaskPendingVm.ViewEvent.OnTaskRescheduled)
                CustomSnackBarView.makeDefault(binding.root, getString(it))
                    ?.setAction(getStringResource(R.string.okay)) { }?.show()
            }
        }

    /**
     * Lazy, so the dialog is created only when something first touches it.
     */
    private val filterDialog: BottomSheetDialog by lazy { binding.createFilterDialog() }

    /**
     * On each touch-down, if the focused view is an EditText and the touch falls outside its
     * visible rectangle, focus is cleared and the soft keyboard is hidden. Example: a tap at y 900
     * while the search field spans y 100 to 180 closes the keyboard. The event is always passed to
     * super afterwards, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocusView = currentFocus
            val imm = getSystemService(INPUT_METHOD_SERVICE)
                    as InputMethodManager
            if (currentFocusView is EditText) {
                val rect = Rect()
                currentFocusView.getGlobalVisibleRect(rect)
                if (!rect.contains(
                        event.rawX.toInt(),
                        event.rawY.toInt()
                    )
                ) {
                    currentFocusView.clearFocus()
                    imm.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun getViewBinding(): ActivityTaskPendingBinding {
        return ActivityTaskPendingBinding.inflate(layoutInflater)
    }

    /**
     * Cancels the pending search first so the runnable cannot fire after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacks(searchRunnable)
        super.onDestroy()
        binding.releaseFilterViews()
    }

    /**
     * Init is sent before the observers are attached. LiveData hands its current value to a newly
     * registered active observer, so the first state is still drawn.
     */
    override fun setupView() {
        viewModel.onEvent(TaskPendingVm.ViewEvent.Init)
        binding.setupViews()
        binding.setupListeners()
        binding.observeViewState()
        binding.observeViewEffects()
    }

    private fun ActivityTaskPendingBinding.setupViews() {
        header.root.elevation = 1f
        header.backTitle.text = getString(R.string.tugas_pending)
        rvTask.adapter = taskAdapter
        searchFilter.searchInput.hint = getString(R.string.search_task)
    }

    private fun ActivityTaskPendingBinding.createFilterDialog() =
        BottomSheetDialog(this@TaskPendingActivity, R.style.BottomSheetDialogTheme).apply {
            setCancelable(true)
        }

    /**
     * Detaches the adapters from their RecyclerViews before dropping the references. The dialog is
     * dismissed if it is still showing.
     */
    private fun ActivityTaskPendingBinding.releaseFilterViews() {
        filterBinding?.recyclerViewTypeTask?.adapter = null
        filterBinding?.recyclerViewTaskStatus?.adapter = null
        sorterTypeAdapter = null
        sorterStatusAdapter = null
        filterBinding = null
        if (filterDialog.isShowing) filterDialog.dismiss()
    }

    private fun ActivityTaskPendingBinding.activateFilterButton() {
        searchFilter.filterButton.setFilterActive(true)
    }

    /**
     * Debounce: each text change cancels the previous post and schedules a new one 500 ms later.
     * Typing "abc" quickly therefore sends a single OnSearch after the last keystroke.
     */
    private fun ActivityTaskPendingBinding.scheduleSearch() {
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 500)
    }

    private fun ActivityTaskPendingBinding.setupListeners() {
        searchFilter.searchInput.addTextChangedListener(
            onTextChanged = { _, _, _, _ -> },
            afterTextChanged = { scheduleSearch() },
        )
        searchFilter.filterButton.setOnClickListener { showFilterSheet() }
         header.backTitle.setOnClickListener { finish() }
    }

    /**
     * getContentIfNotHandled returns each effect's content only once, so a toast or a
     * filter-button activation is not replayed to an observer that attaches later.
     */
    private fun ActivityTaskPendingBinding.observeViewEffects() {
        viewModel.viewEffect.observe(this@TaskPendingActivity) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is TaskPendingVm.ViewEffect.ShowMessage ->
                        showToastFromActivity(effect.message)


                    is TaskPendingVm.ViewEffect.ActivatedButtonFilter ->
                        activateFilterButton()

                }
            }
        }
    }

    private fun ActivityTaskPendingBinding.observeViewState() {
        viewModel.stateLiveData.observe(this@TaskPendingActivity) { state ->
            renderState(state)
        }
    }

    /**
     * Filters state.tasks locally by title, ignoring case. Example: with search "rep" and titles
     * "Repair" and "Audit", one item remains and tvTaskSize shows 1. While loading, both the list
     * and the empty state are hidden whatever the task list holds.
     */
    private fun ActivityTaskPendingBinding.renderState(state: TaskPendingVm.ViewState) {
        val normalized = if (state.search.isEmpty()) state.tasks else state.tasks.filter {
            it.title.contains(state.search, ignoreCase = true)
        }

        // reset UI filter jika filter aktif dibersihkan
        if (state.filter == TaskFilter()) {
            searchFilter.filterButton.setFilterActive(false)
        }

        // At most one of these can be true, and both are false while loading.
        val emptyVisible = normalized.isEmpty() && !state.isLoading
        val listVisible = normalized.isNotEmpty() && !state.isLoading

        loadingTask.isVisible = state.isLoading
        rvTask.isVisible = listVisible
        tvTaskSize.isVisible = listVisible
        emptyStateWithoutSchedule.root.isVisible = emptyVisible

        tvTaskSize.text = getString(R.string.size_task, normalized.size)
        // The adapter receives items built by buildListItems from the filtered tasks, using
        // dateHelper.
        taskAdapter.submitList(normalized.buildListItems(dateHelper))
    }

    /**
     * Each opening re-selects types and statuses from the filter already applied in the view
     * model. Choices made in an earlier opening but never applied are therefore replaced. The
     * reset flag is turned back on each time.
     */
    private fun showFilterSheet() {
        if (filterBinding == null) {
            filterBinding = BottomSheetFilterTaskAndStatusBinding.inflate(LayoutInflater.from(this))
        }
        filterBinding?.apply {
            if (sorterTypeAdapter == null) {
                sorterTypeAdapter = ScheduleSorterTypeAdapter(viewModel.state.userRole) {
                    enableFilterControls()
                }
            }
            sorterTypeAdapter?.selectTypes(viewModel.state.filter.type)

            if (sorterStatusAdapter == null) {
                sorterStatusAdapter = ScheduleTaskSorterStatusAdapter {
                    enableFilterControlsOnDismiss()
                }.also { it.deselectStatus("Terkirim") }
            }
            sorterStatusAdapter?.selectStatuses(viewModel.state.filter.status)

            // filterEnabled is the flag that onApplyFilterClick reads. A reset click sets it to
            // false, and any later selection sets it back to true.
            txtResetFilter.apply {
                filterEnabled = true
                setOnClickListener { onResetFilterClick() }
            }

            recyclerViewTypeTask.apply {
                // A layout manager is assigned only if none is set, because the same RecyclerViews
                // are reused across openings.
                if (layoutManager == null) layoutManager = LinearLayoutManager(this@TaskPendingActivity)
                adapter = sorterTypeAdapter
            }
            recyclerViewTaskStatus.apply {
                if (layoutManager == null) layoutManager = LinearLayoutManager(this@TaskPendingActivity)
                adapter = sorterStatusAdapter
            }

            btnApplyFilter.setOnClickListener { onApplyFilterClick() }
            btnCancel.setOnClickListener { filterDialog.dismiss() }
        }

        if (filterDialog.isShowing) filterDialog.dismiss()
        // filterBinding was assigned at the top of this method if it was null, so the non-null
        // assertion holds here.
        filterDialog.setContentView(filterBinding!!.root)
        filterDialog.show()
    }

    private fun BottomSheetFilterTaskAndStatusBinding.enableFilterControls() {
        txtResetFilter.filterEnabled = true
        btnApplyFilter.isEnabled = true
    }

    private fun BottomSheetFilterTaskAndStatusBinding.enableFilterControlsOnDismiss() {
        txtResetFilter.filterEnabled = true
        btnApplyFilter.isEnabled = true
    }

    /**
     * If reset was pressed and nothing was selected afterwards, applying sends
     * OnResetFilterButtonClicked. Otherwise the adapters' selections become a TaskFilter, with
     * status first and types second. If either adapter is null, no event is sent. The dialog is
     * dismissed in every case.
     */
    private fun BottomSheetFilterTaskAndStatusBinding.onApplyFilterClick() {
        if(txtResetFilter.filterEnabled.isFalse()){
            viewModel.onEvent(TaskPendingVm.ViewEvent.OnResetFilterButtonClicked)
        }else{
            val selectedTypes = sorterTypeAdapter?.getSelectedTypes()
            val selectedStatus = sorterStatusAdapter?.getSelectedStatuses()
            if (selectedTypes != null && selectedStatus != null) {
                val taskFilter = TaskFilter(selectedStatus, selectedTypes)
                viewModel.onEvent(TaskPendingVm.ViewEvent.OnFilterTaskApply(taskFilter))
            }
        }
        filterDialog.dismiss()
    }

    /**
     * Resetting only changes the sheet and clears the flag. The view model learns of it only when
     * apply is pressed, and a selection made in between sets the flag again so that apply sends
     * that selection instead.
     */
    private fun onResetFilterClick() {
        filterBinding?.txtResetFilter?.filterEnabled = false
        sorterStatusAdapter?.resetDisplayedItems()
        sorterTypeAdapter?.updateSelectedItems()
    }

    /**
     * Reads the field's text when the runnable fires, not when it was posted, so the latest input
     * is the one sent.
     */
    private fun ActivityTaskPendingBinding.runSearch() {
        try {
            val searchKeyword = searchFilter.searchInput.text.toString()
            viewModel.onEvent(TaskPendingVm.ViewEvent.OnSearch(searchKeyword))
        } catch (e: Exception) {
            Timber.e("Search Exception Tasks pending. ${e.printStackTrace()}")
        }
    }

    private fun ActivityTaskPendingBinding.createTaskAdapter(): TaskWithoutScheduleAdapter =
        TaskWithoutScheduleAdapter { task ->
            openScheduleTask(task)
        }
    /**
     * Logs a journey event, then builds the scheduling intent from the task. A null type falls
     * back to TaskType.UK. The screen is opened through launcher so that its result reaches the
     * callback above.
     */
    private fun openScheduleTask(data: TaskView) {
        journeyTracker.trackJourney(
            TaskPageJourneyEventTracker.PageParam.TUGAS_PENDING,
            TaskPageJourneyEventTracker.ActionParam.KLIK_ATUR_JADWAL
        )
        val employeeId = data.assigneeId.toIntOrZero()
        val taskId = data.taskId
        val taskName = data.title
        val taskType = data.type ?: TaskType.UK
        val date = ""
        val intent = ChangeTaskScheduleActivity.createIntent(
            context = this@TaskPendingActivity,
            userId = employeeId,
            taskId = taskId,
            taskName = taskName,
            taskType = taskType,
            taskDateTime = data.startDateTime,
            taskNIK = date,
            documentId = data.documentId,
            targetId = data.targetId
        )
        launcher.launch(intent)
    }
}
