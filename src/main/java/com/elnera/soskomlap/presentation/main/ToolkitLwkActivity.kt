/*
 * Hosts a paged image walkthrough in a ViewPager2 with swiping turned off, so only the two buttons
 * change pages. Clicks are sent to the view model as events. The activity observes the state's
 * currentIndex to move the pager, hide or show the back button, switch the forward label to Finish
 * on the last page, and update an "n/total" title. A FinishScreen effect closes the activity.
 */
package com.elnera.soskomlap.presentation.main

import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.soskomlap.R
import com.elnera.soskomlap.databinding.ActivityToolkitLwkBinding
import com.elnera.soskomlap.presentation.main.ToolkitLwkViewModel.ViewEffect
import com.elnera.soskomlap.presentation.main.ToolkitLwkViewModel.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ToolkitLwkActivity : BaseActivity<ActivityToolkitLwkBinding>() {

    //region Private Variables
    private val viewModel: ToolkitLwkViewModel by viewModel()
    private val pagerAdapter = ToolkitLwkPagerAdapter()
    //endregion

    //region Private Functions
    private fun setupToolbar() {
        binding.apply {
            setSupportActionBar(lwkToolbar)
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupViewPager() {
        binding.apply {
            // Sets "1/17" before the first state arrives; the total comes from the pager adapter's
            // image count.
            lwkTvMainTitle.text = String.format("1/${pagerAdapter.itemCount}")
            viewPager.adapter = pagerAdapter
            // With swiping disabled, the visible page can only change through setCurrentItem in
            // the observer, which keeps it equal to the view model's index.
            viewPager.isUserInputEnabled = false
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // btnTabLwk moves forward (Next, or Finish on the last page); btnTabSkmlp moves
            // back.
            btnTabLwk.setOnClickListener {
                viewModel.handleEvent(ViewEvent.OnNextButtonClicked)
            }
            btnTabSkmlp.setOnClickListener {
                viewModel.handleEvent(ViewEvent.OnPreviousButtonClicked)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state ->
            binding.apply {
                // Hiding the back button on page 0 is the only guard that keeps previousPage from
                // producing a negative index.
                btnTabSkmlp.setVisibleOrGone(state.currentIndex > 0)
                viewPager.setCurrentItem(state.currentIndex, true)
                // 16 is the index of the last toolkit page
                btnTabLwk.text = getString(
                    if (state.currentIndex >= 16)
                        R.string.toolkit_finish
                    else
                        R.string.toolkit_next
                )
                // Index 4 shows "5/17".
                lwkTvMainTitle.text = String.format("${state.currentIndex + 1}/${pagerAdapter.itemCount}")
            }
        }

        viewModel.viewEffect.observe(this) {
            // A null result means the effect was already consumed, so the observer returns without
            // acting.
            when (it.getContentIfNotHandled() ?: return@observe) {
                ViewEffect.FinishScreen -> finish()
            }
        }
    }
    //endregion

    //region Override Onclick Functions
    override fun onSupportNavigateUp(): Boolean = onBackPressed().let { true }
    //endregion

    //region Override Functions
    override fun getViewBinding(): ActivityToolkitLwkBinding =
        ActivityToolkitLwkBinding.inflate(layoutInflater)

    /**
     * The adapter is attached in setupViewPager before observeViewModel, so the first state's
     * setCurrentItem has pages to move to.
     */
    override fun setupView() {
        setupToolbar()
        setupViewPager()
        setupClickListeners()
        observeViewModel()
    }
    //endregion

}
