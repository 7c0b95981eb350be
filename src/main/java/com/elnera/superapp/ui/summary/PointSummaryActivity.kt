/*
 * Shows a point summary list for a branch. setupView reads branchId from the intent, dispatches
 * OnSetupViewStarted to the view model, and then wires the toolbar, the recycler and the
 * observers. Each state from stateLiveData drives the loading view, the count text and the adapter
 * list, and each one-shot effect from viewEffect shows a toast. Item clicks and the up button only
 * report tracking events. The companion functions take the activity as a parameter so they can
 * reach its private binding, adapter and tracker.
 */
package com.elnera.superapp.ui.summary

import com.elnera.common.base.IdentifiableDiffCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker.ActionParam.KLIK_ITEM_RINGKASAN_POIN
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker.ActionParam.KLIK_TOMBOl_KEMBALI
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker.PageParam
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.SingleEvent
import com.elnera.superapp.databinding.ActivityPointSummaryBinding
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.summary.PointSummaryViewModel.ViewEffect
import com.elnera.superapp.ui.summary.PointSummaryViewModel.ViewState
import com.newrelic.agent.android.instrumentation.Instrumented

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class PointSummaryActivity : BaseActivity<ActivityPointSummaryBinding>() {

    private val viewModel by viewModel<PointSummaryViewModel>()
    /**
     * Lazy, so the adapter is built on first access in setupRecyclerView, and its click callback
     * holds this activity.
     */
    private val adapter: PointSummaryAdapter by lazy { createAdapter(this) }
    private val tracker: HomePageJourneyEventTracker by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    override fun getViewBinding(): ActivityPointSummaryBinding =
        ActivityPointSummaryBinding.inflate(layoutInflater)

    /**
     * The tracking event is sent before back handling runs, and returning true marks the up action
     * as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        tracker.trackHomePageJourney(PageParam.RINGKASAN_POIN, KLIK_TOMBOl_KEMBALI)
        onBackPressed()
        return true
    }

    override fun setupView() {
        // A missing extra yields 0, and that value is still dispatched as the branch id.
        val branchId = intent.getIntExtra("branchId", 0)
        // The load request is sent before observeViewModel runs, so results come through the
        // observers registered afterwards.
        viewModel.dispatchEvent(
            PointSummaryViewModel.ViewEvent.OnSetupViewStarted(branchId)
        )
        setupActionBar()
        setupRecyclerView()
        observeViewModel()
    }


    private fun setupActionBar() = with(binding as ActivityPointSummaryBinding) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }


    private fun PointSummaryActivity.setupRecyclerView() = with(binding as ActivityPointSummaryBinding) {
        contentRecycler.layoutManager = LinearLayoutManager(this@setupRecyclerView)
        contentRecycler.adapter = adapter
    }

    private fun observeViewModel() = with(viewModel) {
        // The activity is the lifecycle owner, so both observers are tied to this screen's
        // lifecycle.
        stateLiveData.observe(this@PointSummaryActivity) { renderState(this@PointSummaryActivity, it) }
        viewEffect.observe(this@PointSummaryActivity) { handleViewEffect(this@PointSummaryActivity, it) }
    }

    companion object {

        private fun createAdapter(
            activity: PointSummaryActivity
        ): PointSummaryAdapter {
            return PointSummaryAdapter {
                // The clicked item is not passed on, so every click logs the same tracking action.
                onSummaryItemClick(activity)
            }
        }

        private fun onSummaryItemClick(activity: PointSummaryActivity) {
            activity.tracker.trackHomePageJourney(
                PageParam.RINGKASAN_POIN,
                KLIK_ITEM_RINGKASAN_POIN
            )
        }

        private fun renderState(
            activity: PointSummaryActivity,
            viewState: ViewState?,
        ) {
            // A null state is ignored, which leaves the current views unchanged.
            viewState ?: return
            with(viewState) {
            with(activity.binding as ActivityPointSummaryBinding) {
                // When data is null, the count argument is null too.
                countText.text = activity.getString(R.string.officer_count, data?.size)
                // Loading and count visibility are opposites, so only one of them shows at a time.
                loadingBinding.root.isVisible = isLoading
                countText.isVisible = !isLoading
            }

            // toMutableList copies the data into a new list typed as IdentifiableDiffCallback
            // before it is handed to the adapter.
            activity.adapter.submitList(data?.toMutableList<IdentifiableDiffCallback>())
            }
        }

        /**
         * The effect is acted on only when getContentIfNotHandled returns a non-null value, and a
         * null wrapper does nothing.
         */
        private fun handleViewEffect(
            activity: PointSummaryActivity,
            viewEffect: SingleEvent<ViewEffect>?,
        ) = viewEffect?.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is ViewEffect.ShowErrorMessage -> {
                    // The effect's errorMessage is shown as a toast.
                    activity.showToastFromActivity(effect.errorMessage)
                }
            }
        }
    }
}
