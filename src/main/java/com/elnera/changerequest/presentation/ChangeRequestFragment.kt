/*
 * Shows a paged list of change request tasks with a row of status filters above it, and opens a
 * detail bottom sheet for a tapped task or for one passed in the fragment arguments. setupView
 * reads the arguments, asks the view model for tasks, wires both adapters, then starts observing
 * state. Each rendered state feeds paging data to the list adapter and the pending count into the
 * filter items. Filter taps and pull-to-refresh send new GetTasksCR events, and a detail sheet's
 * callback reloads the list and shows a snackbar. Which of the list, empty, loading and error
 * views is visible follows the paging refresh load state.
 */
package com.elnera.changerequest.presentation

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.databinding.FragmentChangeRequestBinding
import com.elnera.changerequest.helper.ChangeRequestFilter
import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.changerequest.helper.ChangeRequestStatus.Companion.formatName
import com.elnera.changerequest.helper.DetailChangeRequestHelper
import com.elnera.changerequest.helper.parseTaskType
import com.elnera.changerequest.presentation.ChangeRequestViewModel.ViewEvent
import com.elnera.changerequest.presentation.ChangeRequestViewModel.ViewState
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.ui.adapter.FooterLoadStateAdapter
import com.elnera.common.ui.customview.CustomSnackBarView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class ChangeRequestFragment : BaseFragment<FragmentChangeRequestBinding>() {

    /**
     * Built lazily on first use during setup, and every task tap is routed to onTaskSelected.
     */
    private val adapter: ChangeRequestAdapter by lazy {
        ChangeRequestAdapter(::onTaskSelected)
    }
    private val filterAdapter: ChangeRequestFilterAdapter by lazy {
        ChangeRequestFilterAdapter(::onFilterSelected)
    }
    private val viewModel by viewModel<ChangeRequestViewModel>()
    private val journeyTracker: HomePageJourneyEventTracker by inject()
    private val changeRequestTracker: ChangeRequestEventTracker by inject()

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): FragmentChangeRequestBinding = FragmentChangeRequestBinding.inflate(inflater, group, false)

    override fun setupView() {
        // Runs before the first GetTasksCR event is sent, so a task handed in through the
        // arguments opens its detail sheet straight away.
        readTaskFromArguments()
        // No status is passed here, unlike onFilterSelected, which sends the selected filter's
        // status.
        viewModel.onEvent(ViewEvent.GetTasksCR())
        setupRecyclerView()
        setupAdapterWithFooter()
        setupPaginationState()
        observeState()
        bindListeners()
    }

    private fun bindListeners() {
        binding.errorState.btnTryAgain.setOnClickListener {
            HomePageJourneyEventTracker.ActionParam.KLIK_TRY_AGAIN_CHANGE_REQUEST.trackAction()
            // Retries the failed paging load inside the list adapter instead of sending a new
            // event to the view model.
            adapter.retry()
        }
        binding.refreshLayout.setOnRefreshListener {
            changeRequestTracker.crRefresh()
            viewModel.onEvent(ViewEvent.GetTasksCR())
            // The pull spinner is cleared at once, and progress is then shown by the loading view
            // that setupPaginationState drives.
            binding.refreshLayout.isRefreshing = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeState() = viewModel.stateLiveData.observe(this, ::renderState)

    private fun renderState(state: ViewState) {
        // submitData is a suspend function, so it runs in a coroutine instead of inside
        // renderState itself.
        lifecycleScope.launch {
            state.data?.let { adapter.submitData(it) }
        }
        // The load state collector in setupPaginationState also sets this view, so whichever of
        // the two runs last decides it.
        binding.errorState.root.isVisible = state.onError.isError

        // Existing filters are updated in place so only the pending count changes.
        val resultFilters = if (filterAdapter.currentList.isEmpty()) {
            // On the first state the full filter list is built with the pending count, and later
            // states reuse those same objects.
            ChangeRequestFilter.createFilters(countTask = state.pendingCount)
        } else {
            filterAdapter.currentList.map {
                it as ChangeRequestFilter
                if (it.name == ChangeRequestStatus.PENDING.formatName()) {
                    // The existing filter object is changed in place and then resubmitted, so the
                    // list diff may see no change, which is why the next lines force a full rebind
                    // to show the new count.
                    it.countTask = state.pendingCount
                }
                it
            }
        }
        filterAdapter.submitList(resultFilters)
        filterAdapter.notifyDataSetChanged()
    }

    private fun onFilterSelected(filter: ChangeRequestFilter) {
        changeRequestTracker.crFilterStatus()
        // Names are compared without regard to case against the three status words, and any other
        // name tracks the generic filter action.
        when (filter.name.lowercase()) {
            "PENDING".lowercase() ->
                HomePageJourneyEventTracker.ActionParam.KLIK_FILTER_PENDING_CHANGE_REQUEST
            "APPROVED".lowercase() ->
                HomePageJourneyEventTracker.ActionParam.KLIK_FILTER_APPROVED_CHANGE_REQUEST
            "REJECTED".lowercase() ->
                HomePageJourneyEventTracker.ActionParam.KLIK_FILTER_REJECTED_CHANGE_REQUEST
            else -> HomePageJourneyEventTracker.ActionParam.KLIK_FILTER_SEMUA_CHANGE_REQUEST
        }.trackAction()
        // Reloads the list limited to the chosen filter's status.
        viewModel.onEvent(ViewEvent.GetTasksCR(filter.status))
    }

    private fun onTaskSelected(response: TaskCRResponse<*>) {
        changeRequestTracker.crRequestList()
        HomePageJourneyEventTracker.ActionParam.KLIK_ITEM_CHANGE_REQUEST.trackAction()
        showDetailSheet(response)
    }

    private fun readTaskFromArguments() {
        arguments?.let { bundle: Bundle ->
            val data = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getter is used, while older versions use the untyped
                    // getter with a safe cast, so a value of another type gives null.
                    bundle.getSerializable("data", TaskCRResponse::class.java)
                } else {
                    bundle.getSerializable("data") as? TaskCRResponse<*>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("Got exception at Bundle.getSerializableOrNull. ${Unit}")
                null
            }

            if (data != null) {
                // The key is removed once used, so the sheet does not open again if setupView runs
                // again with the same arguments.
                bundle.remove("data")
                showDetailSheet(data)
            }
        }
    }
    private fun setupRecyclerView() {
        binding.secondaryListView.adapter = filterAdapter
    }

    private fun setupPaginationState() {
        binding.emptyListState.message.text = getString(com.elnera.changerequest.R.string.change_request_empty)
        // Collection is tied to the view lifecycle and stops when the view is destroyed, and
        // collectLatest drops the handling of stale load states.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                val isLoading = it.refresh is LoadState.Loading
                val isError = it.refresh is LoadState.Error
                // For example, a finished refresh with 0 items shows only the empty state, while
                // one with items shows only the list.
                val isEmpty = adapter.itemCount == 0

                binding.rvChangeRequest.isVisible = !isLoading && !isError && !isEmpty
                binding.emptyListState.root.isVisible = !isLoading && !isError && isEmpty
                binding.loadingState.root.isVisible = isLoading
                binding.errorState.root.isVisible = isError
            }
        }
    }

    private fun setupAdapterWithFooter() {
        // The footer shows the append load state, and its retry calls the same adapter.retry as
        // the error view.
        binding.rvChangeRequest.adapter = adapter.withLoadStateFooter(
            footer = FooterLoadStateAdapter {
                adapter.retry()
            },
        )
    }

    private fun showDetailSheet(response: TaskCRResponse<*>) {
        val dialog: BottomSheetDialogFragment? =
            DetailChangeRequestHelper.createBottomSheet(parseTaskType(response.taskType))
        val listener = DetailChangeRequestHelper.Listener()
        listener.setCallback {
            // When the sheet reports back, the unfiltered list is reloaded and the message it
            // passed is shown.
            viewModel.onEvent(ViewEvent.GetTasksCR())
            showSnackBar(it)
        }
        if (dialog != null) {
            dialog.arguments =
                bundleOf(
                    "taskId" to response.id.toIntOrZero(),
                    "listener" to listener,
                )
            dialog.show(childFragmentManager, dialog.tag)
        }
    }

    private fun showSnackBar(message: String) {
        // If makeDefault returns null, no snackbar is shown.
        CustomSnackBarView.makeDefault(binding.root, message)
            ?.setDismissOnClick()
            ?.show()
    }

    /**
     * An extension, so each ActionParam can report itself, always on the NOTIFICATION page.
     */
    private fun HomePageJourneyEventTracker.ActionParam.trackAction() {
        journeyTracker.trackHomePageJourney(
            page = HomePageJourneyEventTracker.PageParam.NOTIFICATION,
            action = this,
        )
    }

    companion object
}
