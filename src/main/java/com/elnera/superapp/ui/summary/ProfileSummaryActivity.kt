/*
 * Shows a profile summary screen: setup asks the view model to start, then the screen observes its
 * state and one-shot effects. State only toggles the loading bar, while a ShowSummary effect fills
 * the header, the branch and personal progress views, and hands the agent list to
 * ProfileSummaryAdapter; an error effect shows a toast. The adapter is lateinit and is used when a
 * summary is shown, so setupRecyclerView has to run before observeState starts delivering effects.
 */
package com.elnera.superapp.ui.summary

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.percentage
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.superapp.databinding.ActivityProfileSummaryBinding
import com.elnera.superapp.domain.model.ProfileSummaryDomain
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.summary.ProfileSummaryViewModel.ViewEffect
import com.elnera.superapp.ui.summary.ProfileSummaryViewModel.ViewEffect.ShowErrorMessage
import com.elnera.superapp.ui.summary.ProfileSummaryViewModel.ViewEffect.ShowSummary
import com.elnera.superapp.ui.summary.ProfileSummaryViewModel.ViewEvent
import com.elnera.superapp.ui.summary.ProfileSummaryViewModel.ViewState
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

@Instrumented
class ProfileSummaryActivity : BaseActivity<ActivityProfileSummaryBinding>() {

    private val viewModel: ProfileSummaryViewModel by viewModel()
    private lateinit var adapter: ProfileSummaryAdapter

    override fun getViewBinding(): ActivityProfileSummaryBinding = ActivityProfileSummaryBinding.inflate(layoutInflater)

    override fun setupView() {
        // The start event is sent before the toolbar, list and observers exist, so any result
        // reaches the screen only through the observers registered last.
        viewModel.handleEvent(ViewEvent.OnSetupViewStarted)
        setupToolbar()
        setupRecyclerView()
        observeState()
    }

    /**
     * Maps a percentage to a colour in bands: 76–100 green, 51–75 yellow, 26–50 light orange, 1–25
     * red, and anything else (0, negative or above 100) black. For example, 60 falls in 51..75 and
     * gives yellow.
     */
    private fun getProgressColor(progress: Int): Int {
        return when (progress) {
            in 76..100 -> ContextCompat.getColor(this, R.color.colorGreen02)
            in 51..75 -> ContextCompat.getColor(this, R.color.yellow)
            in 26..50 -> ContextCompat.getColor(this, R.color.light_orange)
            in 1..25 -> ContextCompat.getColor(this, R.color.colorRed01)
            else -> ContextCompat.getColor(this, R.color.colorBlack06)
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this, {
            renderState(it)
        })
        viewModel.viewEffect.observe(this, {
            handleViewEffect(it)
        })
    }

    private fun renderState(state: ViewState?) {
        // A null state is ignored; only the loading flag is rendered.
        state?.let {
            binding.pbLoading.setVisibleOrGone(state.isLoading)
        }
    }

    private fun handleViewEffect(event: SingleEvent<ViewEffect>?) {
        // The effect is unwrapped with getContentIfNotHandled, and a null result skips all
        // handling.
        event?.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is ShowSummary -> {
                    showSummary(effect.data)
                }
                is ShowErrorMessage -> {
                    showToastFromActivity(effect.errorMessage)
                }
            }
        }
    }

    private fun updateProgress(data: ProfileSummaryDomain) {

        // Progress is null when completedTask is null, and then none of the personal progress
        // views are touched. totalTask is converted with toIntOrZero before it is passed in.
        val progress = data.completedTask?.percentage(data.totalTask.toIntOrZero())

        progress?.let {
            val color = getProgressColor(it)
            // Only at exactly 100 is the text swapped for the check icon; the text is still
            // assigned below, so it holds the counts even while hidden.
            if (it == 100) {
                binding.tvPercentageScore.setGone()
                binding.imgCheck.setVisible()
            }
            binding.pbCompletionRate.setIndicatorColor(color)
            binding.tvPercentageScore.setTextColor(color)
            binding.pbCompletionRate.progress = it
            // The label shows the raw counts, for example "3/4", not the percentage used for the
            // bar and colour.
            binding.tvPercentageScore.text = "${data.completedTask}/${data.totalTask}"
        }
    }

    private fun showSummary(data: ProfileSummaryDomain) {
        // The task-left text is used only when the converted count is above zero; zero or less
        // shows the all-completed text.
        val taskLeft = if (data.uncompletedTask.toIntOrZero() > 0) {
            getString(R.string.txt_task_left, data.uncompletedTask)
        } else {
            getString(R.string.txt_all_task_completed)
        }

        binding.apply {
            tvGroupName.text = data.branchName
            // The date is today's date when the summary is shown, not a value from the data.
            tvDate.text = DisplayHelper.formatLongDate(LocalDate.now())
            tvCompleted.text = getString(
                R.string.txt_completion_rate,
                data.completedTaskBranch,
                data.totalTaskBranch
            )
            // Max is set before progress because a ProgressBar clamps progress to its current max.
            // For example, with a total of 10 and 4 completed, the bar is 40% full.
            progressBar.max = data.totalTaskBranch.toIntOrZero()
            progressBar.progress = data.completedTaskBranch.toIntOrZero()
            tvCompletionRate.text = data.taskCompletionBranch
            tvInitials.text = DisplayHelper.uppercaseWords(data.name, 2)
            tvName.text = DisplayHelper.capitalizeWords(data.name)
            tvTaskLeft.text = taskLeft
        }
        updateProgress(data)

        // A null agent list leaves the adapter's previous rows in place.
        adapter.setItems(data.agents)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupRecyclerView() {
        binding.rvBp.layoutManager = LinearLayoutManager(this)
        // Stable ids come from the adapter's getItemId, which returns the position.
        adapter = ProfileSummaryAdapter().apply {
            setHasStableIds(true)
        }
        binding.rvBp.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
