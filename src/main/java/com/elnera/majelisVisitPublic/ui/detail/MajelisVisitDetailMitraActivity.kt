/*
 * Shows one participant's visit detail. Here the user records where the meeting took place and
 * whether cash was entrusted, enters a cash amount per loan, and can open a bottom sheet that
 * lists the bills. setupView sends OnInit to the view model and then observes stateLiveData, so
 * every new ViewState goes through renderState and every one-shot effect goes through
 * handleViewEffect. Input from the two chip groups and from the cash list becomes ViewEvents, and
 * after each one updateButtonsState reads viewModel.state to decide whether Save is enabled.
 * Profile views are filled only while the view model's shouldRefreshUI flag is set, and loadPhoto
 * clears that flag. Most user actions also send a tracking call with participantId and taskId read
 * from the intent extras.
 */
package com.elnera.majelisVisitPublic.ui.detail

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.normalizePhoneNumber
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toFloatOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.utils.applyDpdStyle
import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.elnera.majelisVisitPublic.databinding.ActivityMajelisVisitDetailMitraBinding
import com.elnera.majelisVisitPublic.databinding.BottomSheetRepaymentDetailBinding
import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.elnera.majelisVisitPublic.domain.model.MiniMetaBillDomain
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDetailDomain
import com.elnera.majelisVisitPublic.helper.Debouncer
import com.elnera.majelisVisitPublic.helper.activeBills
import com.elnera.majelisVisitPublic.helper.billAmount
import com.elnera.majelisVisitPublic.helper.billCashAmount
import com.elnera.majelisVisitPublic.helper.metaBillState
import com.elnera.majelisVisitPublic.helper.remainingAmount
import com.elnera.majelisVisitPublic.helper.scheduledAtMillis
import com.elnera.majelisVisitPublic.helper.startOfToday
import com.elnera.majelisVisitPublic.helper.sumBillAmounts
import com.elnera.majelisVisitPublic.ui.detail.MajelisVisitDetailMitraViewModel.MeetingPlace
import com.elnera.majelisVisitPublic.ui.detail.MajelisVisitDetailMitraViewModel.ViewEffect
import com.elnera.majelisVisitPublic.ui.detail.MajelisVisitDetailMitraViewModel.ViewEvent
import com.elnera.majelisVisitPublic.ui.detail.MajelisVisitDetailMitraViewModel.ViewState
import com.elnera.majelisVisitPublic.ui.detail.adapter.MajelisVisitAdapterParam
import com.elnera.majelisVisitPublic.ui.detail.adapter.MajelisVisitDetailAdapter
import com.elnera.majelisVisitPublic.ui.detail.adapter.ModalCashAdapter
import com.elnera.majelisVisitPublic.ui.detail.adapter.ModalCashAdapterItem
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.ui.component.label.FunDsLabel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.newrelic.agent.android.instrumentation.Instrumented

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class MajelisVisitDetailMitraActivity : BaseActivity<ActivityMajelisVisitDetailMitraBinding>() {

    /**
     * Resolved through Koin. Its ViewState is read in two ways: from the LiveData stream, and
     * directly through viewModel.state inside click and render handlers.
     */
    private val viewModel: MajelisVisitDetailMitraViewModel
            by viewModel()
    private val repaymentTracker: ModalRepaymentTracker
            by inject()
    private val navigationContract: SuperAppNavigationContract
            by inject()
    /**
     * Reused each time the bill sheet opens; each showBillDetail call replaces its list through
     * submitList.
     */
    private val detailAdapter = MajelisVisitDetailAdapter()

    private val cashAdapter = ModalCashAdapter()

    /**
     * Receives the presence, cash-option and navigation tracking calls. Their ids come from intent
     * extras via getInt, which gives 0 for a missing key. Calling toString on the result of a null
     * extras bundle gives the text "null".
     */
    private val cashTracker: CashHandlingEventTracker
            by inject()

    /**
     * Inflated once on first use and then kept, so every showBillDetail call passes the same root
     * view to setContentView.
     */
    private val repaymentBinding by lazy {
        BottomSheetRepaymentDetailBinding.inflate(layoutInflater)
    }
    /**
     * Built once on first use. setCancelable(true) lets back press and outside touch dismiss the
     * sheet without going through closeBillDetail, so those dismissals send no back-tracking
     * event.
     */
    private val repaymentDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this, com.elnera.common.R.style.BottomSheetDialogTheme).apply {
            setCancelable(true)
        }
    }

    /**
     * Built with 800L. Only the tracking call in onCashAmountChanged goes through it; the view
     * model event and the button refresh run on every change.
     */
    private val debouncer = Debouncer(800L)

    /**
     * Each amount edited in a cash row comes back through amountListener to onCashAmountChanged.
     */
    private fun initCashList() {
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        val recyclerView = binding.rvItems
        cashAdapter.amountListener = { loanCashAmount -> onCashAmountChanged(loanCashAmount) }
        recyclerView.adapter = cashAdapter
    }

    /**
     * The tracking call is debounced, but OnModalCashChanged and updateButtonsState run on every
     * edit. updateButtonsState runs after the event so it can read the entrusted amounts and
     * disableButtonByLoanCashAmount that the event may have changed.
     */
    private fun onCashAmountChanged(loanCashAmount: LoanAmountDomain) {
        debouncer.debounce {
            cashTracker.recordTitipBayarOption(
                "Input Amount",
                intent.extras?.getInt("participantId").toString(),
                intent.extras?.getInt("taskId").toString(),
                loanCashAmount.cashAmount,
                loanCashAmount.loanId.toString()
            )
        }
        viewModel.handleEvent(ViewEvent.OnModalCashChanged(loanCashAmount))
        updateButtonsState()
    }

    /**
     * Runs the four setup steps only while shouldRefreshUI is true. loadPhoto, the third step,
     * asks the view model to clear that flag. Later renders then leave the phone, name, photo and
     * tags untouched until the flag is set again.
     */
    private fun renderProfile(detail: MvAttendanceDetailDomain?) {
        if (viewModel.state.shouldRefreshUI) {
            setupPhoneNumber(detail)
            setupName(detail)
            loadPhoto(detail)
            setupTags()
        }
    }

    /**
     * Called from every renderState that has a non-null detail, so the listener is replaced on
     * each render. The listener is in place before a chip is checked here, so a programmatic
     * change in checked state also runs onMeetingPlaceChecked. That sends a presence tracking call
     * and OnParticipationChanged back to the view model. A null place leaves the chips as they
     * are, while EMPTY clears the group.
     */
    private fun setupMeetingPlace(place: MeetingPlace?) {
        val chips = listOf(binding.chipMeetingGroup, binding.chipMitraHouse, binding.chipNotMeet)
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            onMeetingPlaceChecked(chips, group, checkedIds)
        }
        when (place) {
            MeetingPlace.MEETING_GROUP -> binding.chipMeetingGroup.isChecked = true
            MeetingPlace.MITRA_HOUSE -> binding.chipMitraHouse.isChecked = true
            MeetingPlace.NOT_MEET -> binding.chipNotMeet.isChecked = true
            MeetingPlace.EMPTY -> binding.chipGroup.clearCheck()
            null -> Unit
        }
    }

    private fun onMeetingPlaceChecked(chips: List<Chip>, group: ChipGroup, checkedIds: List<Int>) {
        // reset every chip to the unselected style, then highlight the checked one
        for (i in 0 until group.childCount) {
            val chip = group.getChildAt(i) as? Chip
            if (chip != null) {
                chip.setChipBackgroundColorResource(android.R.color.white)
                val strokeColor = com.elnera.common.R.color.chip_stroke_default
                chip.setChipStrokeColorResource(strokeColor)
                chip.setTextColor(ContextCompat.getColor(chip.context, com.elnera.common.R.color.chip_text_default))
                chip.chipIconTint = ContextCompat.getColorStateList(chip.context, strokeColor)
            }
        }
        // Only the first checked id is used, both for highlighting and for the MeetingPlace
        // mapping below, so the group is handled as single selection.
        val checkedId = checkedIds.firstOrNull()
        if (checkedId != null) {
            val chip = chips.firstOrNull { it.id == checkedId }
            if (chip != null) {
                val color = ContextCompat.getColor(chip.context, com.elnera.common.R.color.chip_selected)
                chip.setTextColor(color)
                chip.chipStrokeColor = ColorStateList.valueOf(color)
                chip.chipIconTint = ColorStateList.valueOf(color)
                chip.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(chip.context, com.elnera.common.R.color.chip_selected_background)
                )
            }
        }
        // An empty selection sends EMPTY with no tracking call. An id that matches none of the
        // three chips also maps to EMPTY without tracking. Example: checking chipMitraHouse
        // records "Rumah Mitra" and sends OnParticipationChanged(MITRA_HOUSE).
        if (checkedIds.isEmpty()) {
            viewModel.handleEvent(ViewEvent.OnParticipationChanged(MeetingPlace.EMPTY))
        } else {
            val place = when (checkedIds.first()) {
                binding.chipMeetingGroup.id -> {
                    cashTracker.recordPresenceDetail(
                        "Kumpulan Majelis",
                        intent.extras?.getInt("participantId").toString(),
                        intent.extras?.getInt("taskId").toString()
                    )
                    MeetingPlace.MEETING_GROUP
                }
                binding.chipMitraHouse.id -> {
                    cashTracker.recordPresenceDetail(
                        "Rumah Mitra",
                        intent.extras?.getInt("participantId").toString(),
                        intent.extras?.getInt("taskId").toString()
                    )
                    MeetingPlace.MITRA_HOUSE
                }
                binding.chipNotMeet.id -> {
                    cashTracker.recordPresenceDetail(
                        "Tidak Bertemu Mitra",
                        intent.extras?.getInt("participantId").toString(),
                        intent.extras?.getInt("taskId").toString()
                    )
                    MeetingPlace.NOT_MEET
                }
                else -> MeetingPlace.EMPTY
            }
            viewModel.handleEvent(ViewEvent.OnParticipationChanged(place))
        }
        // Runs after the event so Save reflects the newly chosen place; EMPTY keeps Save disabled.
        updateButtonsState()
    }

    /**
     * Used when the state holds loans. The bills of every loan are flattened together and filtered
     * to active bills before the label and amounts are derived. A null loans list makes bills
     * null, which falls into the EMPTY/null branch and hides the label.
     */
    private fun renderLoanBills(loans: List<com.elnera.superapppublic.domain.model.LoanDomain>?) {
        val bills = loans?.flatMap { it.bills.orEmpty() }?.activeBills()
        val label = binding.labelBillStatus
        val (textRes, labelColor) = when (bills?.metaBillState()) {
            MetaBillState.PAID -> Pair(
                com.elnera.majelisVisitPublic.R.string.label_paid,
                FunDsLabel.Companion.FunDsLabelColor.GREEN
            )
            MetaBillState.PARTIAL -> Pair(
                com.elnera.majelisVisitPublic.R.string.label_partial,
                FunDsLabel.Companion.FunDsLabelColor.ORANGE
            )
            MetaBillState.NO_PAYMENT -> Pair(
                com.elnera.majelisVisitPublic.R.string.label_no_payment,
                FunDsLabel.Companion.FunDsLabelColor.GREY
            )
            MetaBillState.EMPTY, null -> Pair(null, null)
        }
        if (textRes != null && labelColor != null) {
            label.setVisible()
            label.setText(label.resources.getString(textRes))
            label.labelColor = labelColor
            label.labelType = FunDsLabel.Companion.FunDsLabelType.OUTLINE
        } else {
            label.setGone()
        }
        // The paid amount is the sum of billCashAmount over the active bills. When bills is null,
        // that sum is null and is passed to formatCurrency unchanged.
        binding.tvPaidAmount.text = DisplayHelper.formatCurrency(bills?.sumOf { it.billCashAmount() })
        binding.tvRemainingAmount.setGone()
        // The remaining line appears only when something is still owed and something has already
        // been paid. Example: paid 50000 with 25000 remaining shows the line; paid 0.0 with 75000
        // remaining keeps it hidden, as does anything with nothing remaining.
        if (bills?.remainingAmount().toIntOrZero() > 0) {
            val paidAmount = bills?.sumOf { it.billCashAmount() }
            if (paidAmount != 0.0) {
                binding.tvRemainingAmount.setVisible()
                binding.tvRemainingAmount.text = resources.getString(
                    com.elnera.majelisVisitPublic.R.string.remaining_amount_format,
                    DisplayHelper.formatCurrencyInteger(bills?.remainingAmount().toIntOrZero())
                )
            }
        }
    }

    /**
     * Used when the state has no loans. Status, paid and remaining amounts come from the detail's
     * meta bill summary rather than from individual bills. The status-to-label mapping is the same
     * as in renderLoanBills.
     */
    private fun renderMetaBill(metaBill: MiniMetaBillDomain?) {
        val label = binding.labelBillStatus
        val (textRes, labelColor) = when (metaBill?.getState()) {
            MetaBillState.PAID -> Pair(
                com.elnera.majelisVisitPublic.R.string.label_paid,
                FunDsLabel.Companion.FunDsLabelColor.GREEN
            )
            MetaBillState.PARTIAL -> Pair(
                com.elnera.majelisVisitPublic.R.string.label_partial,
                FunDsLabel.Companion.FunDsLabelColor.ORANGE
            )
            MetaBillState.NO_PAYMENT -> Pair(
                com.elnera.majelisVisitPublic.R.string.label_no_payment,
                FunDsLabel.Companion.FunDsLabelColor.GREY
            )
            MetaBillState.EMPTY, null -> Pair(null, null)
        }
        if (textRes != null && labelColor != null) {
            label.setVisible()
            label.setText(label.resources.getString(textRes))
            label.labelColor = labelColor
            label.labelType = FunDsLabel.Companion.FunDsLabelType.OUTLINE
        } else {
            label.setGone()
        }
        binding.tvPaidAmount.text = DisplayHelper.formatCurrencyFloat(metaBill?.paidAmountValue)
        binding.tvRemainingAmount.setGone()
        // Same gating as renderLoanBills, but on the meta bill's float values: the remaining
        // amount must be above 0f and the paid value must be something other than 0f.
        if (metaBill?.getRemainingAmount().toFloatOrZero() > 0f && metaBill?.paidAmountValue != 0f) {
            binding.tvRemainingAmount.setVisible()
            binding.tvRemainingAmount.text = resources.getString(
                com.elnera.majelisVisitPublic.R.string.remaining_amount_format,
                DisplayHelper.formatCurrencyFloat(metaBill?.getRemainingAmount())
            )
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle. They are registered after OnInit is
     * sent, and LiveData gives a new observer its latest value, so a state set during init still
     * reaches renderState.
     */
    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state -> renderState(state) }
        viewModel.viewEffect.observe(this) { event -> handleViewEffect(event) }
    }

    /**
     * Picks one of two sources for the bill figures: per-loan bills when loans exist, otherwise
     * the detail's meta bill. It then applies the profile, the DPD label, the entrust chips and
     * the meeting place, but only when detail is non-null. Finally it decides whether the entrust
     * card is visible. minimumLoanDPD and shouldRefreshUI are read from viewModel.state, not from
     * the state passed in.
     */
    private fun renderState(state: ViewState) {
        binding.loadingIndicator.isVisible = state.isLoading
        if (state.loans.size.toIntOrZero() > 0) {
            binding.cvEntrust.setVisible()
            // associate keeps the last entry for each loanId. Example: loans with ids 7 and 9 and
            // amounts [{7, 20000}] produce rows (1, loan 7, 20000) and (2, loan 9, 0.0), each
            // carrying minimumLoanDPD, or 0 when that is null.
            val cashAmountByLoanId = state.listLoanAmount?.associate { it.loanId to it.cashAmount } ?: emptyMap()
            cashAdapter.submitList(
                state.loans.mapIndexed { index, loan ->
                    ModalCashAdapterItem(
                        index + 1,
                        loan,
                        cashAmountByLoanId[loan.id] ?: 0.0,
                        viewModel.state.minimumLoanDPD ?: 0
                    )
                }
            )
            // Sums billAmount over each loan's active bills; a loan with null bills adds 0.0.
            binding.tvTotalBill.text = DisplayHelper.formatCurrency(
                state.loans.sumOf { loan ->
                    loan.bills?.activeBills()?.sumOf { it.billAmount().toDouble() } ?: 0.0
                }
            )
            renderLoanBills(state.loans)
        } else {
            binding.tvTotalBill.text =
                DisplayHelper.formatCurrencyFloat(state.data?.metaBill?.scheduledAmountValue)
            renderMetaBill(state.data?.metaBill)
        }
        val detail = state.data
        if (detail != null) {
            renderProfile(detail)
            binding.labelDpd.applyDpdStyle(state.maxDpd)
            // Checking a chip here can fire the chipGroupSecond listener set in setupView. That
            // runs onEntrustCashChecked, which sends OnEntrustCash and a tracking call back. A
            // null entrustCash unchecks both chips.
            when (detail.entrustCash) {
                true -> binding.chip.isChecked = true
                false -> binding.chipSecond.isChecked = true
                null -> {
                    binding.chipSecond.isChecked = false
                    binding.chip.isChecked = false
                }
            }
            setupMeetingPlace(state.meetingPlace)
        }
        // the entrust card only stays visible once the dpd reaches the threshold
        if ((state.maxDpd ?: 0) >= (state.minimumDPD ?: 0) && state.enableCashHandling == true) {
            binding.cvEntrust.setVisible()
            return
        }
        // Reached only when the card is to be hidden. A null maxDpd or minimumDPD counts as 0, so
        // when both are null and cash handling is enabled, the card stays visible. Example: maxDpd
        // 2 against minimumDPD 3 ends up here and undoes the setVisible from the loans branch.
        binding.cvEntrust.setGone()
        if (viewModel.state.shouldRefreshUI) {
            binding.tvLabelTitipBayar.setGone()
            binding.tvTotalTitipBayar.setGone()
        }
    }

    /**
     * Each effect is read once through getContentIfNotHandled; null content falls to the no-op
     * branch. FinishWithResult sets RESULT_OK with participantId and presence as extras before
     * finishing.
     */
    private fun handleViewEffect(event: SingleEvent<ViewEffect>) {
        when (val effect = event.getContentIfNotHandled()) {
            ViewEffect.Finish -> finish()
            is ViewEffect.FinishWithResult -> {
                val resultIntent = Intent()
                resultIntent.putExtra("participantId", effect.participantId)
                resultIntent.putExtra("presence", effect.presence)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            is ViewEffect.ShowMessage -> {
                // A ShowMessage effect without text displays the general error string instead.
                val message = effect.message
                    ?: resources.getString(com.elnera.common.R.string.error_general)
                showToastFromActivity(message)
            }
            null -> Unit
        }
    }

    /**
     * openWhatsapp receives the raw number, not the normalized text shown on screen. When the
     * number is empty, the number and the button are hidden, but the click listener is still set.
     */
    private fun setupPhoneNumber(detail: MvAttendanceDetailDomain?) {
        val phoneNumber = detail?.phoneNumber.orEmpty()
        binding.tvPhoneNumber.isVisible = phoneNumber.isNotEmpty()
        binding.btnWhatsapp.isVisible = phoneNumber.isNotEmpty()
        binding.tvPhoneNumber.text = phoneNumber.normalizePhoneNumber()
        binding.btnWhatsapp.setOnClickListener { openWhatsapp(phoneNumber) }
    }

    /**
     * Any exception from starting the view intent, for example when no app can handle it, becomes
     * a ShowMessage event with no text instead of a crash.
     */
    private fun openWhatsapp(phoneNumber: String) {
        try {
            val whatsappIntent = Intent(Intent.ACTION_VIEW)
            whatsappIntent.data = Uri.parse("https://wa.me/$phoneNumber")
            startActivity(whatsappIntent)
        } catch (e: Exception) {
            viewModel.handleEvent(ViewEvent.ShowMessage())
        }
    }

    /**
     * The click listener captures this detail object, so a newer detail is used only after
     * renderProfile runs again.
     */
    private fun setupName(detail: MvAttendanceDetailDomain?) {
        binding.tvName.text = detail?.name.orEmpty()
        binding.layoutProfile.setOnClickListener { openBorrowerDetail(detail) }
    }

    /**
     * The tracking call is sent even when offline; only the navigation depends on
     * isNetworkAvailable. When offline, the no-connection text is sent as a ShowMessage event. The
     * customer number falls back to an empty string.
     */
    private fun openBorrowerDetail(detail: MvAttendanceDetailDomain?) {
        cashTracker.recordMajelisBorrowerDetail(
            "Click Borrower Detail",
            intent.extras?.getInt("participantId").toString(),
            intent.extras?.getInt("taskId").toString()
        )
        if (isNetworkAvailable()) {
            startActivity(
                navigationContract.createTaskIntent(
                    this,
                    detail?.customerNumber.orEmpty(),
                    0,
                    ProductType.MODAL.toString()
                )
            )
            return
        }
        viewModel.handleEvent(
            ViewEvent.ShowMessage(resources.getString(com.elnera.common.R.string.no_internet_connection))
        )
    }

    /**
     * Loads the avatar resized to 50 by 50, with the ALL disk cache strategy and a placeholder
     * drawable. The closing setShouldRefreshUi(false) call is what makes renderProfile run once,
     * so moving or removing it changes how often the profile is rebuilt.
     */
    private fun loadPhoto(detail: MvAttendanceDetailDomain?) {
        val photoView = binding.ivAvatar
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(50, 50)
        Glide.with(photoView.context)
            .load(detail?.photoUrl.orEmpty())
            .apply(options)
            .placeholder(com.elnera.common.R.drawable.ic_avatar_placeholder)
            .into(photoView)
        viewModel.setShouldRefreshUi(false)
    }

    /**
     * Only a tag exactly equal to "restructured" shows labelRestructure; other tags are ignored.
     * The container is hidden only when it has no child views at all, so children that are
     * themselves gone still keep it visible.
     */
    private fun setupTags() {
        val tags = viewModel.state.data?.tags.orEmpty()
        for (tag in tags) {
            if (tag == "restructured") {
                binding.labelRestructure.setVisible()
            }
        }
        if (binding.containerStatus.childCount == 0) {
            binding.containerStatus.setGone()
            return
        }
        binding.containerStatus.setVisible()
    }

    private fun onEntrustCashChecked(chips: List<Chip>, group: ChipGroup, checkedIds: List<Int>) {
        // reset every chip to the unselected style, then highlight the checked one
        for (i in 0 until group.childCount) {
            val chip = group.getChildAt(i) as? Chip
            if (chip != null) {
                chip.setChipBackgroundColorResource(android.R.color.white)
                val strokeColor = com.elnera.common.R.color.chip_stroke_default
                chip.setChipStrokeColorResource(strokeColor)
                chip.setTextColor(ContextCompat.getColor(chip.context, com.elnera.common.R.color.chip_text_default))
                chip.chipIconTint = ContextCompat.getColorStateList(chip.context, strokeColor)
            }
        }
        val checkedId = checkedIds.firstOrNull()
        if (checkedId != null) {
            val chip = chips.firstOrNull { it.id == checkedId }
            if (chip != null) {
                val color = ContextCompat.getColor(chip.context, com.elnera.common.R.color.chip_selected)
                chip.setTextColor(color)
                chip.chipStrokeColor = ColorStateList.valueOf(color)
                chip.chipIconTint = ColorStateList.valueOf(color)
                chip.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(chip.context, com.elnera.common.R.color.chip_selected_background)
                )
            }
        }
        // Example: checking chipSecond records "Tidak", sends OnEntrustCash(false), and hides the
        // cash list along with the entrusted total. Clearing both chips sends null with no
        // tracking call and hides only the list. Any checked id other than binding.chip counts as
        // the second option.
        if (checkedIds.isEmpty()) {
            viewModel.handleEvent(ViewEvent.OnEntrustCash(null))
            binding.llCashAmount.setGone()
        } else if (checkedIds.first() != binding.chip.id) {
            cashTracker.recordTitipBayarOption(
                "Tidak",
                intent.extras?.getInt("participantId").toString(),
                intent.extras?.getInt("taskId").toString()
            )
            viewModel.handleEvent(ViewEvent.OnEntrustCash(false))
            binding.llCashAmount.setGone()
            binding.tvLabelTitipBayar.setGone()
            binding.tvTotalTitipBayar.setGone()
        } else {
            cashTracker.recordTitipBayarOption(
                "Ya, Mitra Titip Bayar",
                intent.extras?.getInt("participantId").toString(),
                intent.extras?.getInt("taskId").toString()
            )
            viewModel.handleEvent(ViewEvent.OnEntrustCash(true))
            binding.llCashAmount.setVisible()
            binding.tvLabelTitipBayar.setVisible()
            binding.tvTotalTitipBayar.setVisible()
        }
        updateButtonsState()
    }

    /**
     * Back only tracks and finishes, so no result is set for the caller.
     */
    private fun onBackClicked(participantId: Int, taskId: Int) {
        cashTracker.recordMajelisBorrowerDetail("Click Back To Previous Page", participantId.toString(), taskId.toString())
        finish()
    }

    /**
     * Sends OnSave with 0.0. What happens next is decided by the view model; this activity only
     * reacts to the effects in handleViewEffect.
     */
    private fun onSaveClicked(participantId: Int, taskId: Int) {
        cashTracker.recordMajelisBorrowerDetail("Click Simpan", participantId.toString(), taskId.toString())
        viewModel.handleEvent(ViewEvent.OnSave(0.0))
    }

    /**
     * Sends two tracking calls before opening the sheet: one with the ids from the intent, and one
     * with the user and task id held in the view model state.
     */
    private fun onDetailBillClicked(participantId: Int, taskId: Int) {
        cashTracker.recordMajelisBorrowerDetail("Click Detail Tagihan", participantId.toString(), taskId.toString())
        repaymentTracker.trackVisitDetailTagihan(
            viewModel.state.user,
            taskId = viewModel.state.taskId
        )
        showBillDetail()
    }

    /**
     * Forces the sheet to STATE_EXPANDED each time it opens. With loans, each loan becomes a
     * numbered row holding only its due bills. Without loans, the meta bill's billInfo is grouped
     * by loanId instead.
     */
    private fun showBillDetail() {
        repaymentDialog.setContentView(repaymentBinding.root)
        val bottomSheet = repaymentDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val sheetBinding = repaymentBinding
        sheetBinding.rvBill.adapter = detailAdapter
        if (viewModel.state.loans.isNotEmpty()) {
            val today = startOfToday()
            detailAdapter.submitList(
                viewModel.state.loans.mapIndexed { index, loan ->
                    // only bills scheduled up to today are listed
                    val dueBills = loan.bills.orEmpty().filter { bill ->
                        val scheduledAtMillis = bill.scheduledAt?.scheduledAtMillis()
                        // Bills whose scheduledAt or converted millis is null are left out. A bill
                        // whose millis equal startOfToday() is kept; any later value is dropped.
                        scheduledAtMillis != null && scheduledAtMillis <= today
                    }
                    MajelisVisitAdapterParam.MajelisVisitAdapterLoanBillDomainParam(index + 1, dueBills)
                }
            )
            // The total sums sumBillAmounts over each loan's full bill list; a loan with null
            // bills adds 0.0.
            sheetBinding.tvTotalAmount.text = DisplayHelper.formatCurrency(
                viewModel.state.loans.sumOf { it.bills?.sumBillAmounts() ?: 0.0 }
            )
        } else {
            // groupBy keeps loanIds in the order first seen. Example: billInfo with loanIds [3, 5,
            // 3] gives row 1 with both loan 3 bills and row 2 with the loan 5 bill. A null
            // billInfo submits null.
            val billParams = viewModel.state.data?.metaBill?.billInfo
                ?.groupBy { it.loanId }
                ?.toList()
                ?.mapIndexed { index, pair ->
                    MajelisVisitAdapterParam.MajelisVisitAdapterMvBillParam(index + 1, pair.second)
                }
            detailAdapter.submitList(billParams)
            sheetBinding.tvTotalAmount.text = DisplayHelper.formatCurrencyFloat(
                viewModel.state.data?.metaBill?.scheduledAmountValue
            )
        }
        // Set again on every opening, replacing the previous listener.
        repaymentBinding.btnClose.setOnClickListener { closeBillDetail() }
        repaymentDialog.show()
    }

    private fun closeBillDetail() {
        repaymentTracker.trackVisitDetailBack(
            viewModel.state.user,
            taskId = viewModel.state.taskId
        )
        repaymentDialog.dismiss()
    }

    /**
     * Save needs a meeting place other than EMPTY. While the entrust card is visible, it also
     * needs an entrust answer, and a yes answer also needs disableButtonByLoanCashAmount to be
     * false. Example: MITRA_HOUSE with entrustCash false enables Save; MITRA_HOUSE with
     * entrustCash true and the amount flag set disables it; entrustCash null disables it.
     */
    private fun updateButtonsState() {
        val state = viewModel.state
        //entrust cash
        if (binding.cvEntrust.isVisible) {
            var isVisible = state.data?.entrustCash != null
            binding.tvTotalTitipBayar.setGone()
            binding.tvLabelTitipBayar.setGone()
            if (state.data?.entrustCash == true) {
                isVisible = viewModel.state.disableButtonByLoanCashAmount.not()
                binding.tvLabelTitipBayar.setVisible()
                binding.tvTotalTitipBayar.setVisible()
                // Sums updatedListLoanAmount, counting a null cashAmount as 0.0.
                binding.tvTotalTitipBayar.text = DisplayHelper.formatCurrency(
                    viewModel.state.updatedListLoanAmount?.sumOf { it.cashAmount ?: 0.0 }
                )

            }
            binding.btnSave.isEnabled =
                state.meetingPlace != MeetingPlace.EMPTY &&
                        isVisible
        } else {
            binding.btnSave.isEnabled =
                state.meetingPlace != MeetingPlace.EMPTY
            binding.tvTotalTitipBayar.setGone()
            binding.tvLabelTitipBayar.setGone()
        }
    }

    override fun getViewBinding(): ActivityMajelisVisitDetailMitraBinding {
        return ActivityMajelisVisitDetailMitraBinding.inflate(layoutInflater)
    }

    /**
     * Ids missing from the extras become 0. OnInit is sent with the current connectivity before
     * the cash list and observers are set up. The entrust chip group's listener is registered
     * last, and renderState later checks those same chips.
     */
    override fun setupView() {
        val taskId = intent.extras?.getInt("taskId").toIntOrZero()
        val participantId = intent.extras?.getInt("participantId").toIntOrZero()
        cashTracker.recordMajelisBorrowerPage("Repayment Task Presence Page", participantId.toString())
        val isConnected = isNetworkAvailable()
        viewModel.handleEvent(
            ViewEvent.OnInit(
                taskId,
                participantId,
                isConnected
            )
        )
        initCashList()
        observeViewModel()

        val chips = listOf(
            binding.chip,
            binding.chipSecond
        )

        binding.ivBack.setOnClickListener {
            onBackClicked(
                participantId,
                taskId
            )
        }
        binding.btnSave.setOnClickListener {
            onSaveClicked(
                participantId,
                taskId
            )
        }
        binding.cvBill.setOnClickListener {
            onDetailBillClicked(
                participantId,
                taskId
            )
        }
        binding.chipGroupSecond.setOnCheckedStateChangeListener { group, checkedIds ->
            onEntrustCashChecked(chips, group, checkedIds)
        }
    }

    companion object
}
