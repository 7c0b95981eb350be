/*
 * Shows withdrawal tasks in a RecyclerView and opens a detail sheet when an item is tapped.
 * setupView first sends OnStarted to the view model, then configures the list and starts observing
 * the state LiveData. Each emitted state toggles the loading indicator, the list and the empty
 * view. On success it submits the tasks to the adapter.
 */
package com.elnera.tarikdana.ui.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.elnera.common.base.BaseFragment
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.utils.ResultState
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.ui.adapter.TaskAdapter
import com.elnera.tarikdana.R
import com.elnera.tarikdana.databinding.FragmentWithdrawalTaskBinding
import com.elnera.tarikdana.ui.taskdetail.SheetDetailWithdrawalDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskWithdrawalFragment : BaseFragment<FragmentWithdrawalTaskBinding>() {

    companion object {
        fun newInstance() = TaskWithdrawalFragment()
    }

    private val viewModel by viewModel<TaskWithdrawalVm>()

    /**
     * Created lazily so the click lambda can call showDetailDialog for the tapped item.
     */
    private val adapter: TaskAdapter by lazy {
        TaskAdapter { item -> showDetailDialog(item) }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentWithdrawalTaskBinding {
        return FragmentWithdrawalTaskBinding.inflate(inflater, parent, false)
    }

    override fun setupView() {
        viewModel.onViewEvent(TaskWithdrawalVm.ViewEvent.OnStarted)

        setupList()
        observeState()
    }

    private fun setupList(){
        // The base binding is cast to this fragment's binding type before its views are used.
        val binding = binding as FragmentWithdrawalTaskBinding
        binding.emptyState.emptyText.text = getString(R.string.message_withdrawal_not_found)
        binding.rvWithdrawalTask.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@TaskWithdrawalFragment.adapter
        }
    }

    /**
     * Renders the loading, list and empty views from the view state
     */
    private fun observeState(){
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner){ viewState ->
            with(binding as FragmentWithdrawalTaskBinding){
                val result = viewState.data

                loadingWithdrawal.isVisible = result.isLoading()
                rvWithdrawalTask.isVisible = result.getDataOrNull().isNotNullOrEmptyList()
                // Shown when there is no data and nothing is loading, for example after a failure
                // or an empty success list; on failure its text is replaced by the failure
                // message.
                emptyState.root.isVisible = result.getDataOrNull().isNullOrEmpty() && !result.isLoading()
                if (result.isFailure()) emptyState.emptyText.text = (result as ResultState.Failure).message
                // Only a success replaces the adapter's items; on loading or failure the old items
                // stay in the adapter, but the list is hidden whenever getDataOrNull gives null or
                // an empty list.
                if (result.isSuccess()) adapter.submitList((result as ResultState.Success<List<TaskView>>).data.toMutableList<IdentifiableDiffCallback>())
            }
        }
    }

    private fun showDetailDialog(taskView: TaskView){
        // The list holds today's tasks only (GetWithdrawalTaskUseCase).
        SheetDetailWithdrawalDialog.newInstance(taskView.taskId, taskView.status, true).run {
            // Shown through childFragmentManager, so the sheet is owned by this fragment rather
            // than by its activity.
            show(childFragmentManager, tag)
        }
    }
}
