/*
 * Shows a paged, searchable list of majelis candidates for one group id and opens filter or detail
 * bottom sheets. setupView wires the input listeners, sends Init with the group id to the view
 * model, attaches the paging adapter, then observes state and one-shot effects. Each state update
 * sets the filter indicator and title count, and hands any paging data to the adapter. Typed text
 * is debounced on a main-thread handler before an OnSearch event reaches the view model. Adapter
 * load states drive the spinner, the empty view and error toasts.
 */
package com.elnera.borrowerGroup.presentation.majelis

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.databinding.FragmentMajelisBinding
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.presentation.majelis.filter.FilterMajelisMenuBottomSheet
import com.elnera.borrowerGroup.presentation.majelis.sheet.DetailGroupBottomSheet
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.clearFocusAndHideKeyboard
import com.elnera.common.extensions.intToStringOrNull
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toIntOrZero
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

@Instrumented
class MajelisFragment : BaseFragment<FragmentMajelisBinding>() {

    private val viewModel: MajelisRevampVm by viewModel()
    private val journeyTracker: MitraPageJourneyEventTracker by inject()
    private val revampTracker: MitraRevampEventTracker by inject()

    /**
     * One lazily built adapter is shared by the swipe refresh, renderState and the recycler view
     * setup.
     */
    private val pagingAdapter by lazy { MajelisPagingAdapter() }
    /**
     * Bound to the main looper, so the delayed search runs on the UI thread where the input text
     * is read.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the elapsedRealtime of the last accepted filter click and is updated only when a click
     * passes the throttle.
     */
    private var lastClickTime: Long = 0L

    /**
     * A single Runnable instance, so removeCallbacks can cancel exactly the pending search.
     */
    private val searchRunnable = Runnable { performSearch() }

    /**
     * Read lazily once from the int that newInstance stored, and converted through toIntOrZero and
     * intToStringOrNull before being passed to Init.
     */
    private val groupId: String? by lazy {
        arguments?.getInt(ARGS_GROUP_ID).toIntOrZero().intToStringOrNull()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMajelisBinding {
        return FragmentMajelisBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        setupListeners()
        // Init is sent before the state and effect observers are attached.
        viewModel.onEvent(MajelisRevampVm.ViewEvent.Init(groupId))
        setupRecyclerView()
        observeState()
        observeViewEffects()
    }

    private fun setupListeners() = with(binding) {
        // The title shows a count of 0 until the first state arrives with totalRecord.
        title.text = getString(com.elnera.borrowerGroup.R.string.m, 0)
        swipeRefresh.setOnRefreshListener {
            // The refresh indicator is cleared at once, and pbLoading shows the reload instead
            // because it follows source.refresh.
            pagingAdapter.refresh()
            swipeRefresh.isRefreshing = false
        }
        searchAndFilter.searchInput.hint = resources.getString(com.elnera.borrowerGroup.R.string.Z)
        searchAndFilter.searchInput.addTextChangedListener(
            object : TextWatcher {
                // Every edit restarts the debounce window.
                override fun afterTextChanged(s: Editable?) = onSearchChanged()
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
        // Every editor action is consumed, because onEditorAction returns true, while only the
        // search action hides the keyboard.
        searchAndFilter.searchInput.setOnEditorActionListener { _, id, _ -> onEditorAction(id) }
        searchAndFilter.searchInput.setOnClickListener { onSearchClick() }
        searchAndFilter.filterButton.setOnClickListener { onFilterClick() }
    }

    private fun onEditorAction(id: Int): Boolean {
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            activity?.clearFocusAndHideKeyboard()
        }
        return true
    }

    private fun onSearchClick() {
        journeyTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MAJELIS,
            MitraPageJourneyEventTracker.ActionParam.CLICK_SEARCH
        )
    }

    // Debounces search input before querying the view model
    private fun onSearchChanged() {
        // For example, typing "a", "b", "c" with less than 500 ms between keys cancels the first
        // two posts, so one search for "abc" runs 500 ms after the last key.
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, SEARCH_DELAY_MILLIS)
    }

    private fun performSearch() {
        // Any exception while reading the input or sending the event is logged rather than
        // propagated.
        try {
            val query = binding.searchAndFilter.searchInput.text.toString()
            viewModel.onEvent(MajelisRevampVm.ViewEvent.OnSearch(query))
        } catch (e: Exception) {
            Timber.e(e, "Search Exception Tasks.")
        }
    }

