/*
 * Shows a paged list of change-request tasks with status filter chips, and opens a detail bottom
 * sheet for a task picked from the list or passed in the launching intent. setupView wires things
 * in a fixed order: back handling, any task from the intent, the first fetch, then adapters,
 * load-state observers and click listeners. The view model's state LiveData feeds paging data to
 * the list and the pending count to the title and filters. The adapter's refresh load state
 * decides which of the list, empty, loading or error views is shown. Filter taps, pull-to-refresh
 * and bottom-sheet results all re-fetch by sending GetTasksCR events.
 */
package com.elnera.changerequest.presentation

import android.content.Intent
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.changerequest.R
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.databinding.ActivityChangeRequestBinding
import com.elnera.changerequest.helper.ChangeRequestFilter
import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.changerequest.helper.ChangeRequestStatus.Companion.formatName
import com.elnera.changerequest.helper.DetailChangeRequestHelper
import com.elnera.changerequest.helper.parseTaskType
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.ui.adapter.FooterLoadStateAdapter
import com.elnera.common.ui.customview.CustomSnackBarView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Deprecated(
    message = "This activity is deprecated."
)
class ChangeRequestActivity : BaseActivity<ActivityChangeRequestBinding>() {

    /**
     * Tapping a row records a tracking event, then opens that task's detail sheet.
     */
    private val adapter by lazy {
        ChangeRequestAdapter {
            onTaskSelected(it)
        }
    }
    /**
     * Tapping a filter records a tracking event and re-queries with that filter's status.
     */
    private val filterAdapter by lazy {
        ChangeRequestFilterAdapter {
            loadTasksForFilter(it)
        }
    }

    private val viewModel: ChangeRequestViewModel by viewModel()
    /**
     * When true, a redirect snackbar shows on open and back goes to the dashboard.
     */
    private val isRedirect: Boolean by lazy { intent.getBooleanExtra("isRedirect", false) }

    private val navigation: SuperAppNavigationContract by inject()
    private val eventTracker: ChangeRequestEventTracker by inject()

