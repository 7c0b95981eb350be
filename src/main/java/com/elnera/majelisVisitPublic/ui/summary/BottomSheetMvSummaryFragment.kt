/*
 * Shows a bottom sheet that lists per-customer amounts and a total from a view model, then reports
 * the result to the parent fragment manager under "mvBottomSheetResult". setupView sends Init with
 * the task id, attaches the list and starts observing. Each state updates the loading indicator,
 * list, total and description text. A FinishActivity effect closes the sheet with "success", Back
 * closes it with "failed", and Save logs tracking events, then sends the current location to the
 * view model.
 */
package com.elnera.majelisVisitPublic.ui.summary

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.majelisVisitPublic.databinding.FragmentBottomSheetMvSummaryBinding
import com.elnera.majelisVisitPublic.helper.MvEventTracker
import com.elnera.majelisVisitPublic.ui.summary.adapter.BottomSheetMvSummaryAdapter
import com.elnera.majelisVisitPublic.ui.summary.adapter.BottomSheetMvSummaryAdapterParam
import com.elnera.majelisVisitPublic.ui.summary.viewmodel.BottomSheetMvSummaryViewModel
import com.elnera.majelisVisitPublic.ui.summary.viewmodel.BottomSheetMvSummaryViewModel.ViewEffect
import com.elnera.majelisVisitPublic.ui.summary.viewmodel.BottomSheetMvSummaryViewModel.ViewEvent
import com.elnera.majelisVisitPublic.ui.summary.viewmodel.BottomSheetMvSummaryViewModel.ViewState
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.ui.extention.setHtmlText
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class BottomSheetMvSummaryFragment :
    BaseBottomSheetDialog<FragmentBottomSheetMvSummaryBinding>() {

    /**
     * View model supplied by Koin and scoped to this fragment.
     */
    private val viewModel: BottomSheetMvSummaryViewModel by viewModel()

    /**
     * One adapter per fragment instance; setupRecyclerView attaches it to the list.
     */
    private val adapter = BottomSheetMvSummaryAdapter()

    private val mvEventTracker: MvEventTracker by inject()
    private val modalRepaymentTracker: ModalRepaymentTracker by inject()
    private val cashHandlingTracker: CashHandlingEventTracker by inject()

    /**
     * Starts a location request and returns whatever resultData holds when requestCurrentLocation
     * returns. It starts at (0.0, 0.0) and changes only if onSuccess has already run with a
     * non-null location.
     */
    private fun fetchLocationData(): LocationData {
        var resultData = LocationData(0.0, 0.0)

        try {
            LocationHelper.requestCurrentLocation(
                context = requireContext(),
                onSuccess = { location ->
                    onLocationReceived(location)?.let {
                        // A null location leaves the (0.0, 0.0) default in place.
                        resultData = it
                    }
                },
                onFailure = { e ->
                    onLocationError(e)
                }
            )
        } catch (ex: Exception) {
            // Covers exceptions thrown during the call itself, including from requireContext;
            // these are tracked as a failed result and the default location is kept.
            mvEventTracker.trackLocationResult(false, ex.message.orEmpty())
        }

        return resultData
    }

    /**
     * Tracks success or failure and maps a non-null location to LocationData; null yields null so
     * the caller keeps its default.
     */
    private fun onLocationReceived(location: Location?): LocationData? {
        return if (location != null) {
            mvEventTracker.trackLocationResult(true, "")
            LocationData(location.latitude, location.longitude)
        } else {
            mvEventTracker.trackLocationResult(false, "Location null")
            null
        }
    }

    private fun onLocationError(exception: Exception) {
        // A fixed message stands in when the exception has none.
        mvEventTracker.trackLocationResult(false, exception.message ?: "Failure Get Location")
    }

    /**
     * Posts the result before dismissing, so the parent can read "value" under the shared key.
     */
    private fun finishWithSuccess() {
        val resultBundle = Bundle().apply {
            putString("value", "success")
        }

        parentFragmentManager.setFragmentResult(
            "mvBottomSheetResult",
            resultBundle
        )

        dismiss()
    }

    /**
     * Same key as finishWithSuccess; only the "value" string differs.
     */
    private fun finishWithFailure() {
        val resultBundle = Bundle().apply {
            putString("value", "failed")
        }

        parentFragmentManager.setFragmentResult(
            "mvBottomSheetResult",
            resultBundle
        )

        dismiss()
    }

    private fun observeViewModel() {
        // Both observers use the fragment as lifecycle owner.
        viewModel.stateLiveData.observe(this, ::renderState)
        viewModel.viewEffect.observe(this, ::handleViewEffect)
    }

    private fun renderState(state: ViewState) {
        binding.loadingIndicator.isVisible = state.isLoading

        // A null summary leaves the list and total unchanged. Rows with a zero amount are dropped:
        // amounts 5000.0, 0.0, 12000.0 give two rows.
        state.summary?.let { summary ->
            adapter.submitList(
                summary.listCustomerTitipBayar
                    .filter { it.titipBayarAmount != 0.0 }
                    .map { data ->
                        BottomSheetMvSummaryAdapterParam(
                            photo = data.customerDomain?.customerPhotoUrl,
                            name = data.customerDomain?.name,
                            amount = data.titipBayarAmount
                        )
                    }
            )

            // The total comes from the summary, not from the filtered rows, so dropped zero rows
            // do not change it.
            binding.tvTotal.text = DisplayHelper.formatCurrency(summary.totalTitipBayar)
        }

        val transferDate = state.lastTransferDate
        // Rewritten on every state, even when the summary is null, with a fixed 23:59 time after
        // the date.
        binding.tvDesc.setHtmlText("Anda perlu transfer sebelum <font color='#000000'><b>$transferDate, 23:59</b></font> supaya mitra tidak telat bayar.")
    }

    private fun handleViewEffect(
        event: SingleEvent<ViewEffect>
    ) {
        // Null content is skipped; only FinishActivity is handled.
        event.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                ViewEffect.FinishActivity -> {
                    finishWithSuccess()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Without a context the list gets no layout manager or adapter.
        context?.let { ctx ->
            binding.rvSummary.layoutManager = LinearLayoutManager(ctx)
            binding.rvSummary.adapter = adapter
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomSheetMvSummaryBinding =
        FragmentBottomSheetMvSummaryBinding.inflate(inflater, container, false)

    override fun setupView() {
        // Bundle.getInt gives 0 for a missing key, and a null arguments bundle yields null before
        // toIntOrZero.
        val taskId = arguments?.getInt("taskId").toIntOrZero()

        // Init is sent before observing, so the first state reaches the UI only when
        // observeViewModel subscribes.
        viewModel.onEvent(ViewEvent.Init(taskId))

        setupRecyclerView()

        observeViewModel()

        binding.btnBack.setOnClickListener { view ->
            cashHandlingTracker.recordRepaymentPresence("Click Back on titip bayar transaction detail", taskId = taskId.toString())
            return@setOnClickListener finishWithFailure()
        }

        binding.btnSave.setOnClickListener { view ->
            cashHandlingTracker.recordRepaymentPresence("Click save on titip bayar transaction detail", taskId = taskId.toString())
            mvEventTracker.trackTaskSaved()
            // Reads the current user from the view model's state at click time.
            modalRepaymentTracker.trackHvAgentLocation(viewModel.state.user,
                taskId = taskId)
            // The location is fetched while building the event, so it holds the value available at
            // that moment.
            viewModel.onEvent(
                ViewEvent.OnButtonSaveClicked(
                    actualLocation = fetchLocationData()
                )
            )
        }
    }
}
