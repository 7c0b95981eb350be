/*
 * Shows a list of surprise-visit tasks and opens a detail bottom sheet when one is tapped.
 * setupView sends Init to the view model, sets up the RecyclerView, then observes stateLiveData.
 * renderState draws each ViewState by toggling the loading, list and empty views and filling the
 * adapter. A tap goes from the adapter through onTaskClicked to openTaskDetail, which logs an
 * event and opens the sheet with the task's id and status.
 */
package com.elnera.surprisevisit.presentation.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.utils.ResultState
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.ui.adapter.TaskAdapter
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.databinding.FragmentTaskSurpriseVisitBinding
import com.elnera.surprisevisit.helper.SurpriseVisitEventTracker
import com.elnera.surprisevisit.presentation.task.detail.DetailSurpriseVisitBottomSheet
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.LazyThreadSafetyMode

@Deprecated("Deprecated")
@Instrumented
class TaskSurpriseVisitFragment : BaseFragment<FragmentTaskSurpriseVisitBinding>() {
    private val viewModel by viewModel<TaskSurpriseVisitVm>()
    /**
     * Built lazily on first use in initViews and kept on the fragment, so the same adapter
     * instance is reused when the view is recreated.
     */
    private val adapter by lazy { createAdapter(fragment = this) }

    private val eventTracker by inject<SurpriseVisitEventTracker>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTaskSurpriseVisitBinding =
        FragmentTaskSurpriseVisitBinding.inflate(inflater, container, false)

    override fun setupView() {
        viewModel.handleEvent(event = TaskSurpriseVisitVm.ViewEvent.Init)
        initViews()
        observeState()
    }

    private fun initViews() {
        with(receiver = binding) {
            emptyList.message.text = getString(R.string.empty_task)
            rvTask.addItemDecoration(
                DividerItemDecoration(rvTask.context, DividerItemDecoration.VERTICAL)
            )
            rvTask.adapter = adapter
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            ::renderState
        )
    }

    private fun onTaskClicked(item: TaskView) {
        openTaskDetail(item)
    }

    private fun renderState(state: TaskSurpriseVisitVm.ViewState) {
        val resultData = state.data
        with(receiver = binding) {
            val dataNotEmpty = resultData.getDataOrNull().isNotNullOrEmptyList()

            loading.isVisible = resultData.isLoading()
            // Once loading ends, only one of rvTask and the empty view is visible: for example, a
            // success with three items shows rvTask, and any state where dataNotEmpty is false
            // shows the empty view.
            rvTask.isVisible = dataNotEmpty && !resultData.isLoading()
            emptyList.root.isVisible = !dataNotEmpty && !resultData.isLoading()
            newSurpriseItem.lastSyncedText.text = state.lastSynced

            if (resultData.isFailure()) {
                // Replaces the empty_task text set in initViews, so the empty view shows the
                // failure message.
                emptyList.message.text = (resultData as ResultState.Failure).message
            }
            if (resultData.isSuccess()) {
                // The cast is unchecked because of generic erasure, so the element type is taken
                // on trust from the view model's state.
                @Suppress("UNCHECKED_CAST")
                adapter.submitList((resultData as ResultState.Success<List<TaskView>>).data)
            }
        }
    }

    private fun openTaskDetail(item: TaskView) {
        eventTracker.trackEvent(
            "sv_task_clicked",
            item.title,
            item.branchName,
            item.branchId
        )

        DetailSurpriseVisitBottomSheet().run {
            // Sends the status as its toString text under "taskStatus", next to the integer
            // "taskId".
            arguments = Bundle().apply {
                putInt("taskId", item.taskId)
                putString("taskStatus", item.status.toString())
            }
            show(parentFragmentManager, tag)
        }
    }

    companion object {
        fun newInstance() = TaskSurpriseVisitFragment()

        /**
         * Uses a bound reference to the private onTaskClicked, which the companion object can
         * reach because it is inside the same class.
         */
        private fun createAdapter(fragment: TaskSurpriseVisitFragment) = TaskAdapter(
            onItemClick = fragment::onTaskClicked
        )
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is destroyed, so the RecyclerView no longer
        // references the adapter, which the fragment keeps.
        binding.rvTask.adapter = null
        super.onDestroyView()
    }
}