    /**
     * Added in setupView and removed in onDestroy. When redirected, the dashboard is started with
     * FLAG_ACTIVITY_CLEAR_TOP before finishing, so back lands on the dashboard instead of the
     * caller.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isRedirect) {
                navigation.createDashboardIntent(this@ChangeRequestActivity).apply {
                    // clear the activities above the target
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.also(::startActivity)
            }
            // Runs in both cases, so this screen always closes on back.
            finish()
        }
    }

    override fun getViewBinding(): ActivityChangeRequestBinding =
        ActivityChangeRequestBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    override fun setupView() {
        onBackPressedDispatcher.addCallback(backPressedCallback)

        if (isRedirect) {
            showSnackBar(getString(R.string.redirect_message))
        }

        readTaskFromIntent()
        // The first fetch passes no status.
        viewModel.onEvent(ChangeRequestViewModel.ViewEvent.GetTasksCR())
        setupFilters()
        setupRecyclerView()
        setupPaginationState()
        observeState()
        setupListeners()
    }

    private fun setupListeners() = with(binding) {
        errorState.btnTryAgain.setOnClickListener {
            // Re-runs the failed paging load only; no new view model event is sent.
            adapter.retry()
        }
        refreshLayout.setOnRefreshListener {
            eventTracker.crRefresh()
            viewModel.onEvent(ChangeRequestViewModel.ViewEvent.GetTasksCR())
            // The pull spinner is cleared at once, and progress then shows through the loading
            // view driven by the load state flow.
            this.refreshLayout.isRefreshing = false
        }
        icon.setOnClickListener {
            eventTracker.crHistoryBack()
            // Goes through the dispatcher so backPressedCallback's redirect logic still runs.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) { state ->
            lifecycleScope.launch {
                // Each state emission launches a new coroutine for submitData, which suspends
                // while the paging data is collected.
                state.data?.let { adapter.submitData(it) }
            }
            with(binding) {
                // setupPaginationState also sets this view, so whichever update runs last decides
                // it.
                errorState.root.isVisible = state.onError.message.isNotEmpty()

                // A pendingCount of 3 gives "(3)" in the title; 0 gives an empty string, and trim
                // drops any whitespace left around it.
                val countTask = when {
                    state.pendingCount > 0 -> "(${state.pendingCount})"
                    else -> ""
                }
                titleText.text = getString(R.string.title_with_count, countTask).trim()

                // The first emission builds the filter list; later ones only change countTask on
                // the existing pending filter object.
                val newFilter = if (filterAdapter.currentList.isEmpty()) {
                    ChangeRequestFilter.createFilters(state.pendingCount)
                } else {
                    filterAdapter.currentList.map {
                        it as ChangeRequestFilter
                        if (it.name == ChangeRequestStatus.PENDING.formatName()) {
                            it.countTask = state.pendingCount
                        }
                        it
                    }
                }
                // The items are changed in place, so diffing may find nothing new; the full rebind
                // makes the new count appear.
                filterAdapter.submitList(newFilter)
                filterAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun loadTasksForFilter(filter: ChangeRequestFilter) {
        eventTracker.crFilterStatus()
        viewModel.onEvent(ChangeRequestViewModel.ViewEvent.GetTasksCR(filter.status))
    }

    private fun onTaskSelected(data: TaskCRResponse<*>) {
        eventTracker.crRequestList()
        showTaskDetail(data)
    }

    /**
     * If the intent carries a task under "data", its detail sheet opens at once; a failed read is
     * logged and skipped.
     */
    private fun readTaskFromIntent() {
        intent?.let {
            val task: TaskCRResponse<*>? = try {
                // API 33 and above use the typed overload; older versions cast, and as? yields
                // null on a type mismatch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("data", TaskCRResponse::class.java)
                } else {
                    it.getSerializableExtra("data") as? TaskCRResponse<*>
                }
            } catch (e: Exception) {
                Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
                null
            }
            task?.let { showTaskDetail(it) }
        }
    }

    private fun setupFilters() {
        binding.secondaryListView.adapter = filterAdapter
    }

    private fun setupPaginationState() {
        with(binding) {
            emptyListState.message.text = getString(R.string.empty_list_description)
        }
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                val isLoading = loadState.refresh is LoadState.Loading
                val isError = loadState.refresh is LoadState.Error
                val isEmpty = adapter.itemCount == 0

                with(binding) {
                    // The list shows only when it is not loading, not failed and not empty; the
                    // empty view needs only not-loading and zero items.
                    rvChangeRequest.isVisible = !(isLoading || isError || isEmpty)
                    emptyListState.root.isVisible = !isLoading && isEmpty
                    loadingState.root.isVisible = isLoading
                    errorState.root.isVisible = isError
                }
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            // The footer shows append load state, and its retry calls back into the same adapter.
            rvChangeRequest.adapter = adapter.withLoadStateFooter(
                FooterLoadStateAdapter(retryCallback = adapter::retry)
            )
        }
    }

    private fun showTaskDetail(data: TaskCRResponse<*>) {
        val taskType = parseTaskType(data.taskType)
        // Returns null for a task type with no sheet, and then nothing is shown.
        val bs = DetailChangeRequestHelper.createBottomSheet(taskType)
        val listener = DetailChangeRequestHelper.Listener().apply {
            // When the sheet reports back, the list is re-fetched with no status and the returned
            // message is shown.
            setCallback {
                viewModel.onEvent(ChangeRequestViewModel.ViewEvent.GetTasksCR())
                showSnackBar(it)
            }
        }

        bs?.apply {
            arguments = bundleOf(
                "taskId" to data.id.toIntOrZero(),
                "listener" to listener
            )
            show(supportFragmentManager, tag)
        }
    }

    private fun showSnackBar(message: String) {
        // makeDefault may return null, and then no snackbar appears.
        CustomSnackBarView
            .makeDefault(binding.root, message)
            ?.setDismissOnClick()
            ?.show()
    }

    companion object
}
