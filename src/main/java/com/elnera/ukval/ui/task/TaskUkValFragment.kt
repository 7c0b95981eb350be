/*
 * Displays the task list held in the view model's state and opens a detail bottom sheet for a
 * tapped task. On setup it asks TaskUkValVm to load tasks, then observes its ViewState through the
 * view lifecycle. Each state update switches between the progress bar, the list and the empty
 * view. Only a successful result replaces the adapter's list.
 */
package com.elnera.ukval.ui.task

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
import com.elnera.ukval.R
import com.elnera.ukval.databinding.FragmentTaskUkValBinding
import com.elnera.ukval.ui.task.detail.DetailUkValBottomSheet
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
internal class TaskUkValFragment :
    BaseFragment<FragmentTaskUkValBinding>() {
    private val viewModel by viewModel<TaskUkValVm>()
    /**
     * Lazy, so one adapter lives as long as the fragment and is attached to each new RecyclerView
     * in initViews; a row tap passes its TaskView to showDetail.
     */
    private val adapter by lazy { TaskAdapter { showDetail(it) } }

    companion object {
        fun newInstance(): TaskUkValFragment = TaskUkValFragment()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTaskUkValBinding {
        return FragmentTaskUkValBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        // The load is requested before the observer is attached, which is harmless because
        // LiveData hands the latest state to a new active observer.
        viewModel.onEvent(TaskUkValVm.ViewEvent.OnStarted)
        initViews()
        observeState()
    }

    private fun initViews() {
        binding.emptyListBinding.message.text = getString(R.string.empty_task_message)
        val dividerItemDecoration =
            DividerItemDecoration(
                binding.recyclerView.context,
                DividerItemDecoration.VERTICAL,
            )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = adapter
    }

    private fun observeState() {
        // Bound to the view's lifecycle, so updates stop once the view is destroyed and are not
        // delivered to a stale binding.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            updateUi(it)
        }
    }

    private fun updateUi(state: TaskUkValVm.ViewState) {
        val result = state.data
        with(binding) {
            progressBar.isVisible = result.isLoading()
            // A Success holding an empty list hides the list, so the empty view shows instead.
            recyclerView.isVisible = result.getDataOrNull().isNotNullOrEmptyList()
            // Empty view only when there is nothing to show and nothing is loading
            emptyListBinding.root.isVisible = (result.getDataOrNull().isNullOrEmpty().not() || result.isLoading()).not()

            // On failure the empty view is reused to show the error message in place of the
            // empty-task text.
            if (result.isFailure()) {
                emptyListBinding.message.text =
                    (result as ResultState.Failure).message
            }

            // During loading or failure the adapter keeps its previous items, which stay hidden
            // while the list is invisible.
            if (result.isSuccess())
                adapter.submitList((result as ResultState.Success<List<TaskView>>).data)
        }
    }

    private fun showDetail(task: TaskView) {

        val detailSheet = DetailUkValBottomSheet()
        val args = Bundle()
        args.apply {
            putInt("taskId", task.taskId)
            // The status travels as its toString form, not as the enum or object itself.
            putString("taskStatus", task.status.toString())

        }
        detailSheet.arguments = args
        // Using childFragmentManager ties the sheet to this fragment rather than to the activity.
        detailSheet.show(childFragmentManager, detailSheet.tag)
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached here to release the old
        // RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
