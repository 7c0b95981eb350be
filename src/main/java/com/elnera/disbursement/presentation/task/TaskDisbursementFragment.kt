/*
 * Shows the tasks returned by the view model's today-task use case as a list, with a loading
 * indicator and an empty or error message. During setup it sends OnStarted to TaskDisbursementVm,
 * which fetches the tasks and publishes a ViewState through stateLiveData. Each state is rendered
 * into the views, and a Success list is handed to the TaskAdapter. Tapping a task opens
 * DetailDisbursementBottomSheet, and the toolbar button starts the settings screen with onboarding
 * repeated.
 */
package com.elnera.disbursement.presentation.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.utils.ResultState
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.FragmentTaskDisbursementBinding
import com.elnera.disbursement.presentation.task.detail.DetailDisbursementBottomSheet
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.ui.adapter.TaskAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskDisbursementFragment :
    BaseFragment<FragmentTaskDisbursementBinding>() {

    private val navigationContract: SuperAppNavigationContract by inject()
    private val viewModel: TaskDisbursementVm by viewModel()

    /**
     * The adapter is created once per fragment instance, so it is reused if the view is recreated;
     * tapping a row opens that task's detail sheet.
     */
    private val adapter: TaskAdapter by lazy { TaskAdapter { item -> showDetail(item) } }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTaskDisbursementBinding {
        return FragmentTaskDisbursementBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        // Each run of setupView sends OnStarted, so every call starts a new fetch in the view
        // model. The event goes out before the observer is attached, and LiveData still delivers
        // the latest state once observation begins.
        viewModel.onEvent(TaskDisbursementVm.ViewEvent.OnStarted)

        initViews()
        initBind()
        initObservers()
    }

    private fun initViews() {
        binding.toolbar.tvTitle.text = getString(R.string.label_task_title, "Disburse")
        binding.layoutEmpty.tvMessage.text = getString(R.string.label_empty_task)

        binding.rvTask.run {
            addItemDecoration(
                DividerItemDecoration(binding.rvTask.context, DividerItemDecoration.VERTICAL),
            )
            adapter = this@TaskDisbursementFragment.adapter
        }
    }

    private fun initBind() {
        binding.toolbar.btnOnboarding.run {
            setOnClickListener { openOnboarding(it) }
        }
    }

    private fun openOnboarding(v: View) {
        // Nothing is started when the fragment has no context, such as after it is detached.
        context?.run {
            navigationContract
                .createSettingsIntent(this)
                .apply { putExtra("repeat_onboarding", true) }
                .also { this@TaskDisbursementFragment.startActivity(it) }
        }
    }

    private fun initObservers() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    private fun render(state: TaskDisbursementVm.ViewState) {
        val resultState = state.getData()
        binding.run {
            // For example, a Success with three tasks shows the list and hides the empty layout,
            // while a Success with an empty list hides the list and shows the empty layout.
            loading.isVisible = resultState.isLoading()
            rvTask.isVisible = resultState.getDataOrNull().isNotNullOrEmptyList()
            // The empty state shows only when there is no data and nothing is loading
            layoutEmpty.root.isVisible = !(resultState.getDataOrNull().orEmpty()
                .isNotEmpty() || resultState.isLoading())

            // The casts below assume isFailure and isSuccess are true only for the Failure and
            // Success subtypes; on failure the empty layout's text is replaced by the error
            // message.
            if (resultState.isFailure()) {
                layoutEmpty.tvMessage.text = (resultState as ResultState.Failure).message
            }
            if (resultState.isSuccess()) {
                adapter.submitList((resultState as ResultState.Success<List<TaskView>>).data)
            }
        }
    }

    private fun showDetail(view: TaskView) {
        // The list holds today's tasks only (GetDisbursementTaskTodayUseCase).
        DetailDisbursementBottomSheet.newInstance(view.taskId, view.status, isToday = true).run {
            show(this@TaskDisbursementFragment.childFragmentManager, tag)
        }
    }

    companion object {
        fun newInstance(): TaskDisbursementFragment = TaskDisbursementFragment()
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so detaching it here stops it from keeping the
        // destroyed RecyclerView reachable.
        binding.rvTask.adapter = null
        super.onDestroyView()
    }
}
