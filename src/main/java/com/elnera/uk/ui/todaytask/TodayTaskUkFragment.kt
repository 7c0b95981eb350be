/*
 * Shows today's task list and relays user actions to TodayTaskUkViewModel as ViewEvent objects.
 * The view model replies on two observed streams. ViewState carries the loading flag and the task
 * list, which go to the progress bar, the empty placeholder and the adapter. ViewEffect values
 * come wrapped in SingleEvent and drive one-shot actions: showing the date, opening a task's
 * bottom sheet, starting UkScheduleActivity and hiding the create button. Task clicks and create
 * clicks never navigate directly; they only act once the matching effect arrives.
 */
package com.elnera.uk.ui.todaytask

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.SingleEvent
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.ui.adapter.TaskAdapter
import com.elnera.uk.databinding.FragmentTodayTaskUkBinding
import com.elnera.uk.ui.schedule.UkScheduleActivity
import com.elnera.uk.ui.taskdetail.BottomSheetUkTaskDetailFragment
import com.elnera.uk.ui.todaytask.TodayTaskUkViewModel.ViewEffect
import com.elnera.uk.ui.todaytask.TodayTaskUkViewModel.ViewEvent
import com.elnera.uk.ui.todaytask.TodayTaskUkViewModel.ViewState
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class TodayTaskUkFragment : BaseFragment<FragmentTodayTaskUkBinding>() {

    /**
     * The lazily built adapter is kept on the fragment, so it can outlive a destroyed view;
     * onDestroyView detaches it for that reason.
     */
    private val taskAdapter: TaskAdapter by lazy { createTaskAdapter() }

    private val viewModel: TodayTaskUkViewModel by viewModel()

    companion object {
        fun newInstance() = TodayTaskUkFragment().apply {
            arguments = Bundle()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTodayTaskUkBinding.inflate(inflater, container, false)

    override fun setupView() {
        // The start event is sent before the observers are attached; the observers then receive
        // the view model's outputs for as long as viewLifecycleOwner is active.
        viewModel.onEvent(TodayTaskUkViewModel.ViewEvent.OnActivityStarted)
        bindCreateButton()
        setupRecyclerView()
        observeViewModel()
    }

    private fun createTaskAdapter(): TaskAdapter =
        TaskAdapter(
            onItemClick = ::onTaskItemClicked,
        )

    private fun onTaskItemClicked(taskView: TaskView) = openTask(taskView)

    private fun openCreateSchedule() {
        context?.let { startActivity(Intent(it, UkScheduleActivity::class.java)) }
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.viewEffect.observe(viewLifecycleOwner, ::handleViewEffect)
    }

    private fun renderState(state: ViewState) {
        binding.progressBar.isVisible = state.isLoading

        // A null list leaves the placeholder and the adapter untouched. With 0 tasks the empty
        // image and text are shown; with 3 tasks both are hidden and the rows are shown.
        state.uk?.let { tasks ->
            if (tasks.isEmpty()) {
                binding.imgEmptyTask.setVisible()
                binding.tvEmptyTask.setVisible()
            } else {
                binding.imgEmptyTask.setGone()
                binding.tvEmptyTask.setGone()
            }

            taskAdapter.submitList(tasks)
        }
    }

    private fun handleViewEffect(event: SingleEvent<TodayTaskUkViewModel.ViewEffect>) {
        // Only content returned by getContentIfNotHandled is acted on; a null result skips the
        // effect entirely.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is ViewEffect.ShowCurrentDate -> showCurrentDate(it.todayDate)
                is ViewEffect.ShowTaskBottomSheet -> showTaskDetailSheet(it.taskId)
                is ViewEffect.NavigateToCreateUk -> openCreateSchedule()
                is ViewEffect.HideUkCreation -> binding.tvCreate.setGone()
            }
        }
    }

    private fun openTask(taskView: TaskView) {
        // Only the task id is reported; the detail sheet opens later, when a ShowTaskBottomSheet
        // effect comes back.
        viewModel.onEvent(ViewEvent.OnTaskClicked(taskView.taskId))
    }

    private fun bindCreateButton() {
        binding.tvCreate.setOnClickListener { onCreateButtonClicked(it) }
    }

    private fun onCreateButtonClicked(view: View) = createTask()

    private fun createTask() {
        viewModel.onEvent(ViewEvent.OnCreateTaskClicked)
    }

    private fun setupRecyclerView() {
        binding.rvTask.apply {
            // If the fragment has no context at this point, the layout manager is set to null.
            layoutManager = this@TodayTaskUkFragment.context?.let { LinearLayoutManager(it) }
            adapter = taskAdapter

            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            addItemDecoration(divider)
        }

        binding.rvTask.adapter = taskAdapter
    }

    private fun showCurrentDate(date: String) {
        binding.tvDate.text = date
    }

    private fun showTaskDetailSheet(taskId: Int) {
        val taskBottomSheetFragment = BottomSheetUkTaskDetailFragment().apply {
            arguments = Bundle().apply {
                // The id travels in the arguments bundle under the key taskId, so the fragment
                // manager can restore it if the sheet is recreated.
                putInt("taskId", taskId)
            }
        }
        taskBottomSheetFragment.show(childFragmentManager, taskBottomSheetFragment.tag)
    }

    override fun onDestroyView() {
        // Clearing the adapter before super breaks the link between the long-lived adapter and the
        // RecyclerView of the view being destroyed.
        binding.rvTask.adapter = null
        super.onDestroyView()
    }

}
