/*
 * Shows today's monus tasks in a list backed by TaskMonitoringVm. setupView asks the view model to
 * fetch, prepares the RecyclerView, then observes the state LiveData. Each state sets which of the
 * loader, list and empty view is visible, and a successful state also feeds the adapter. Tapping a
 * row opens SheetDetailMonusDialog with this fragment as its target, and the dialog reports
 * messages back through onNotice, which shows them in the embedded snackbar view.
 */
package com.elnera.monitoring.presentation.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.SnackBarHelper
import com.elnera.common.utils.ResultState
import com.elnera.monitoring.R
import com.elnera.monitoring.databinding.FragmentTaskMonitoringBinding
import com.elnera.monitoring.presentation.task.detail.SheetDetailMonusDialog
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.ui.adapter.TaskAdapter
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("Deprecated")
@Instrumented
class TaskMonitoringFragment : BaseFragment<FragmentTaskMonitoringBinding>(), SheetDetailMonusDialog.Listener {
    private val viewModel: TaskMonitoringVm by viewModel()
    /**
     * The adapter is lazy, so one instance is kept per fragment and survives view recreation;
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter: TaskAdapter by lazy { createAdapter() }

    companion object {

        fun newInstance() = TaskMonitoringFragment()

        private fun TaskMonitoringFragment.createAdapter(): TaskAdapter =
            TaskAdapter(onItemClick = { onTaskClicked(it) })

        private fun TaskMonitoringFragment.renderState(
            state: TaskMonitoringVm.ViewState,
        ) = with(state.data) {
            // Only one view is visible at a time. The loader shows while loading, the list shows
            // when not loading and there are items, and the empty view shows otherwise. A failure
            // with no data list therefore shows the empty view.
            val isListNotEmpty = getDataOrNull().isNotNullOrEmptyList()
            with(binding.loading) { isVisible = isLoading() }
            with(binding.rvTask) { isVisible = isListNotEmpty && !isLoading() }
            with(binding.emptyListView.root) {
                isVisible = isListNotEmpty.not() && !isLoading()
            }
            // A failure replaces the default empty text set in setupList, and nothing here
            // restores it when a later state arrives.
            if (isFailure()) binding.emptyListView.message.text =
                (this as ResultState.Failure).message
            // A cast is needed because isSuccess() is not a smart-cast check. Only success states
            // change the adapter's list.
            if (isSuccess()) this@renderState.adapter.submitList((this as ResultState.Success<List<TaskView>>).data)
        }

        private fun TaskMonitoringFragment.onTaskClicked(item: TaskView) {
            showDetailSheet(item)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentTaskMonitoringBinding =
        FragmentTaskMonitoringBinding.inflate(inflater, parent, false)

    override fun setupView() {
        // The fetch is requested before observing. LiveData hands the latest state to a new
        // observer, so no state is missed.
        viewModel.onEvent(TaskMonitoringVm.ViewEvent.GetTodayMonusTask)
        setupList()
        observeState()
    }

    private fun setupList() {
        with(binding) {
            emptyListView.message.text = getString(R.string.task_empty_message)
            val divider = DividerItemDecoration(rvTask.context, DividerItemDecoration.VERTICAL)
            rvTask.addItemDecoration(divider)
            rvTask.adapter = adapter
        }
    }

    private fun observeState() {
        // Using viewLifecycleOwner stops updates when the view is destroyed, so renderState never
        // touches a released binding.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun showDetailSheet(item: TaskView) {
        val createSheet = SheetDetailMonusDialog.newInstance(
            target = this,
            taskId = item.taskId,
            status = item.status
        )
        // Showing the sheet through childFragmentManager makes this fragment its host, which
        // matches the target passed above.
        createSheet.show(childFragmentManager, createSheet.tag)
    }

    /**
     * The snackbar view is made visible before its message is bound.
     */
    override fun onNotice(message: String) {
        with(binding) {
            snackbarError.root.setVisible()
            SnackBarHelper.bindMessageView(
                isSingle = false,
                view = snackbarError.root,
                message = message
            )
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared because the lazy adapter outlives the view; this drops the
        // RecyclerView's link to it.
        binding.rvTask.adapter = null
        super.onDestroyView()
    }
}