    private fun onFilterClick() {
        // For example, clicks at 5000 ms and 5600 ms mean the second is ignored (600 < 1000), and
        // a click at 6100 ms is accepted (1100 ms after 5000).
        if (SystemClock.elapsedRealtime() - lastClickTime < SINGLE_CLICK_TIME_MS) return
        lastClickTime = SystemClock.elapsedRealtime()
        try {
            journeyTracker.trackMitraJourney(
                MitraPageJourneyEventTracker.PageParam.MAJELIS,
                MitraPageJourneyEventTracker.ActionParam.CLICK_FILTERS
            )
            revampTracker.trackMajelisFilter()
            // A new sheet is created for every accepted click.
            val dialog = FilterMajelisMenuBottomSheet()
            dialog.show(childFragmentManager, dialog.tag)
        } catch (e: Exception) {
            Timber.e("Error showBottomSheetFilterTask : ${e.message}")
        }
    }

    private fun observeViewEffects() {
        // Null events are skipped, and so are events for which getContentIfNotHandled returns
        // null.
        viewModel.viewEffect.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let(::handleViewEffect)
        }
    }

    private fun handleViewEffect(effect: MajelisRevampVm.ViewEffect) {
        when (effect) {
            is MajelisRevampVm.ViewEffect.ShowMessage -> showToastFromFragment(effect.message)
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { renderState(it) }
    }

    private fun renderState(state: MajelisRevampVm.ViewState) = with(binding) {
        searchAndFilter.filterButton.setFilterActive(state.hasFilter)
        title.text = getString(com.elnera.borrowerGroup.R.string.m, state.totalRecord)
        // submitData suspends, so it runs in the view lifecycle scope and is cancelled along with
        // the view; a null pagingData leaves the adapter as it is.
        viewLifecycleOwner.lifecycleScope.launch {
            state.pagingData?.let { pagingAdapter.submitData(it) }
        }
    }

    private fun setupRecyclerView() = with(binding) {
        // If the fragment has no context, the recycler view, the item callback and the load-state
        // listener are not set up.
        context?.run {
            rvMajelis.layoutManager = LinearLayoutManager(this)
            rvMajelis.adapter = pagingAdapter
            pagingAdapter.setOnItemClickCallback(object : MajelisPagingAdapter.OnItemClickCallback {
                override fun onItemClick(data: CandidateMajelisDomain) {
                    showDetailSheet(data)
                }
            })

            pagingAdapter.addLoadStateListener { loadState ->
                val isEmpty =
                    loadState.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0
                pbLoading.isVisible = loadState.source.refresh is LoadState.Loading
                if (isEmpty) showEmpty() else showList()

                // Handle error
                val error = loadState.source.append as? LoadState.Error
                    ?: loadState.source.prepend as? LoadState.Error
                    ?: loadState.append as? LoadState.Error
                    ?: loadState.prepend as? LoadState.Error
                    ?: loadState.source.refresh as? LoadState.Error
                    ?: loadState.refresh as? LoadState.Error
                error?.let { showToastFromFragment(it.error.toString()) }
            }
        }
    }

    private fun showDetailSheet(data: CandidateMajelisDomain) {
        journeyTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MAJELIS,
            MitraPageJourneyEventTracker.ActionParam.CLICK_MAJELIS_ITEM
        )
        revampTracker.trackDetailClick(majelisProductType = data.type)
        // The role flag is taken from the view model state at click time, and the group id is
        // taken from the clicked item.
        val dialog = DetailGroupBottomSheet.newInstance(
            isBmOrRm = viewModel.state.role.isBmOrRm,
            groupId = data.groupId
        )
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun showList() {
        binding.rvMajelis.setVisible()
        binding.emptyList.root.setGone()
    }

    private fun showEmpty() {
        binding.rvMajelis.setGone()
        binding.emptyList.root.setVisible()
        // The message text is set again each time the empty view is shown.
        binding.emptyList.message.text = getString(com.elnera.borrowerGroup.R.string.p)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending debounced search so it does not fire after the fragment is destroyed.
        handler.removeCallbacks(searchRunnable)
    }

    companion object {
        private const val ARGS_GROUP_ID = "groupId"
        private const val SEARCH_DELAY_MILLIS = 500L
        private const val SINGLE_CLICK_TIME_MS = 1000L

        /**
         * The id is stored through toIntOrZero before being put in the bundle, which holds it as
         * an int.
         */
        fun newInstance(groupId: Int?) = MajelisFragment().apply {
            arguments = bundleOf(ARGS_GROUP_ID to groupId.toIntOrZero())
        }
    }
}
