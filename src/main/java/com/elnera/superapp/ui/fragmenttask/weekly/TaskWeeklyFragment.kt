/*
 * Shows a field agent's schedule for one day and for a Monday-to-Friday week, with a spinner that
 * picks whose schedule is loaded. On setup the fragment sends Init to TaskWeeklyVm and fixes the
 * calendar dates. When the view model answers with a SetAgent effect, the spinner is filled and
 * the first selection triggers both schedule requests. Each ViewState refills both lists. Tapping
 * a task or a group of tasks opens either a role-specific detail sheet or a sheet listing the
 * tasks. Event-bus messages and a reschedule result are shown as snackbars.
 */
package com.elnera.superapp.ui.fragmenttask.weekly

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.base.BaseFragment
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SnackBarHelper
import com.elnera.disbursement.presentation.task.detail.DetailDisbursementBottomSheet
import com.elnera.homevisit.presentation.task.sheet.StartHomeVisitBottomSheet
import com.elnera.monitoring.presentation.task.detail.SheetDetailMonusDialog
import com.elnera.repayment.ui.task.detail.BottomSheetDetailRepayment
import com.elnera.sosialisasi.presentation.bottomsheettask.BottomSheetSosialisasiTaskFragment
import com.elnera.soskomlap.presentation.bottomsheettask.BottomSheetKomLapTask
import com.elnera.superapp.data.local.entity.Agent
import com.elnera.superapp.databinding.FragmentTaskWeeklyBinding
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmenttask.document.sheet.BottomSheetDetailDocument
import com.elnera.superapp.ui.fragmenttask.weekly.popupweekly.BottomDrawerWeeklyAdapter
import com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.TaskWeeklyAdapter
import com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.TaskWeeklyHeaderAdapter
import com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.TaskWeeklyItemAdapter
import com.elnera.superapppublic.bus.PostResponseEvent
import com.elnera.superapppublic.bus.SaveLocationEvent
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.surprisevisit.presentation.task.detail.DetailSurpriseVisitBottomSheet
import com.elnera.uk.ui.taskdetail.BottomSheetUkTaskDetailFragment
import com.elnera.ukval.ui.task.detail.DetailUkValBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Keeps the shown day and week as separate state, so day navigation and week navigation move
 * independently.
 */
class TaskWeeklyFragment : BaseFragment<FragmentTaskWeeklyBinding>() {

    companion object {
        fun newInstance() = TaskWeeklyFragment()
    }

    /**
     * The day shown in the daily list; only the day buttons change it.
     */
    private lateinit var currentDate: LocalDate
    private lateinit var today: LocalDate
    private lateinit var currentStartWeekDate: LocalDate
    private lateinit var currentEndWeekDate: LocalDate
    /**
     * Stays 0 until selectAgent runs, so no request is sent with a chosen agent before the
     * SetAgent effect arrives.
     */
    private var selectedAgentId: Int = 0

    /**
     * The lazy adapters are built on first use and kept for the fragment's lifetime; drawerAdapter
     * is shared by every task-list sheet.
     */
    private val weeklyAdapter by lazy {
        createWeeklyAdapter()
    }

    private val itemAdapter by lazy {
        createItemAdapter()
    }

    private val headerAdapter by lazy {
        createHeaderAdapter()
    }

    private val drawerAdapter by lazy {
        createDrawerAdapter()
    }

    /**
     * Formats the daily header as the day without padding, the full month name and a four-digit
     * year.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy")

    private val viewModel by viewModel<TaskWeeklyVm>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTaskWeeklyBinding = FragmentTaskWeeklyBinding.inflate(inflater, container, false)

    /**
     * initCalendar must run before the observers start. The SetAgent effect leads to
     * fetchDailySchedule and fetchWeeklySchedule, which read the lateinit dates and would throw if
     * those were still unset.
     */
    override fun setupView() {
        viewModel.handleEvent(TaskWeeklyVm.ViewEvent.Init)
        bindAdapters()
        initCalendar()
        observeViewState()
        observeViewEffects()
    }

    private fun bindAdapters() {
        binding.rvDaily.adapter = weeklyAdapter
        binding.rvWeekly.adapter = itemAdapter
    }

    private fun initCalendar() {
        setupCalendar()
    }

    private fun fetchDailySchedule() {
        // LocalDate.toString gives ISO yyyy-MM-dd, which is the form sent to the view model.
        val dateString = currentDate.toString()
        viewModel.handleEvent(TaskWeeklyVm.ViewEvent.GetScheduleDaily(selectedAgentId, dateString))
    }

    private fun selectAgent(agents: List<Agent>, position: Int, userId: Int) {
        // An out-of-range position falls back to the user's own id. When the user is not in the
        // list, indexOfFirst returns -1 and getOrNull(-1) is null, so userId is used.
        selectedAgentId = agents.getOrNull(position)?.id ?: userId
        fetchDailySchedule()
        fetchWeeklySchedule()
    }

    private fun fetchWeeklySchedule() = viewModel.handleEvent(
        TaskWeeklyVm.ViewEvent.GetScheduleWeekly(
            selectedAgentId, currentStartWeekDate.toString(), currentEndWeekDate.toString()
        )
    )

