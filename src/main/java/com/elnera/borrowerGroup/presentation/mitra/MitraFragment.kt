/*
 * Shows a paged, searchable list of candidate items and opens a task screen for the one tapped,
 * sending analytics events for each interaction. Text typed into the search box is debounced and
 * sent to MitraVm as a search event. Each state that MitraVm emits updates the result title and
 * the filter indicator and feeds its PagingData into the adapter. The adapter's load-state
 * listener then switches between the loading indicator, the list and the empty view. The filter
 * button and item taps share one click timestamp, so a tap on either blocks the other for one
 * second.
 */
package com.elnera.borrowerGroup.presentation.mitra

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.ActionParam
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.PageParam
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.FragmentMitraRevampBinding
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.presentation.mitra.filter.FilterMitraMenuBottomSheet
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.clearFocusAndHideKeyboard
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.trimmed
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.ui.adapter.BaseFundsItemCustomerAdapter
import com.elnera.common.utils.UrlConverter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

internal class MitraFragment: BaseFragment<FragmentMitraRevampBinding>(), BaseFundsItemCustomerAdapter.Listener<CandidateMitraDomain> {

    private val viewModel: MitraVm by viewModel()
    private val revampEventTracker: MitraRevampEventTracker by inject()
    private val pageJourneyTracker: MitraPageJourneyEventTracker by inject()
    private val navigationContract: SuperAppNavigationContract by inject()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlConverter: UrlConverter by inject()

    /**
     * Assigned in setupRecyclerView; setupView calls that before observeState, whose observer
     * submits data to this adapter.
     */
    private lateinit var pagingAdapter: MitraPagingAdapterV2
    /**
     * Shared throttle for the filter button and openCandidate. Example: a tap at 5000 ms sets this
     * to 5000, and a second tap at 5600 gives a difference of 600, which is under 1000, so it is
     * ignored.
     */
    private var lastClickTime: Long = 0L


    /**
     * Bound to the main looper so the search runnable runs on the UI thread, where it reads the
     * input view.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads the input text when it runs, not when it is scheduled, so only the text after the last
     * keystroke is searched. Any exception is logged and the search is skipped.
     */
    private val searchRunnable = Runnable {
        try {
            revampEventTracker.trackSearchbar()
            val currentText = binding.searchAndFilter.searchInput.text.toString().trimmed()
            viewModel.onViewEvent(MitraVm.ViewEvent.OnSearch(currentText))
        } catch (e: Exception) {
            Timber.e("Search Exception Mitra. ${e.printStackTrace()}")
        }
    }

    private fun showList() {
        binding.rvMitra.setVisible()
        binding.emptyList.root.setGone()
    }

    // Debounce: the search runs 500 ms after the last text change
    private fun scheduleSearch() {
        // Cancelling before reposting restarts the delay. Example: keystrokes at 0, 200 and 400 ms
        // give one search at 900 ms.
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 500)
    }

    private fun showEmptyState() {
        binding.rvMitra.setGone()
        binding.emptyList.root.setVisible()
        binding.emptyList.message.text = getString(R.string.p)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMitraRevampBinding {
        return FragmentMitraRevampBinding.inflate(inflater, container, false)
    }

    private fun bindListeners() {
        // Reloads through the adapter and hides the swipe spinner at once; binding.loading shows
        // progress instead, driven by the load-state listener.
        binding.swipeRefresh.setOnRefreshListener {
            pagingAdapter.refresh()
            binding.swipeRefresh.isRefreshing = false
        }

        binding.searchAndFilter.searchInput.setOnClickListener {
            pageJourneyTracker.trackMitraJourney(
                PageParam.MITRA,
                ActionParam.CLICK_SEARCH
            )
        }

        binding.searchAndFilter.filterButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()

            pageJourneyTracker.trackMitraJourney(
                PageParam.MITRA,
                ActionParam.CLICK_FILTERS
            )
            revampEventTracker.trackFilter()
            // A new bottom sheet is built on every accepted tap and shown in the child fragment
            // manager.
            FilterMitraMenuBottomSheet().apply {
                show(this@MitraFragment.childFragmentManager, tag)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderResultCount() {
        // Placeholder count of 0 until the first state arrives in observeState.
        binding.title.text = getString(R.string.n, 0)
    }

    private fun observeViewEffects() {
        // An effect is handled only when getContentIfNotHandled returns content; a null wrapper or
        // a null result does nothing.
        viewModel.viewEffect.observe(viewLifecycleOwner) { consumable ->
            consumable?.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is MitraVm.ViewEffect.ShowMessage -> {
                        showToastFromFragment(effect.message)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.title.text = getString(R.string.n, state.totalRecord)
            binding.searchAndFilter.filterButton.setFilterActive(state.hasFilter)
            // submitData suspends, so it runs in a coroutine tied to the view lifecycle; a state
            // without pagingData leaves the list as it is.
            viewLifecycleOwner.lifecycleScope.launch {
                state.pagingData?.let {
                    pagingAdapter.submitData(it)
                }
            }
        }
    }

    private fun setupSearchInput() {
        with(binding.searchAndFilter.searchInput) {
            hint = this@MitraFragment.resources.getString(R.string.a0)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    scheduleSearch()
                }
            })
            // Returns true for every editor action, which consumes it. The search action only
            // hides the keyboard, because searching is already driven by the text watcher.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity?.clearFocusAndHideKeyboard()
                }
                true
            }
        }
    }

    private fun setupRecyclerView() {
        // Created before the context check, so the property is set even when the fragment has no
        // context and the list is never attached.
        pagingAdapter = MitraPagingAdapterV2(fileLoaderHelper, this, urlConverter)
        context?.let {
            binding.rvMitra.layoutManager = LinearLayoutManager(it)
            binding.rvMitra.adapter = pagingAdapter

            pagingAdapter.addLoadStateListener { loadState ->
                val isEmpty = loadState.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0
                binding.loading.visibility = if (loadState.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE

                if (isEmpty) showEmptyState() else showList()

                // Only prepend and append errors from the source and the combined state are
                // collected; a refresh error produces no toast here. The first error found is
                // shown.
                val errorState = listOf(
                    loadState.source.prepend,
                    loadState.source.append,
                    loadState.prepend,
                    loadState.append
                ).filterIsInstance<LoadState.Error>().firstOrNull()

                errorState?.let {
                    showToastFromFragment(it.error.toString())
                }
            }
        }
    }

    override fun onItemClick(item: CandidateMitraDomain, position: Int) {
        openCandidate(item,position)
    }

    /**
     * The adapter must exist before observeState, and the state observer uses it, so
     * setupRecyclerView runs first.
     */
    override fun setupView() {
        renderResultCount()
        bindListeners()
        setupRecyclerView()
        setupSearchInput()
        observeState()
        observeViewEffects()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending debounced search so it does not run after the fragment is destroyed.
        handler.removeCallbacks(searchRunnable)
    }

    fun openCandidate(data: CandidateMitraDomain, position: Int){

        // Same one-second window and timestamp as the filter button.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()

        pageJourneyTracker.trackMitraJourney(
            PageParam.MITRA,
            ActionParam.CLICK_MITRA_ITEM
        )

        revampEventTracker.trackBorrowerClick()

        // With no context, the tap is tracked but nothing opens.
        context?.let {
            startActivity(
                navigationContract.createTaskIntent(
                    it,
                    data.customerNumber,
                    data.loanId,
                    data.productType.toString()
                )
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the color is restored after another screen changes the status
        // bar.
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.i
        )
    }
}
