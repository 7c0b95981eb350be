/*
 * Shows the summary of one visit task, chosen by the "taskId" intent extra, and passes user
 * actions to MajelisVisitSummaryViewModel as ViewEvents. setupView sends Init before subscribing
 * to state and effects or wiring the buttons, so the view model has the task id before any click
 * or refresh reaches it. State updates fill the summary fields and drive the refresh spinner. The
 * FinishActivity effect closes the screen with RESULT_OK. Saving records two tracking events and
 * then sends the current location with the save event.
 */
package com.elnera.majelisVisitPublic.ui.summary

import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.majelisVisitPublic.databinding.ActivityMajelisVisitSummaryBinding
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.majelisVisitPublic.helper.MvEventTracker
import com.elnera.majelisVisitPublic.ui.summary.viewmodel.MajelisVisitSummaryViewModel
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MajelisVisitSummaryActivity : BaseLocationV2Activity<ActivityMajelisVisitSummaryBinding>() {
    private val eventTracker: MvEventTracker by inject()
    private val viewModel: MajelisVisitSummaryViewModel by viewModel()
    private val repaymentTracker: ModalRepaymentTracker by inject()

    override fun getViewBinding() = ActivityMajelisVisitSummaryBinding.inflate(layoutInflater)

    override fun setupView() {
        // A missing extras bundle or key becomes 0 through toIntOrZero, so Init(0) is sent instead
        // of the screen failing.
        val taskId = intent.extras?.getInt("taskId").toIntOrZero()
        viewModel.handleEvent(MajelisVisitSummaryViewModel.ViewEvent.Init(taskId))
        observeViewModel()
        setupClickListeners()
        setupRefreshListener()
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state ->
            renderState(state)
        }
        viewModel.viewEffect.observe(this) { handleViewEffect(it) }
    }

    private fun renderState(state: MajelisVisitSummaryViewModel.ViewState) {
        // A null summary leaves the text from the last summary in place; only the spinner follows
        // every state.
        state.summary?.let { showSummary(it) }
        binding.swipeRefresh.isRefreshing = state.isLoading
    }

    private fun handleViewEffect(event: SingleEvent<MajelisVisitSummaryViewModel.ViewEffect>) {
        // An effect whose content was already taken yields null here, so it is not acted on again.
        event.getContentIfNotHandled()?.let {
            when (it) {
                MajelisVisitSummaryViewModel.ViewEffect.FinishActivity -> finishWithResult()
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnSave.setOnClickListener {
            eventTracker.trackTaskSaved()
            // The task id is read again from the intent with the same fallback to 0, so it matches
            // the id passed to Init.
            repaymentTracker.trackVisitDetailTagihan(
                viewModel.state.user,
                taskId = intent.extras?.getInt("taskId").toIntOrZero()
            )
            // The location is requested at click time, not when the screen opens.
            viewModel.handleEvent(MajelisVisitSummaryViewModel.ViewEvent.OnButtonSaveClicked(getCurrentLocation()))
        }
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.handleEvent(MajelisVisitSummaryViewModel.ViewEvent.OnRefresh)
        }
    }

    private fun finishWithResult() {
        // The result is set before finish() so the calling screen receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    // Falls back to (0, 0) when no location has been delivered.
    private fun getCurrentLocation(): LocationData {
        var result: LocationData = LocationData(0.0, 0.0)
        try {
            // Only a non-null location overwrites result. A null location, the failure callback or
            // a thrown exception just records a tracking event and keeps the fallback.
            LocationHelper.requestCurrentLocation(this, { location ->
                if (location != null) {
                    eventTracker.trackLocationResult(true, "")
                    result = LocationData(location.latitude, location.longitude)
                } else {
                    eventTracker.trackLocationResult(false, "Location null")
                }
            }, {
                eventTracker.trackLocationResult(false, it.message ?: "Failure Get Location")
            })
        } catch (e: Exception) {
            eventTracker.trackLocationResult(false, e.message ?: "")
        }
        return result
    }

    private fun showSummary(data: MvSummaryDomain) {
        binding.apply {
            tvGroupName.text = data.groupName
            tvBranchName.text = data.branchName
            tvDateTime.text = data.dateTime
            tvAgentName.text = data.agentName
            // Only the paid-loan total is formatted as currency. The other fields are shown as the
            // domain model gives them.
            tvTotalPaidLoan.text = DisplayHelper.formatCurrencyFloat(data.totalPaidLoan)
        }
    }
}
