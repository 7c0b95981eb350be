/*
 * Shows the current date and a list of tasks, and turns task clicks into view model events.
 * setupView sends OnActivityStarted, builds the adapter and then observes the view model's state
 * and its one-shot effects. Each state decides whether the loading, empty or list views are
 * visible and passes its tasks to the adapter. Clicks become OnTaskClicked events. The view model
 * answers with effects that set the date, show a toast, open the task bottom sheet or start
 * SoskomlapMainActivity.
 */
package com.elnera.soskomlap.presentation.tugas

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseFragment
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.databinding.FragmentTugasSoskomlapBinding
import com.elnera.soskomlap.presentation.bottomsheettask.BottomSheetKomLapTask
import com.elnera.soskomlap.presentation.main.SoskomlapMainActivity
import com.elnera.soskomlap.presentation.tugas.TugasSoskomlapViewModel.ViewEffect
import com.elnera.soskomlap.presentation.tugas.TugasSoskomlapViewModel.ViewEvent
import com.elnera.soskomlap.presentation.tugas.TugasSoskomlapViewModel.ViewState
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class TugasSoskomlapFragment : BaseFragment<FragmentTugasSoskomlapBinding>() {
    private val viewModel by viewModel<TugasSoskomlapViewModel>()

    private lateinit var adapter: TugasSoskomlapAdapter

    /**
     * Does nothing when the fragment has no context. Otherwise it marks the task IN_PROGRESS
     * before it starts the activity, and passes the id under the "taskId" extra key, which the
     * receiving activity must read with the same key.
     */
    private fun navigateToSoskomlap(taskId: Int) {
        context?.let {
            viewModel.updateTaskStatus(taskId, TaskStatus.IN_PROGRESS)
            startActivity(
                Intent(it, SoskomlapMainActivity::class.java).apply {
                    putExtra("taskId", taskId)
                }
            )
        }
    }

    private fun observeViewEffects() {
        // State observation is started here as well, so observeViewEffects also covers the state.
        observeViewState()
        viewModel.viewEffect.observe(viewLifecycleOwner) {
            handleViewEffect(it)
        }
    }

    private fun handleViewEffect(singleEvent: SingleEvent<ViewEffect>) {
        // Effects for which getContentIfNotHandled returns null are skipped.
        singleEvent.getContentIfNotHandled()?.let {
            when (it) {
                is ViewEffect.ShowCurrentDate -> showCurrentDate(it.todayDate)
                is ViewEffect.ShowTaskBottomSheet -> showTaskBottomSheet(it.taskId, it.documentId.orEmpty(), it.taskStatus)
                is ViewEffect.ShowMessage -> showToastFromFragment(it.msg)
                is ViewEffect.NavigateToSoskomlap -> navigateToSoskomlap(it.taskId)
            }
        }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }

    private fun renderState(state: ViewState) {
        // Example: loading with no tasks shows only the progress bar. Loaded with no tasks shows
        // the empty image and text. Loaded with tasks shows only the list.
        binding.progressBar.isVisible = state.isLoading && state.tasks.isEmpty()
        binding.imgEmptyTask.isVisible = !state.isLoading && state.tasks.isEmpty()
        binding.tvEmptyTask.isVisible = !state.isLoading && state.tasks.isEmpty()
        binding.rvTask.isVisible = !state.isLoading && state.tasks.isNotEmpty()
        // The adapter is lateinit, so this is safe only after setupRecyclerView has run. setupView
        // keeps that order.
        adapter.updateItems(state.tasks)
    }

    private fun setupRecyclerView() {
        // Without a context the layout manager stays null.
        binding.rvTask.layoutManager = context?.let {
            LinearLayoutManager(it)
        }
        adapter = TugasSoskomlapAdapter()

        binding.rvTask.adapter = adapter
        adapter.setOnItemClickCallback(object : TugasSoskomlapAdapter.OnItemClickCallback {
            override fun onItemClick(data: SoskomlapTugasDomain) {
                // Only the id, document id and status are forwarded. Which effect follows is up to
                // the view model.
                viewModel.handleEvent(
                    ViewEvent.OnTaskClicked(
                        data.taskId,
                        data.documentId,
                        data.workingStatus
                    )
                )
            }
        })
    }

    private fun showCurrentDate(date: String) {
        binding.tvDate.text = date
    }

    private fun showTaskBottomSheet(taskId: Int, documentId: String, status: TaskStatus) {
        BottomSheetKomLapTask.newInstance(
            taskId = taskId,
            documentId = documentId,
            taskStatus = status.name
        ).show(parentFragmentManager, null)
    }

    override fun setupView() {
        viewModel.handleEvent(ViewEvent.OnActivityStarted)
        // This must come before observeViewEffects, because the first state delivered calls
        // adapter.updateItems.
        setupRecyclerView()
        // LiveData passes its latest value to a new observer, so state set in reply to
        // OnActivityStarted is still rendered.
        observeViewEffects()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTugasSoskomlapBinding {
        return FragmentTugasSoskomlapBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(): TugasSoskomlapFragment {
            // The fragment is created with an empty arguments bundle.
            val args = Bundle()
            return TugasSoskomlapFragment().apply {
                arguments = args
            }
        }
    }
}
