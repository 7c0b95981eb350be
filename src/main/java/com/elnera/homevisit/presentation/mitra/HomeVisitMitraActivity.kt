/*
 * Shows a searchable, paged, filterable list of mitra candidates. User actions go to
 * HomeVisitMitraVm as ViewEvents. The screen renders two streams from it: lasting state from
 * stateLiveData (refresh spinner, total count, look of the filter button) and one-shot ViewEffects
 * that fill or clear the adapter and switch between list and empty layouts. Search typing is
 * debounced through a main-thread Handler. Reaching the bottom of scrollView asks for the next
 * page while currentPage is below lastPage. setupView sends Init first, then wires views,
 * listeners and both observers.
 */
package com.elnera.homevisit.presentation.mitra

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.hideKeyboard
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.utils.UrlConverter
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.ActivityHomeVisitMitraBinding
import com.elnera.homevisit.databinding.BottomSheetErrorBinding
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.homevisit.presentation.create.sheet.SheetDetailMitraBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class HomeVisitMitraActivity : BaseActivity<ActivityHomeVisitMitraBinding>(), HomeVisitMitraAdapter.OnItemClickListener {

    private val viewModel: HomeVisitMitraVm by viewModel()

    private val fileLoaderHelper by inject<AuthenticatedFileLoaderHelper>()

    private val urlConverter by inject<UrlConverter>()

    private val journeyTracker: TaskPageJourneyEventTracker by inject()

    /**
     * Built lazily on first use in initViews, with this activity passed as the adapter's
     * OnItemClickListener so taps come back to onItemClick.
     */
    private val adapter by lazy {
        HomeVisitMitraAdapter(
            fileLoaderHelper, urlConverter, this@HomeVisitMitraActivity
        )
    }

    /**
     * Bound to the main looper so searchRunnable runs on the UI thread, where reading the EditText
     * and calling the view model from the view is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads the text when it fires, not when it was scheduled, so only the query present after the
     * typing pause is sent.
     */
    private val searchRunnable = Runnable {
        val searchQuery = binding.inputEditText.text.toString()
        viewModel.handleEvent(HomeVisitMitraVm.ViewEvent.OnSearch(searchQuery))
    }


    override fun getViewBinding(): ActivityHomeVisitMitraBinding =
        ActivityHomeVisitMitraBinding.inflate(layoutInflater)

    /**
     * Drops any pending search so the runnable cannot reach binding or the view model after the
     * activity is gone.
     */
    override fun onDestroy() {
        handler.removeCallbacks(searchRunnable)
        super.onDestroy()
    }


    override fun setupView() {
        viewModel.handleEvent(HomeVisitMitraVm.ViewEvent.Init)
        initViews()
        bindListeners()
        observeState()
        observeViewEffects()
    }

    private fun initViews() {
        binding.appBar.titleText.text = getString(R.string.home_visit_mitra_title)
        // Starts at 0 until the first state arrives in observeState and replaces it with
        // totalRecord.
        binding.hintText.text = getString(R.string.total_mitra_format, 0)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HomeVisitMitraActivity)
            adapter = this@HomeVisitMitraActivity.adapter
            setHasFixedSize(true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        binding.appBar.icon.setOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.handleEvent(HomeVisitMitraVm.ViewEvent.OnRefresh)
        }

        binding.inputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear icon shows only while there is text; a null sequence gives length
                    // 0 through toIntOrZero and hides it.
                    binding.imageView.visibility = if (s?.length.toIntOrZero() > 0)
                        View.VISIBLE
                    else View.GONE
                }

                override fun afterTextChanged(s: Editable?) {
                    // Reset the handler to prevent too many calls from being made while typing
                    scheduleSearch()
                }
            }
        )

        // Any scroll hides the keyboard. diff is how far the content's bottom lies below the
        // viewport's bottom, e.g. child bottom 2000, height 800, scrollY 1200 gives 0, which
        // counts as reaching the end.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            hideKeyboard()
            with(binding.scrollView) {
                val view = getChildAt(0)
                val diff = (view.bottom - (height + scrollY))
                if (diff <= 0) {
                    updateLoadMore()
                    // Posted so the scroll to the bottom runs after the layout change from showing
                    // the progress bar.
                    post {
                        fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }

        // setText(null) already fires afterTextChanged and schedules a search; the extra
        // scheduleSearch only restarts the same 500 ms wait, so one search with an empty query
        // results.
        binding.imageView.setOnClickListener {
            binding.imageView.setGone()
            binding.inputEditText.setText(null)
            hideKeyboard()
            binding.inputEditText.clearFocus()
            scheduleSearch()
        }

        // Both branches return false, so the keyboard's default action handling still runs; the
        // search itself comes only from the debounce.
        binding.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }

        binding.statusText.setOnClickListener {
            viewModel.handleEvent(HomeVisitMitraVm.ViewEvent.ButtonOnFilterDisabled)
            showFilterSheet()
        }

        // Sends OnFilter with both values null, which is the request used here with no filter
        // values.
        binding.footerText.setOnClickListener {
            viewModel.handleEvent(HomeVisitMitraVm.ViewEvent.OnFilter(null, null))
        }
    }

    /**
     * Each call cancels the pending search and reposts it, e.g. keys typed 200 ms apart produce a
     * single search 500 ms after the last key.
     */
    private fun scheduleSearch() {
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 500L)
    }

    /**
     * Reads the page counters straight from viewModel.state; on the last page it only hides the
     * spinner, so no further request is sent.
     */
    private fun updateLoadMore() {
        if (viewModel.state.currentPage < viewModel.state.lastPage) {
            binding.firstProgressBar.setVisible()
            viewModel.handleEvent(HomeVisitMitraVm.ViewEvent.OnLoadMore)
        } else {
            binding.firstProgressBar.setGone()
        }
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) {
            // getContentIfNotHandled gives null for an effect already consumed, so an effect
            // LiveData delivers again, for example to a new observer, is not applied twice.
            when (val content = it?.getContentIfNotHandled() ?: return@observe) {
                is HomeVisitMitraVm.ViewEffect.SetData -> {
                    // SetData replaces the list, as for the first page or a new search, while
                    // UpdateData below appends a loaded page.
                    adapter.replaceCandidates(content.data)
                }

                is HomeVisitMitraVm.ViewEffect.UpdateData -> {
                    adapter.addCandidates(content.data)
                }

                is HomeVisitMitraVm.ViewEffect.ShowMessage -> {
                    showErrorSheet(content.message)
                }

                is HomeVisitMitraVm.ViewEffect.ShowEmptyList -> {
                    showEmptyData(content.message)
                }

                HomeVisitMitraVm.ViewEffect.ShowEmptyListFilter -> {
                    showEmptyFilterState()
                }

                HomeVisitMitraVm.ViewEffect.HideEmptyList -> {
                    // Undoes both empty states at once, restoring the content area and the
                    // refreshable list.
                    showContent()
                    showRefreshList()
                }

                HomeVisitMitraVm.ViewEffect.ClearAdapter -> {
                    adapter.clearCandidates()
                }
            }
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) {
            // The pull-to-refresh spinner shows only while page 1 loads; later pages show
            // firstProgressBar from updateLoadMore instead.
            binding.refreshLayout.isRefreshing = it.isLoading && it.pageRequest == 1
            binding.hintText.text = getString(R.string.total_mitra_format, it.totalRecord)

            // The button looks active when either the DPD or the PAR filter holds a value; both
            // branches set all four properties so switching back fully restores the other look.
            if (it.filterDPD.isNotNullOrEmpty() || it.filterPAR.isNotNullOrEmpty()) {
                binding.statusText.background = getDrawable(R.drawable.bg_filter_active)
                binding.statusText.setTextAppearance(R.style.FilterButtonTextActive)
                binding.statusText.setTextColor(getColor(R.color.filter_button_text_active))
                binding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_filter_active), null, null, null
                )
            } else {
                binding.statusText.background = null
                binding.statusText.setTextAppearance(R.style.FilterButtonText)
                binding.statusText.setTextColor(getColor(R.color.filter_button_text))
                binding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_filter), null, null, null
                )
            }
        }
    }

    private fun showContent() {
        binding.bottomLayout.setVisible()
        binding.leftLayout.setGone()
    }

    private fun showRefreshList() {
        binding.refreshLayout.setVisible()
        binding.rightLayout.setGone()
    }

    private fun showFilterSheet() {
        BottomSheetFilter().apply {
            show(supportFragmentManager, tag)
        }
    }

    private fun showErrorSheet(
        message: String,
    ) {
        // A new dialog is inflated on each call; Retry sends OnRefresh and then dismisses it.
        val bottomDialog = BottomSheetErrorBinding.inflate(layoutInflater, null, false)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme).apply {
            setContentView(bottomDialog.root)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Clears the background of the sheet's container so the inflated layout's own
            // background shows.
            window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
        }
        bottomDialog.messageText.text = message

        bottomDialog.retryButton.setOnClickListener {
            viewModel.handleEvent(HomeVisitMitraVm.ViewEvent.OnRefresh)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showEmptyData(message: String) {
        // No data: leftLayout with the message takes the place of bottomLayout.
        binding.bottomLayout.setGone()
        binding.leftLayout.setVisible()
        binding.titleText.setText(message)
    }

    private fun showEmptyFilterState() {
        // No result for the filter: rightLayout takes the place of the refreshable list;
        // HideEmptyList reverses both cases.
        binding.refreshLayout.setGone()
        binding.rightLayout.setVisible()
    }

    override fun onItemClick(data: CandidateDomain) {
        // Logs the click before opening the detail sheet, which receives the candidate's loanId
        // under the key "loanId".
        journeyTracker.trackJourney(
            TaskPageJourneyEventTracker.PageParam.HOME_VISIT, TaskPageJourneyEventTracker.ActionParam.KLIK_MITRA
        )
        val filter = SheetDetailMitraBottomSheet()
        val bundle = Bundle().apply {
            putInt("loanId", data.loanId)
        }
        filter.arguments = bundle
        filter.show(supportFragmentManager, filter.tag)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val focused = currentFocus
            if (focused is TextInputEditText) {
                hideKeyboard()
                focused.clearFocus()
            }
        }
        return super.onTouchEvent(event)
    }

}