    private fun observeViewEffects() {
        // getContentIfNotHandled yields null for an effect already consumed, so a re-delivered
        // effect does not rebuild the spinner or refetch.
        viewModel.viewEffect.observe(viewLifecycleOwner) { singleEvent ->
            when (val effect = singleEvent.getContentIfNotHandled()) {
                is TaskWeeklyVm.ViewEffect.SetAgent -> {
                    bindAgentSpinner(effect.user, effect.listAgent)
                }
                null -> Unit
            }
        }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::renderViewState)
    }

    /**
     * Every state replaces both lists in full, even when only one schedule changed.
     */
    private fun renderViewState(state: TaskWeeklyVm.ViewState) {
        weeklyAdapter.setScheduleList(state.scheduleDaily)
        itemAdapter.updateSchedule(state.scheduleWeekly)
    }

    private fun createHeaderAdapter() = TaskWeeklyHeaderAdapter()

    private fun createItemAdapter() =
        TaskWeeklyItemAdapter(ArrayList(), ::handleItemClick, ::handleItemTasksClick)

    private fun handleItemClick(task: TaskView) {
        openTaskDetail(task)
    }

    private fun handleItemTasksClick(taskToday: List<TaskView>) {
        showTaskListSheet(taskToday)
    }

    private fun createWeeklyAdapter() =
        TaskWeeklyAdapter(ArrayList(), ::handleWeeklyTasksClick, ::handleWeeklyItemClick)

    private fun handleWeeklyTasksClick(tasks: List<TaskView>) {
        showTaskListSheet(tasks)
    }

    private fun handleWeeklyItemClick(task: TaskView?) {
        task?.let { openTaskDetail(it) }
    }

    private fun bindAgentSpinner(user: User, agents: List<Agent>) {
        // BM and SPV see every agent's name, BP sees a single self entry, and other roles get no
        // names and so no spinner adapter.
        val names = when (user.roleType) {
            is UserRoleType.BM, is UserRoleType.SPV -> agents.map { it.fullname }
            is UserRoleType.BP -> listOf(getString(R.string.saya))
            else -> null
        }

        val context = context
        // The adapter is null when the fragment is detached or there are no names.
        val adapter = if (context != null && names.isNotNullOrEmptyList()) {
            ArrayAdapter(context, R.layout.spinner_agent_item, names!!)
        } else {
            null
        }

        // A null user id becomes 0, which is used when no listed agent matches the position.
        val userSelected = agents.indexOfFirst { it.id == user.id }
        val userId = user.id ?: 0
        // Either branch makes exactly one initial selectAgent call, so the schedules load whether
        // or not the spinner could be filled. Only with an adapter does picking an item refetch
        // for that position's agent.
        adapter?.also {
            it.setDropDownViewResource(R.layout.spinner_agent_item)
            binding.spnAgent.setAdapter(it)
            selectAgent(agents, userSelected, userId)

            binding.spnAgent.setOnItemClickListener(
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    selectAgent(agents, position, userId)
                })
        } ?: run {
            selectAgent(agents, userSelected, userId)
        }

    }

    /**
     * Holds the most recent task-list sheet so openTaskDetail can close it once a detail sheet
     * opens.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Reuses the shared drawerAdapter, so replaceSchedule overwrites whatever list a previous
     * sheet showed.
     */
    private fun showTaskListSheet(taskList: List<TaskView>) {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.bottom_sheet_task_list,
            activity?.findViewById<LinearLayout>(R.id.sheet_task_list),
        )

        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialogTheme) }
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog?.dismiss()
        }

        setupRecyclerView(view)
        drawerAdapter.replaceSchedule(taskList)

        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.show()
    }

    private fun setupRecyclerView(view: View) {
        val rvTaskList = view.findViewById<RecyclerView>(R.id.rvTaskList)
        rvTaskList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = drawerAdapter
        }
    }

    /**
     * A tap in the list sheet goes through the same detail path as taps in the day and week lists.
     */
    private fun createDrawerAdapter() = BottomDrawerWeeklyAdapter(arrayListOf(), ::handleDrawerTaskClick)

    private fun handleDrawerTaskClick(taskToday: TaskView) {
        openTaskDetail(taskToday)
    }

    private fun setupCalendar() {
        today = LocalDate.now()
        currentDate = today
        // The start of the week is the Monday on or before today; the fixed plusDays(4) then ends
        // it on Friday.
        currentStartWeekDate = findMondayOf(today)
        // The week shown runs Monday to Friday
        currentEndWeekDate = currentStartWeekDate.plusDays(4)

        binding.rvWeeklyHeader.adapter = headerAdapter
        headerAdapter.updateWeek(currentStartWeekDate, currentEndWeekDate)
        binding.txtDateDay.text = currentDate.format(dateFormatter)

        binding.btnLeftDay.setOnClickListener {
            onPreviousDay()
        }

        binding.btnRightDay.setOnClickListener {
            onNextDay()
        }

        binding.btnLeftWeek.setOnClickListener {
            onPreviousWeek()
        }

        binding.btnRightWeek.setOnClickListener {
            onNextWeek()
        }
    }

    private fun onPreviousDay() {
        // Day moves refetch only the daily list; the week header and weekly list stay where they
        // are.
        currentDate = currentDate.minusDays(1)
        binding.txtDateDay.text = currentDate.format(dateFormatter)

        fetchDailySchedule()
    }

    private fun onNextDay() {
        currentDate = currentDate.plusDays(1)
        binding.txtDateDay.text = currentDate.format(dateFormatter)

        fetchDailySchedule()
    }

    private fun onPreviousWeek() {
        // The end is recomputed from the new start so the range stays five days. today moves by
        // the same week, while currentDate is left alone.
        currentStartWeekDate = currentStartWeekDate.minusWeeks(1)
        currentEndWeekDate = currentStartWeekDate.plusDays(4)
        today = today.minusWeeks(1)

        headerAdapter.updateWeek(currentStartWeekDate, currentEndWeekDate)
        fetchWeeklySchedule()
    }

    private fun onNextWeek() {
        currentStartWeekDate = currentStartWeekDate.plusWeeks(1)
        currentEndWeekDate = currentStartWeekDate.plusDays(4)
        headerAdapter.updateWeek(currentStartWeekDate, currentEndWeekDate)

        today = today.plusWeeks(1)
        fetchWeeklySchedule()
    }

    /**
     * The loop walks back one day until ISO day value 1, which is Monday, so it takes at most six
     * steps. For example, a Thursday (value 4) steps back three times, and a Sunday (value 7) six
     * times.
     */
    private fun findMondayOf(start: LocalDate): LocalDate {
        var firstDate = start
        while (firstDate.dayOfWeek.value != 1) firstDate = firstDate.minusDays(1)
        return firstDate
    }

    /**
     * The true flag passed to SnackBarHelper is the same one used for the reschedule message.
     */
    private fun showSnackBar(message: String) {
        binding.snackBar.root.run {
            SnackBarHelper.bindMessageView(true, this, message)
        }
    }

    private fun openTaskDetail(view: TaskView) {
        // MU and MU_1 share the monitoring sheet. Any other type yields null, so nothing opens,
        // but the list sheet is still dismissed below.
        val bottomSheet = when (view.type) {
            TaskType.UK -> BottomSheetUkTaskDetailFragment()
            TaskType.REPAYMENT -> BottomSheetDetailRepayment()
            TaskType.SOSIALISASI -> BottomSheetSosialisasiTaskFragment()
            TaskType.KOMITE_LAPANG -> BottomSheetKomLapTask()
            TaskType.DISBURSEMENT -> DetailDisbursementBottomSheet()
            TaskType.HOME_VISIT -> StartHomeVisitBottomSheet()
            TaskType.DOCUMENT_INSURANCE -> BottomSheetDetailDocument()
            TaskType.MU,
            TaskType.MU_1 -> SheetDetailMonusDialog()
            TaskType.UK_VALIDATION -> DetailUkValBottomSheet()
            TaskType.SV -> DetailSurpriseVisitBottomSheet()
            else -> null
        }

        // These keys and isSchedule set to true are the arguments every detail sheet receives;
        // status is passed as its string form.
        val args = Bundle().apply {
            putInt("taskId", view.taskId)
            putString("documentId", view.documentId)
            putString("taskStatus", view.status.toString())
            putBoolean("isSchedule", true)
        }
        bottomSheet?.let { sheet ->
            sheet.arguments = args
        }
        bottomSheet?.show(parentFragmentManager, bottomSheet.tag)

        // Closes the list sheet, if one exists, after handing off to the detail sheet.
        bottomSheetDialog?.dismiss()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK and request codes other than 5445 are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result of a reschedule request
                5445 -> {
                    binding.snackBar.root.run {
                        val message = getString(R.string.schedule_successfully_changed)
                        SnackBarHelper.bindMessageView(true, this, message)
                    }
                    // A reschedule can move a task across days and weeks, so both lists are
                    // reloaded.
                    fetchDailySchedule()
                    fetchWeeklySchedule()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so bus events arriving while the fragment is
        // stopped are not handled by it.
        NYBus.get().register(this)
    }

    override fun onStop() {
        super.onStop()
        NYBus.get().unregister(this)
    }

    @Subscribe(threadType = NYThread.MAIN)
    fun receivePostResponse(event: PostResponseEvent) {
        showSnackBar(event.message)
    }

    @Subscribe(threadType = NYThread.MAIN)
    fun receiveSaveLocationEvent(event: SaveLocationEvent) {
        // Events without a task type show no message. The name's underscores become spaces before
        // capitalizeWords runs, so HOME_VISIT is passed in as HOME VISIT.
        event.taskType?.let { taskType ->
            val message = getString(
                R.string.succesfully_changed_location,
                DisplayHelper.capitalizeWords(taskType.name.replace("_", " "))
            )

            showSnackBar(message)
        }
    }

}
