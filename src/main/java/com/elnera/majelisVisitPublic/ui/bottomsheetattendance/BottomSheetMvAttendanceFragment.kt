/*
 * Shows a bottom sheet where a participant's attendance is recorded, alongside their details, bill
 * lines and payment channel. setupView sends an Init event with the taskId and participantId
 * arguments to the view model, then sets up the list, the observers and the buttons. renderState
 * draws each state from stateLiveData: it fills the client header, passes the bill info to the
 * list adapter and styles the payment button. Present and Absent taps send a presence change to
 * the view model, and a DismissDrawer effect coming back closes the sheet.
 */
package com.elnera.majelisVisitPublic.ui.bottomsheetattendance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.orZero
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.elnera.majelisVisitPublic.databinding.FragmentBottomSheetMvAttendanceBinding
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDetailDomain
import com.elnera.majelisVisitPublic.helper.MvEventTracker
import com.elnera.superapppublic.data.local.enums.ProductType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetMvAttendanceFragment :
    BaseBottomSheetDialog<FragmentBottomSheetMvAttendanceBinding>() {

    /**
     * Built lazily on first access in setupRecyclerView, so every later renderState submits to
     * this same instance.
     */
    private val adapter: BottomSheetMvAttendanceAdapter by lazy { createAdapter() }

    private fun createAdapter() = BottomSheetMvAttendanceAdapter()
    private val eventTracker: MvEventTracker by inject()

    private val viewModel: BottomSheetMvAttendanceViewModel by viewModel()
    private val navigationContract: SuperAppNavigationContract by inject()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomSheetMvAttendanceBinding =
        FragmentBottomSheetMvAttendanceBinding.inflate(
            inflater,
            container,
            false
        )

    override fun setupView() {
        // Init is sent before the observers are attached. Because LiveData hands its latest value
        // to a new observer, a state produced by Init is still rendered.
        viewModel.onEvent(
            BottomSheetMvAttendanceViewModel.ViewEvent.Init(
                taskId = arguments?.getInt("taskId").orZero(),
                participantId = arguments?.getInt("participantId").orZero(),
            )
        )
        setupRecyclerView()
        observeViewModel()
        setupClickListeners()
    }

    private fun bindAttendanceDetail(domain: MvAttendanceDetailDomain) = with(binding) {
        tvbshClientName.text = domain.name
        tvbshCif.text = domain.customerNumber
        // The badge is hidden only when parCount is exactly 0. Its text is set either way, so a
        // count of 3 shows the badge formatted with 3.
        tvPar.setVisibleOrGone(domain.parCount != 0)
        tvPar.text = getString(R.string.format_par_count, domain.parCount)
        tvbshOutstandingAmount.text = DisplayHelper.formatCurrencyFloat(domain.totalLoan)
        imgProfile.apply {
            // A missing photo URL is passed to the loader as an empty string, not skipped.
            val imgUrl = domain.photoUrl ?: ""
            fileLoaderHelper.loadImage(imgUrl, this)
        }
    }

    private fun setupClickListeners() {
        binding.btnbshAbsent.setOnClickListener { onAbsentClicked(this) }
        binding.btnbshPresent.setOnClickListener { onPresentClicked(this) }
        binding.clbshClientInfo.setOnClickListener { openCustomerDetail(this) }
    }

    /**
     * Present and Absent log the same tracker call. The only difference is the boolean passed to
     * OnPresenceChanged.
     */
    private fun onPresentClicked(fragment: BottomSheetMvAttendanceFragment) {
        eventTracker.trackPresenceClicked()
        viewModel.onEvent(
            BottomSheetMvAttendanceViewModel.ViewEvent.OnPresenceChanged(
                true
            )
        )
    }

    private fun openCustomerDetail(fragment: BottomSheetMvAttendanceFragment) {
        // Does nothing when the fragment has no context. The customer number is read from the
        // current state, so it is null if no data has been rendered yet. The 0 and the MODAL
        // product type are passed unchanged.
        context?.let {
            startActivity(
                navigationContract.createTaskIntent(
                    it,
                    fragment.viewModel.state.data?.customerNumber,
                    0, ProductType.MODAL.toString()
                )
            )
        }
    }

    private fun onAbsentClicked(fragment: BottomSheetMvAttendanceFragment) {
        eventTracker.trackPresenceClicked()
        viewModel.onEvent(
            BottomSheetMvAttendanceViewModel.ViewEvent.OnPresenceChanged(
                false
            )
        )
    }

    private fun observeViewModel() {
        // State is tied to the view lifecycle, while effects are observed with the fragment itself
        // as the owner.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            renderState(this, it)
        }
        viewModel.viewEffect.observe(this) {
            handleViewEffect(this, it)
        }
    }

    private fun renderState(
        fragment: BottomSheetMvAttendanceFragment,
        state: BottomSheetMvAttendanceViewModel.ViewState
    ) = with(fragment.binding) {
        // With no data, the header keeps its previous values. The adapter still receives a null
        // bill list, and the button falls to the non-wallet branch.
        state.data?.let {
            bindAttendanceDetail(it)
        }
        val billInfo =
            state.data?.metaBill?.billInfo
        adapter.submitList(billInfo)

        // Only AMARTHA_WALLET gets the wallet styling. Any other channel, or a null one, gets the
        // non-wallet text, background, icon and colour.
        if (state.data?.paymentChannel == PaymentChannel.AMARTHA_WALLET) {
            btnShowActionChoice.text = getString(R.string.text_payment_wallet)
            // The drawables and colour need a context, so if the fragment is detached only the
            // text changes.
            context?.let {
                btnShowActionChoice.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_payment_wallet
                )
                btnShowActionChoice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(it, R.drawable.ic_payment_wallet),
                    null,
                    null,
                    null
                )
                btnShowActionChoice.setTextColor(ContextCompat.getColor(it, R.color.color_payment_wallet))
            }
        } else {
            btnShowActionChoice.text = getString(R.string.text_payment_non_wallet)
            context?.let {
                btnShowActionChoice.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_payment_non_wallet
                )
                btnShowActionChoice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(it, R.drawable.ic_payment_non_wallet),
                    null,
                    null,
                    null
                )
                btnShowActionChoice.setTextColor(ContextCompat.getColor(it, R.color.color_payment_non_wallet))
            }
        }
    }

    private fun handleViewEffect(
        fragment: BottomSheetMvAttendanceFragment,
        event: SingleEvent<BottomSheetMvAttendanceViewModel.ViewEffect>
    ) {
        // The effect is acted on only when getContentIfNotHandled returns it. A null result does
        // nothing.
        event.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                BottomSheetMvAttendanceViewModel.ViewEffect.DismissDrawer -> {
                    fragment.dismiss()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // If no context is available, the list gets neither a layout manager nor the adapter.
        context?.let {
            binding.rvDetailAttendance.layoutManager = LinearLayoutManager(it)
            binding.rvDetailAttendance.adapter = adapter
        }
    }
}
