/*
 * Shows the list of mitra for one majelis, whose id and title come from intent extras. Setup sends
 * Init to MitraByMajelisVm, then wires the list, listeners and search bar before observing the
 * view model. The view model speaks back on two channels: stateLiveData only drives the
 * pull-to-refresh spinner, while one-shot ViewEffects fill, replace or clear the adapter and
 * switch the empty state. Reaching the bottom of the scroll view asks for the next page, typing is
 * debounced into OnSearch events, and tapping a row logs analytics and opens
 * DetailMitraRevampActivity.
 */
package com.elnera.borrowerGroup.presentation.majelis.mitra

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.ActionParam
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.PageParam
import com.elnera.borrowerGroup.databinding.ActivityMitraByMajelisBinding
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.presentation.mitra.MitraAdapter
import com.elnera.borrowerGroup.presentation.mitra.detail.DetailMitraRevampActivity
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.hideKeyboard
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.extensions.showToast
import com.elnera.common.extensions.orZero
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.sanitize
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.SingleEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class MitraByMajelisActivity :
    BaseActivity<ActivityMitraByMajelisBinding>(), MitraAdapter.OnItemClickListener {

    private val viewModel: MitraByMajelisVm by viewModel()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    /**
     * Lazy, so the adapter is built on first use, after Koin can supply fileLoaderHelper; this
     * activity is passed in as its click listener.
     */
    private val adapter: MitraAdapter by lazy {
        MitraAdapter(
            fileLoaderHelper,
            this
        )
    }
    private val analyticsTracker: MitraPageJourneyEventTracker by inject()
    /**
     * Bound to the main looper, so the debounced search runs on the UI thread and can read the
     * search field directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val searchRunnable = Runnable { performSearch() }

    override fun getViewBinding(): ActivityMitraByMajelisBinding {
        return ActivityMitraByMajelisBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Drops any pending search so performSearch cannot run and send an event after the
        // activity is destroyed.
        handler.removeCallbacks(searchRunnable)
        super.onDestroy()
    }

    override fun setupView() {
        // With no extras or no groupId, orZero makes the id 0, and Init is still sent.
        val groupId = intent.extras?.getInt(GROUP_ID).orZero()

        viewModel.onEvent(MitraByMajelisVm.ViewEvent.Init(groupId = groupId))

        setupRecyclerView()
        setupListeners()
        setupSearchBar()

        observeViewState()
        observeViewEffects()
    }

    private fun setupRecyclerView() {
        // Falls back to "-" as the toolbar title when no group name is passed.
        val groupName = intent.extras?.getString(GROUP_NAME).valueOrDefault("-")
        binding.appbar.titleText.text = groupName
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun setupListeners() {
        with(binding) {
            swipeRefresh.setOnRefreshListener { onRefresh() }
            scrollView.viewTreeObserver.addOnScrollChangedListener { onScrollChanged() }
            appbar.icon.setOnClickListener { onBackClick() }
        }
    }

    private fun onRefresh() {
        viewModel.onEvent(MitraByMajelisVm.ViewEvent.OnRefresh)
    }

    private fun scrollListDown() {
        binding.scrollView.fullScroll(130)
    }

    private fun onScrollChanged() = with(binding) {
        this@MitraByMajelisActivity.hideKeyboard()
        // Reached the bottom of the scroll content: request the next page
        val diff = (scrollView.getChildAt(0).bottom - (scrollView.height + scrollView.scrollY))
        if (diff <= 0) {
            loadMoreIfNeeded()
            // Posted so the scroll to the end runs after this scroll-change callback returns, not
            // from inside it.
            scrollView.post { scrollListDown() }
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun setupSearchBar() = with(binding) {
        // Both listeners call scheduleSearch. A double call for one keystroke still sends one
        // search, because each call cancels the pending runnable first.
        searchField.setOnTextChangedListener { scheduleSearch() }
        searchField.observeTextChanges(this@MitraByMajelisActivity) { scheduleSearch() }
        searchField.setOnSearchActionListener { hideKeyboard() }
        searchField.setOnClickListener { onSearchClick() }
    }

    // Debounces search input so the query is sent only after typing pauses
    private fun scheduleSearch() {
        handler.removeCallbacks(searchRunnable)
        // Example: keystrokes at 0, 200 and 400 ms give a single search at 900 ms.
        handler.postDelayed(searchRunnable, 500L)
    }

    private fun performSearch() {
        // Read when the delay expires, so only the latest text is sent.
        val searchQuery = binding.searchField.editText.text.toString().sanitize()
        viewModel.onEvent(MitraByMajelisVm.ViewEvent.OnSearch(search = searchQuery))
    }

    private fun onSearchClick() {
        analyticsTracker.trackMitraJourney(
            page = PageParam.DAFTAR_MITRA_MAJELIS_NORMAL,
            action = ActionParam.CLICK_SEARCH
        )
    }

    private fun loadMoreIfNeeded() {
        val viewState = viewModel.state
        // Example: currentPage 2 and lastPage 3 shows the loader and sends OnLoadMore. With 3 and
        // 3 the loader is hidden and nothing is requested.
        val isLoadMore = viewState.currentPage < viewState.lastPage
        if (isLoadMore) {
            binding.loadMore.setVisible()
            viewModel.onEvent(MitraByMajelisVm.ViewEvent.OnLoadMore)
        } else binding.loadMore.setGone()
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this, ::renderViewState)
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this, ::handleViewEffect)
    }

    private fun handleViewEffect(event: SingleEvent<MitraByMajelisVm.ViewEffect>?) {
        // An effect is acted on only when getContentIfNotHandled returns content. Otherwise the
        // event is ignored.
        event?.getContentIfNotHandled()?.let {
            when (it) {
                MitraByMajelisVm.ViewEffect.ClearAdapter -> adapter.clear()
                is MitraByMajelisVm.ViewEffect.ShowMessage -> showToast(it.message)
                is MitraByMajelisVm.ViewEffect.SetData -> adapter.setData(it.data)
                is MitraByMajelisVm.ViewEffect.UpdateData -> adapter.update(it.data)
                is MitraByMajelisVm.ViewEffect.ShowEmptyList -> showEmptyList(it.message)
                MitraByMajelisVm.ViewEffect.HideEmptyList -> hideEmptyState()
            }
        }
    }

    private fun showEmptyList(message: String) {
        // Clears the rows so no stale items stay in the adapter behind the empty-state view.
        adapter.clear()
        binding.lnMitra.setGone()
        binding.emptyList.root.setVisible()
        binding.emptyList.message.text = message
    }

    private fun hideEmptyState() {
        binding.lnMitra.setVisible()
        binding.emptyList.root.setGone()
    }

    private fun renderViewState(state: MitraByMajelisVm.ViewState) {
        // The spinner shows only while page 1 loads. Example: isLoading true with pageRequest 2
        // leaves it off, and the loadMore view covers later pages.
        binding.swipeRefresh.isRefreshing = state.isLoading && state.pageRequest == 1
    }

    override fun onItemClick(data: CandidateMitraDomain) {
        analyticsTracker.trackMitraJourney(
            page = PageParam.DAFTAR_MITRA_MAJELIS_NORMAL,
            action = ActionParam.CLICK_MITRA_ITEM
        )

        // Passes the tapped row's loan, product, customer and eligibility values under the key
        // strings in the companion object.
        Intent(this, DetailMitraRevampActivity::class.java).apply {
            putExtra(EXTRA_LOAN_ID, data.loanId)
            putExtra(EXTRA_PRODUCT_TYPE, data.productType)
            putExtra(EXTRA_CUSTOMER_NUMBER, data.customerNumber)
            putExtra(EXTRA_ELIGIBLE_NEXT_LOAN, data.isEligibleNextLoan)
        }.let {
            startActivity(it)
        }
    }

    /**
     * Key strings for the extras this activity reads and the ones it passes to the detail screen.
     */
    private companion object {
        private const val GROUP_ID = "groupId"
        private const val GROUP_NAME = "groupName"
        private const val EXTRA_LOAN_ID = "loanId"
        private const val EXTRA_PRODUCT_TYPE = "productType"
        private const val EXTRA_CUSTOMER_NUMBER = "customerNumber"
        private const val EXTRA_ELIGIBLE_NEXT_LOAN = "isEligibleNextLoan"
    }
}
