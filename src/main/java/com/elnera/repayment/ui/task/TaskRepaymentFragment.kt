/*
 * Lists today's tasks from the view model's state and opens a detail bottom sheet when a row is
 * tapped. setupView sends OnStarted, wires the list and the guide banner click, then observes
 * stateLiveData. Each state toggles the loading, list and empty views and, on success, submits the
 * data to the adapter. Taps go through handleTask, which picks the repayment or majelis sheet by
 * task type, records a tracking event and passes the task as arguments.
 */
package com.elnera.repayment.ui.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.base.BaseFragment
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.utils.ResultState
import com.elnera.majelisVisitPublic.ui.bottomsheetdetailtask.BottomSheetDetailTaskMvFragment
import com.elnera.repayment.R
import com.elnera.repayment.databinding.FragmentTaskRepaymentBinding
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repayment.ui.task.detail.BottomSheetDetailRepayment
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.superapppublic.domain.model.TaskView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskRepaymentFragment : BaseFragment<FragmentTaskRepaymentBinding>() {

    private val navigationContract: SuperAppNavigationContract by inject()
    private val viewModel: TaskRepaymentVm by viewModel()
    private val repaymentTracker: RepaymentEventTracker by inject()
    private val modalTracker: ModalRepaymentTracker by inject()

    /**
     * Built once per fragment instance and reused if the view is recreated, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter: TaskRepaymentAdapter by lazy {
        TaskRepaymentAdapter(
            onItemClick = this::handleTask
        )
    }

    companion object {
        fun newInstance(): TaskRepaymentFragment {
            return TaskRepaymentFragment()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTaskRepaymentBinding {
        return FragmentTaskRepaymentBinding.inflate(inflater, container, false)
    }

    /**
     * OnStarted is sent before the observer is attached. LiveData still delivers its latest value
     * once the observer becomes active, so no state is missed.
     */
    override fun setupView() {
        viewModel.onEvent(TaskRepaymentVm.ViewEvent.OnStarted)
        setupList()
        setupButtonListener()
        observeState()
    }

    private fun setupList() {
        binding.snackbarGuideBinding.apply {
            titleText.text = getString(R.string.y, "Pelayanan")
        }
        binding.emptyListBinding.apply {
            message.text = getString(R.string.d)
        }
        val dividerItemDecoration = DividerItemDecoration(
            binding.rvTask.context,
            RecyclerView.VERTICAL
        )
        binding.rvTask.addItemDecoration(dividerItemDecoration)
        binding.rvTask.adapter = adapter
    }

    private fun setupButtonListener() {
        binding.snackbarGuideBinding.contentLayout.setOnClickListener {
            // The fragment may be detached when the click arrives, and then the click is ignored.
            val context = context ?: return@setOnClickListener
            startActivity(navigationContract.createNotificationsIntent(context).apply {
                putExtra("repeat_onboarding", true)
            })
        }
    }

    private fun handleTask(task: TaskView) {
        // Only REPAYMENT opens the repayment sheet. Every other type, including MAJELIS_VISIT,
        // opens the majelis sheet.
        if (task.type == TaskType.REPAYMENT) {
            showRepaymentDetail(task)
        } else {
            showMajelisDetail(task)
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->

            val data = state.data

            binding.loading.visibility = if (data.isLoading()) View.VISIBLE else View.GONE

            // For example, a successful empty list hides the RecyclerView and, since loading is
            // false, shows the empty view with the default message set in setupList.
            binding.rvTask.isVisible = data.getDataOrNull().isNotNullOrEmptyList()

            binding.emptyListBinding.root.isVisible = data.getDataOrNull().isNullOrEmpty() && !data.isLoading()

            // A failure replaces the empty-view message with its own. The cast holds because of
            // the isFailure check.
            if (data.isFailure())
                binding.emptyListBinding.message.text = (data as ResultState.Failure).message

            // Only success changes the adapter's contents. Other states keep the previous list and
            // rely on the visibility rules above.
            if (data.isSuccess())
                adapter.submitList((data as ResultState.Success).data)
        }
    }

    private fun showRepaymentDetail(task: TaskView) {
        repaymentTracker.trackTaskClick(task.targetId.toIntOrZero())

        val modalFragment = BottomSheetDetailRepayment()
        // Both detail sheets read the same "taskId", "taskStatus" and "isToday" keys, with the
        // status passed as its string form. The list holds today's tasks only
        // (GetRepaymentTaskTodayUseCase, GetMvTaskViewUseCase).
        val bundle = Bundle().apply {
            putInt("taskId", task.taskId)
            putString("taskStatus", task.status.toString())
            putBoolean("isToday", true)
        }
        modalFragment.arguments = bundle
        // Shown through childFragmentManager, so the sheet's lifetime follows this fragment.
        modalFragment.show(childFragmentManager, modalFragment.tag)
    }

    private fun showMajelisDetail(task: TaskView) {
        val modalFragment = BottomSheetDetailTaskMvFragment()
        val bundle = Bundle().apply {
            putInt("taskId", task.taskId)
            putString("taskStatus", task.status.toString())
            putBoolean("isToday", true)
        }
        modalFragment.arguments = bundle

        // Only MAJELIS_VISIT tasks are tracked here, using the current user from the view model's
        // state. Other non-repayment types open the sheet without tracking.
        if (task.type == TaskType.MAJELIS_VISIT) {
            modalTracker.trackHvRepaymentUnpaid(viewModel.state.user, taskId = task.taskId)
        }

        modalFragment.show(childFragmentManager, modalFragment.tag)
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached here. This happens before super so
        // the binding is used while the view still exists.
        binding.rvTask.adapter = null
        super.onDestroyView()
    }
}
