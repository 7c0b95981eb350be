/*
 * Records the outcome of a home visit payment in a bottom sheet. It reads a task id from its
 * arguments, sends Init to the view model, then wires click listeners and dropdowns that forward
 * each user choice as a ViewEvent. The view model answers through three LiveData streams.
 * viewEffect carries effects that switch between the paid, not-paid, partial, PAR and drop-out
 * layouts or navigate away. stateLiveData re-renders amounts, visit info and badges. enableButton
 * toggles the save button. A "MODAL_LOAN" loan type changes which options are offered and adds
 * cash-handling tracker calls, and a successful summary result dismisses the sheet and finishes
 * the host activity.
 */
package com.elnera.homevisit.presentation.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.addBadge
import com.elnera.common.extensions.dpToPxSystem
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setCardClickAction
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.ui.PhotoMitraActivity
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.BottomSheetHomeVisitPaymentBinding
import com.elnera.homevisit.domain.model.MitraHomeVisit
import com.elnera.homevisit.helper.HomeVisitHelper
import com.elnera.homevisit.presentation.payment.adapter.DropdownAdapter
import com.elnera.homevisit.presentation.payment.adapter.DropdownItem
import com.elnera.homevisit.presentation.payment.animation.hideWithAnimation
import com.elnera.homevisit.presentation.payment.animation.showWithAnimation
import com.elnera.homevisit.presentation.payment.dropoutform.DropOutFormBottomSheet
import com.elnera.homevisit.presentation.payment.dropoutform.DropOutFormBottomSheetListener
import com.elnera.homevisit.presentation.summary.HomeVisitSummaryActivity
import com.elnera.homevisit.presentation.summary.bottomsheet.BottomSheetHvSummaryFragment
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.repaymentPublic.data.local.enums.PaymentOption
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.elnera.ui.component.badge.FunDsBadge
import com.elnera.ui.component.badge.FunDsBadge.Companion.FunDsBadgeType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The suppression covers local values that shadow members, such as the local taskId in setupView.
 */
@Suppress("NAME_SHADOWING")
class BottomSheetHomeVisitPaymentFragment :
    BaseBottomSheetDialog<BottomSheetHomeVisitPaymentBinding>(),
    DropOutFormBottomSheetListener {

    /**
     * Only onViewCreated assigns this field. The tracker calls send it as taskId.toString(), so
     * they read whatever value onViewCreated stored.
     */
    private var taskId: Int? = null

    private val authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val cashHandlingEventTracker: CashHandlingEventTracker by inject()
    private val viewModel: HomeVisitPaymentViewModel by viewModel()
    private val modalRepaymentTracker: ModalRepaymentTracker by inject()
    private val configManager: ConfigManager by inject()
    /**
     * Kept as a field rather than a local, unlike the other dropdowns' open flags. Both the header
     * toggle in setupParCountDropdown and the item listener built in showParPaymentLayout must
     * read and reset it.
     */
    private var isParCountDropdownOpen = false
    /**
     * Guards recordHomeVisitPayment in bindVisitInfo, which runs on every state render.
     */
    private var isHomeVisitPaymentRecorded = false

    // Whether the payment option dropdown may be shown in the paid layout
    private var canEdit = false

    /**
     * Inflates without attaching to the container; attachment is left to the caller of this
     * factory.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = BottomSheetHomeVisitPaymentBinding.inflate(inflater, container, false)

    /**
     * The task id field is filled before Init is sent, so tracker calls made from listeners see
     * it. Observers are attached after Init. LiveData hands the latest value to a new observer, so
     * a value already posted during Init still arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taskId = arguments?.getInt(ARG_TASK_ID).toIntOrZero()
        viewModel.onEvent(ViewEvent.Init(taskId.toIntOrZero()))
        setupListeners()
        observeViewModel()
    }

    /**
     * Repeats the Init, listener and observer steps, using a local task id that shadows the taskId
     * field. The field itself is not assigned here.
     */
    override fun setupView() {
        val taskId = arguments?.getInt(ARG_TASK_ID).toIntOrZero()
        viewModel.onEvent(ViewEvent.Init(taskId))

        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each effect is unwrapped with getContentIfNotHandled, and a null result skips the when
        // block entirely.
        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is ViewEffect.InitMethodSpinnerByLoanType -> initPaymentMethodSpinner(effect.loanType)

                    is ViewEffect.ShowPaidLayout -> showPaidLayout(effect.loanType)
                    // A payload-free effect, matched by equality rather than by type.
                    ViewEffect.ShowNotPaidLayout -> showNotPaidLayout()

                    is ViewEffect.ShowOnlyPartialPayment -> {
                        // setupPartialOnlyDropdown works on dropdownFifth, the same dropdown that
                        // setupPaymentMethodDropdown fills. A view holds one click listener and
                        // one adapter, so whichever setup runs last owns that dropdown.
                        setupPartialOnlyDropdown()
                    }

                    is ViewEffect.ChangePaymentMethodLayout -> updatePaymentMethodLayouts(effect.type)
                    is ViewEffect.ShowPartialLayout -> showPartialLayout(effect)
                    is ViewEffect.ShowParPaymentLayout -> showParPaymentLayout(effect, effect.loanType)
                    is ViewEffect.ShowDropoutLayout -> showDropoutLayout(effect)
                    is ViewEffect.GoToOpname -> openHomeVisitSummary(effect.taskId)
                    is ViewEffect.ShowErrorMessage -> {
                        showToastFromFragment(effect.message)
                    }

                    is ViewEffect.GoToImageMitra -> openPhotoMitra(effect.imageUrl.orEmpty())
                    // Closes the sheet first, then the host activity. If the fragment is already
                    // detached, activity is null and only the dismiss happens.
                    ViewEffect.Finish -> {
                        this.dismiss()
                        this.activity?.finish()
                    }
                }
            }
        }
        // Every state emission re-renders the whole screen, including visit info and badges.
        viewModel.stateLiveData.observe(this) { state ->
            renderViewState(state)
        }
        // The save button's enabled flag is driven only by the view model, never by this
        // fragment's own checks.
        viewModel.enableButton.observe(this) {
            binding.fundsButton.isEnabled = it
        }
    }

    /**
     * Shows the progress bar or the content, never both, and writes the paid installment and
     * remaining amounts as currency.
     */
    private fun renderViewState(state: HomeVisitPaymentViewModel.ViewState) {
        binding.apply {
            progressBar.isVisible = state.isLoading
            linearFirst.isVisible = state.isLoading.not()
            textLabel10.text = DisplayHelper.formatCurrencyInteger(state.payment.paidInstallment)
            textLabel38.text = DisplayHelper.formatCurrencyInteger(state.remaining)

            // When the entered amount exceeds what is owed, the error text is set and the field is
            // cleared. Error display is switched on only if the field still held text at that
            // moment.
            if (state.isMoreThanReceived) {
                if ((inputEditText.text.toString()).isNotEmpty()) {
                    inputLayout.isErrorEnabled = true
                }
                inputLayout.error = "Lebih dari tunggakan"
                // Clearing the text fires the TextWatcher, which sends OnChangePartialAmount with
                // an empty string. The watcher leaves the error in place, because it only disables
                // the error for non-empty text.
                inputEditText.setText("")
            }
        }

        // Runs on every render, so the borrower image load and the agent card setup repeat with
        // each state.
        bindVisitInfo(state.data)
        renderBadges(state.data)
        // Updated last, so showPaidLayout reads the eligibility from the most recently rendered
        // state.
        canEdit = state.isEligibleCash
    }

    private fun renderBadges(visit: MitraHomeVisit) = with(binding) {
        // Cleared on every render so that badges do not pile up across repeated states.
        chipGroup.removeAllViews()
        // A null unpaidPARCount counts as 0, so no PAR badge is created.
        if ((visit.unpaidPARCount ?: 0) > 0) {
            val parBadge = FunDsBadge(requireContext()).apply {
                // For MODAL_LOAN the badge is hidden and return@apply skips addView. For example,
                // a MODAL_LOAN visit with 3 unpaid PARs adds no PAR badge.
                if (visit.loanType == "MODAL_LOAN") {
                    setGone()
                    return@apply
                }

                setVisible()
                setBadgeText(context.getString(R.string.q, visit.unpaidPARCount ?: 0))
                applyType(FunDsBadgeType.ALERT, false)
                setBadgeIcons(R.drawable.a)
                chipGroup.addView(this)
            }
        }

        // A null tags list is treated as empty, and only the exact tag "restructured" adds the
        // second badge.
        if (visit.tags.orEmpty().contains(BADGE_RESTRUCTURED)) {
            chipGroup.addBadge(requireContext())
        }
        // The group is shown only when at least one badge was added above.
        chipGroup.isVisible = chipGroup.childCount > 0
    }

    private fun setupListeners() {
        with(binding) {
            // The "paid" choice. It reports to the repayment tracker, adds a cash-handling record
            // for MODAL_LOAN, and clears the amount field before the event is sent.
            selectableTextFifth.setOnClickListener {
                modalRepaymentTracker.trackHvRepaymentPaid(
                    viewModel.state.user,
                    taskId = taskId
                )

                if (viewModel.state.data.loanType == "MODAL_LOAN") {
                    cashHandlingEventTracker.recordPaymentSubmission("Click Bayar", taskId.toString())
                }
                // Clearing the field fires the TextWatcher, so OnChangePartialAmount("") reaches
                // the view model before OnRepaymentPaidClicked.
                inputEditText.setText("")
                viewModel.onEvent(ViewEvent.OnRepaymentPaidClicked)
            }

            circleImage.setOnClickListener {
                viewModel.onEvent(ViewEvent.OnClickImageMitra)
            }

            // The "not paid" choice, the counterpart of selectableTextFifth; the layout change
            // itself comes back as a ShowNotPaidLayout effect.
            selectableTextFourth.setOnClickListener {
                if (viewModel.state.data.loanType == "MODAL_LOAN") {
                    cashHandlingEventTracker.recordPaymentSubmission(
                        "Click Tidak Bayar",
                        taskId.toString()
                    )
                }

                modalRepaymentTracker.trackHvRepaymentUnpaid(
                    viewModel.state.user,
                    taskId = taskId
                )

                viewModel.onEvent(ViewEvent.OnRepaymentNotPaidClicked)
            }

            selectableTextFirst.setOnClickListener {
                viewModel.onEvent(ViewEvent.OnDropOutFormClicked)
            }

            // Picks one drop-out method and loads the matching reason list into dropdownFirst.
            // selectableTextSecond and selectableTextThird act as a pair: one is active and the
            // other is not.
            selectableTextSecond.setOnClickListener {
                // The adapter is created by setupDropOutReasonDropdown at the end of
                // setupListeners. The as? cast means no list is submitted if another adapter type
                // is attached.
                val adapter = dropdownFirst.rvDropdown.adapter as? DropdownAdapter
                adapter?.submitList(
                    resources.getStringArray(R.array.b).map {
                        DropdownItem(name = it)
                    }
                )
                selectableTextSecond.setActive(true)
                selectableTextThird.setActive(false)
                viewModel.onEvent(ViewEvent.OnSelectMethod(PaymentMethod.DROP_OUT_AMARTHA))
            }

            // Mirror of selectableTextSecond, with its own reason array and DROP_OUT_SELF as the
            // method.
            selectableTextThird.setOnClickListener {
                val adapter = dropdownFirst.rvDropdown.adapter as? DropdownAdapter
                adapter?.submitList(
                    resources.getStringArray(R.array.a).map {
                        DropdownItem(name = it)
                    }
                )

                selectableTextSecond.setActive(false)
                selectableTextThird.setActive(true)
                viewModel.onEvent(ViewEvent.OnSelectMethod(PaymentMethod.DROP_OUT_SELF))
            }

            // Tracks the save before sending OnSaveClicked. Whether a click is possible depends on
            // the enableButton stream.
            fundsButton.setOnClickListener {
                modalRepaymentTracker.trackTaskSaved(viewModel.state.user, taskId = taskId)

                viewModel.onEvent(ViewEvent.OnSaveClicked)
            }

            // Every text change, including the programmatic setText("") calls in this class, is
            // forwarded as OnChangePartialAmount.
            inputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The error is hidden only once some text is present, so an empty field keeps
                    // any existing error.
                    if (s != null && s.length > 0) {
                        inputLayout.isErrorEnabled = false
                    }
                    viewModel.onEvent(ViewEvent.OnChangePartialAmount(s.toString()))
                }
            })
            // A view keeps only one click listener, so this replaces the listener set on
            // selectableTextFirst above. A click both reports the event and opens the drop-out
            // form, with this fragment receiving onFormDismissed.
            selectableTextFirst.setOnClickListener {
                viewModel.onEvent(ViewEvent.OnDropOutFormClicked)
                // The form gets zero ids and an empty question list. Its answers come back through
                // onFormDismissed.
                DropOutFormBottomSheet.newInstance(
                    taskId = 0,
                    loanId = 0,
                    dropOutForm = arrayListOf(),
                    listener = this@BottomSheetHomeVisitPaymentFragment
                ).show(parentFragmentManager, tag)
            }
            // These dropdowns have fixed options and are set up once per setupListeners call. The
            // payment method dropdown waits for the InitMethodSpinnerByLoanType effect, because
            // its options depend on the loan type.
            setupReasonDropdown()

            setupPaymentOptionDropdown()

            setupLastParReasonDropdown()

            setupParCountDropdown()

            setupDropOutReasonDropdown()
        }
    }

    /**
     * Only "MODAL_LOAN" and "NORMAL" are handled. For any other loan type the labels in the when
     * block keep their previous text.
     */
    private fun bindVisitInfo(visit: MitraHomeVisit) {
        authenticatedFileLoaderHelper.loadCircleImage(visit.borrowerPic.orEmpty(), binding.circleImage)
        with(binding) {
            textLabel5.text = DisplayHelper.capitalizeWords(visit.name)
            // A null loanId shows as an empty label.
            textLabel3.text = visit.loanId?.toString().orEmpty()
            when (visit.loanType) {
                "MODAL_LOAN" -> {
                    // Recorded once per fragment, although renderViewState calls this method
                    // on every state render.
                    if (!isHomeVisitPaymentRecorded) {
                        isHomeVisitPaymentRecorded = true
                        cashHandlingEventTracker.recordHomeVisitPayment(taskId.toString())
                    }
                    // Each render registers the card's click action again.
                    setupNearestAgentCard()
                    appCompatImage.setVisible()
                    relativeSeventh.setGone()
                    textLabel21.text = getString(R.string.Q)
                    textLabel1.text = getString(R.string.h, visit.unpaidPARCount)
                    textLabel44.text = getString(R.string.P)
                    textLabel13.text = DisplayHelper.formatCurrencyInteger(
                        visit.outstandingAmount.toIntOrZero()
                    )
                }

                "NORMAL" -> {
                    // For example, installmentPaidCount 5 and tenor 10 display as "5/10".
                    textLabel1.text = "${visit.installmentPaidCount}/${visit.tenor}"
                    textLabel13.text =
                        DisplayHelper.formatCurrencyInteger(visit.installment.toIntOrZero())
                    // The raw loan type string is shown, so this label reads "NORMAL".
                    textLabel4.text = visit.loanType
                    setupNearestAgentCard()
                }
            }
        }
    }

    /**
     * Counts get an "x" prefix and amounts are formatted as currency. For example, frequencyLeft 4
     * shows as "x4".
     */
    private fun showDropoutLayout(layout: ViewEffect.ShowDropoutLayout) {
        binding.textLabel36.text = "x${layout.frequencyLeft}"
        binding.textLabel25.text = "x${layout.unpaidParCount}"
        binding.textLabel35.text = DisplayHelper.formatCurrencyInteger(
            layout.installmentLeftAmount
        )
        binding.textLabel24.text = DisplayHelper.formatCurrencyInteger(layout.unpaidParAmount)
    }
    private fun setupNearestAgentCard() {
        // Skipped when the fragment has no context. The lambda passed in reports the click to both
        // trackers.
        context?.also { fragmentContext ->
            binding.cardView.setCardClickAction(
                context = fragmentContext,
                activity = parentFragmentManager,
                lifecycleOwner = viewLifecycleOwner,
                {
                    cashHandlingEventTracker.recordPaymentSubmission(
                        "Click Nearest Agent Location",
                        taskId.toString()
                    )

                    modalRepaymentTracker.trackAgentLocationClicked(
                        viewModel.state.user,
                        taskId = taskId
                    )
                }
            )
        }
    }

    /**
     * Marks "not paid" as selected, shows the reason dropdown (dropdownThird) and hides every
     * payment-detail section. That includes the payment option dropdown, whatever canEdit holds.
     */
    private fun showNotPaidLayout() {
        binding.selectableTextFifth.setActive(false)
        binding.selectableTextFourth.setActive(true)
        binding.linearFifth.setGone()
        binding.relativeEighth.setVisible()
        binding.dropdownThird.layout.setVisible()
        binding.linearSeventh.setGone()
        binding.relativeFifteenth.setGone()
        binding.dropdownFifth.layout.setGone()
        binding.textLabel41.setGone()
        binding.textLabel37.setGone()
        binding.textLabel39.setGone()
        binding.dropdownSixth.layout.setGone()
        binding.dropdownSecond.layout.setGone()
        binding.fundsButton.text = getString(R.string.H)
        binding.textLabel8.text = getString(R.string.a)
    }

    /**
     * The inverse of showNotPaidLayout: marks "paid", hides the reason dropdown and shows the
     * payment sections.
     */
    private fun showPaidLayout(loanType: String?) {
        val isModal = loanType == "MODAL_LOAN"

        binding.selectableTextFifth.setActive(true)
        binding.selectableTextFourth.setActive(false)
        binding.relativeEighth.setGone()
        binding.dropdownThird.layout.setGone()
        binding.linearFifth.setVisible()
        binding.linearSeventh.setVisible()
        binding.relativeFifteenth.setVisible()
        binding.dropdownFifth.layout.setVisible()
        binding.textLabel41.setVisible()
        binding.textLabel37.setVisible()
        binding.dropdownSecond.layout.setVisible()

        // dropdownSixth and textLabel39 change only when canEdit is true, and then show only for
        // MODAL_LOAN. With canEdit false they keep their previous visibility, for example hidden
        // by an earlier showNotPaidLayout.
        if (canEdit) {
            binding.dropdownSixth.layout.isVisible = isModal
            binding.textLabel39.isVisible = isModal
        }

        binding.fundsButton.text = getString(R.string.L)
        binding.textLabel8.text = getString(R.string.f)
    }

    private fun showParPaymentLayout(
        layout: ViewEffect.ShowParPaymentLayout,
        loanType: String?
    ) {
        // orEmpty turns a null loan type into "", which counts as non-modal.
        val isModal = loanType.orEmpty() == "MODAL_LOAN"

        if (isModal) {
            binding.relativeNinth.setGone()
        } else {
            // Builds one label per PAR count plus a pay-all option. parCount 3 gives "1x", "2x",
            // "3x", "Bayar Total Tunggakan". parCount 0 gives only the pay-all option.
            val data: MutableList<String> =
                (1..layout.parCount).map { "${it}x" }.toMutableList()
            data.add("Bayar Total Tunggakan")
            binding.dropdownFourth.rvDropdown.apply {
                val adapter = DropdownAdapter()
                adapter.submitList(data.map { DropdownItem(it) })
                adapter.setOnItemClickListener { item ->
                    viewModel.onEvent(ViewEvent.OnChangeParCount(item.name))
                    binding.dropdownFourth.selectedText.setText(item.name)
                    binding.dropdownFourth.rvDropdown.setVisibility(View.GONE)
                    binding.dropdownFourth.arrowIcon.animate().rotation(0f).start()
                    // Resets the shared field so that the next header tap in setupParCountDropdown
                    // opens the list again instead of closing it.
                    isParCountDropdownOpen = false
                }
                setAdapter(adapter)
            }
        }

        // The outstanding amount and the PAR count are written for both loan types.
        binding.textLabel40.text = DisplayHelper.formatCurrencyInteger(layout.outstanding)
        binding.textLabel23.text = "${layout.parCount}x"
    }

    private fun showPartialLayout(layout: ViewEffect.ShowPartialLayout) {
        binding.relativeTenth.setVisible()
        binding.inputLayout.setVisible()
        binding.textLabel42.text = DisplayHelper.formatCurrencyInteger(layout.arrears)
        binding.textLabel33.text = DisplayHelper.formatCurrencyInteger(layout.installmentSaving)
        // Resets the paid amount to a formatted zero; the next state render overwrites it with
        // paidInstallment.
        binding.textLabel10.text = DisplayHelper.formatCurrencyLong(0L)
    }

    private fun openSummaryBottomSheet(
        taskId: Int
    ) {
        // The summary sheet cannot be cancelled, so it closes only through its own actions.
        val fragment = BottomSheetHvSummaryFragment().apply {
            isCancelable = false
            arguments = bundleOf(
                "taskId" to taskId.toIntOrZero()
            )
        }

        fragment.show(requireActivity().supportFragmentManager, fragment.tag)

        // Registered on the activity's fragment manager under "mvBottomSheetResult", with this
        // fragment as the lifecycle owner. Only a "value" of "success" dismisses this sheet and
        // finishes the activity; any other value leaves both open.
        requireActivity().supportFragmentManager.setFragmentResultListener("mvBottomSheetResult", this) { _, bundle ->
            val result = bundle.getString("value")
            if (result == "success") {
                dismiss()
                activity?.finish()
            }
        }
    }

    private fun openHomeVisitSummary(taskId: Int) {
        // Three outcomes. With the new-summary config off, the summary activity always opens. With
        // it on, the bottom sheet opens only when the chosen payment option is TITIP_BAYAR_KE_BP.
        // Otherwise the activity opens.
        if (!configManager.getEnableNewSummaryConfig().homeVisit) {
            Intent(requireContext(), HomeVisitSummaryActivity::class.java).apply {
                putExtra("taskId", taskId)
                // Request code 200 is the code that onActivityResult checks before closing.
                startActivityForResult(this, 200)
            }
            return
        }

        if (viewModel.state.paymentMethod == PaymentOption.TITIP_BAYAR_KE_BP.value) {
            openSummaryBottomSheet(taskId)
            return
        }

        Intent(requireContext(), HomeVisitSummaryActivity::class.java).apply {
            putExtra("taskId", taskId)
            startActivityForResult(this, 200)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 200 closes the sheet and the activity. A cancelled summary
        // returns the user here.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            dismiss()
            activity?.finish()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When newInstance was called with isResumeRejected set, any dismissal also finishes the
        // host activity, before the base class handles the dismiss.
        if (arguments?.getBoolean(ARG_RESUME).isTrue()) {
            activity?.finish()
        }
        super.onDismiss(dialog)
    }

    /**
     * Does nothing when detached. A null image URL from the effect arrives here as an empty
     * string.
     */
    private fun openPhotoMitra(imgSource: String) {
        context?.let {
            val intent = Intent(it, PhotoMitraActivity::class.java).apply {
                putExtra("imgSource", imgSource)
            }
            startActivity(intent)
        }
    }

    private fun setupParCountDropdown() {
        // Tapping the header toggles the list, and the arrow turns to 180 degrees while open and
        // back to 0 when closed, over 150 ms. The other dropdowns use the same pattern with a
        // captured local flag.
        binding.dropdownFourth.dropdownHeader.setOnClickListener {
            isParCountDropdownOpen = !isParCountDropdownOpen
            val rv = binding.dropdownFourth.rvDropdown
            if (isParCountDropdownOpen) {
                rv.showWithAnimation()
                binding.dropdownFourth.arrowIcon.animate().rotation(180f).setDuration(150).start()
            } else {
                rv.hideWithAnimation()
                binding.dropdownFourth.arrowIcon.animate().rotation(0f).setDuration(150).start()
            }
        }
    }
    private fun setupDropOutReasonDropdown() {
        // The flag is a local captured by both lambdas, so the header toggle and the item click
        // share it and stay in step.
        var isOpen = false
        binding.dropdownFirst.dropdownHeader.setOnClickListener {
            isOpen = !isOpen
            val rv = binding.dropdownFirst.rvDropdown
            if (isOpen) {
                rv.showWithAnimation()
                binding.dropdownFirst.arrowIcon.animate().rotation(180f).setDuration(150).start()
            } else {
                rv.hideWithAnimation()
                binding.dropdownFirst.arrowIcon.animate().rotation(0f).setDuration(150).start()
            }
        }
        // No list is submitted here; the items arrive when selectableTextSecond or
        // selectableTextThird is clicked.
        binding.dropdownFirst.rvDropdown.apply {
            val adapter = DropdownAdapter()
            adapter.setOnItemClickListener { item ->
                viewModel.onEvent(ViewEvent.OnSelectReason(item.name))
                // A chosen reason reveals selectableTextFirst, which opens the drop-out form.
                binding.selectableTextFirst.setVisible()
                binding.dropdownFirst.selectedText.setText(item.name)
                binding.dropdownFirst.rvDropdown.setVisibility(View.GONE)
                binding.dropdownFirst.arrowIcon.animate().rotation(0f).start()
                isOpen = false
            }
            setAdapter(adapter)
        }
    }
    /**
     * Takes over dropdownFifth with its own open flag, header listener and adapter.
     */
    private fun setupPartialOnlyDropdown() {
        var isOpen = false
        binding.dropdownFifth.dropdownHeader.setOnClickListener {
            isOpen = !isOpen
            val rv = binding.dropdownFifth.rvDropdown
            if (isOpen) {
                rv.showWithAnimation()
                binding.dropdownFifth.arrowIcon.animate().rotation(180f).setDuration(150).start()
            } else {
                rv.hideWithAnimation()
                binding.dropdownFifth.arrowIcon.animate().rotation(0f).setDuration(150).start()
            }
        }

        binding.dropdownFifth.rvDropdown.apply {
            val items = HomeVisitHelper.tertiaryOptions.map {
                DropdownItem(it.name, it.key, it.description, it.icon)
            }
            val adapter = DropdownAdapter()
            adapter.submitList(items)
            adapter.setOnItemClickListener { item ->
                if (item.name == PaymentMethod.PARTIAL.value) {
                    binding.inputEditText.setText("")
                    viewModel.onEvent(ViewEvent.OnSelectMethod(PaymentMethod.PARTIAL))
                }
                binding.dropdownFifth.selectedText.setText(item.name)
                binding.dropdownFifth.rvDropdown.setVisibility(View.GONE)
                binding.dropdownFifth.arrowIcon.animate().rotation(0f).start()
                isOpen = false
            }
            setAdapter(adapter)
        }
    }

    private fun setupPaymentMethodDropdown(loanType: String?) {
        var isOpen = false
        binding.dropdownFifth.dropdownHeader.setOnClickListener {
            isOpen = !isOpen
            val rv = binding.dropdownFifth.rvDropdown
            if (isOpen) {
                rv.showWithAnimation()
                binding.dropdownFifth.arrowIcon.animate().rotation(180f).setDuration(150).start()
            } else {
                rv.hideWithAnimation()
                binding.dropdownFifth.arrowIcon.animate().rotation(0f).setDuration(150).start()
            }
        }

        // Non-modal loans show a default icon, description and hint before any choice, with a
        // wider left padding of 32dp.
        if (loanType != "MODAL_LOAN") {
            with(binding.dropdownFifth) {
                contentLayout.setPadding(32.dpToPxSystem(), 8.dpToPxSystem(), 8.dpToPxSystem(), 8.dpToPxSystem())
                iconImage.setImageResource(HomeVisitHelper.defaultDetail.icon)
                iconImage.setVisible()
                descriptionText.text = HomeVisitHelper.defaultDetail.description
                descriptionText.setVisible()
                selectedText.setHint(HomeVisitHelper.defaultDetail.name)
            }
        }

        binding.dropdownFifth.rvDropdown.apply {
            // MODAL_LOAN gets the secondary option set and every other type gets the primary set.
            val items = if (loanType == "MODAL_LOAN") {
                HomeVisitHelper.secondaryOptions
            } else {
                HomeVisitHelper.primaryOptions
            }.map { DropdownItem(it.name, it.key, it.description, it.icon) }

            val adapter = DropdownAdapter()
            adapter.submitList(items)
            adapter.setOnItemClickListener { item ->
                when (item.key) {
                    PaymentMethod.PAR_PAYMENT.value -> {
                        if (loanType == "MODAL_LOAN") {
                            cashHandlingEventTracker.recordPaymentType("Bayar Penuh", taskId.toString())
                        }
                        viewModel.onEvent(ViewEvent.OnSelectMethod(PaymentMethod.PAR_PAYMENT))
                    }
                    PaymentMethod.DROP_OUT.value -> {
                        viewModel.onEvent(ViewEvent.OnSelectMethod(PaymentMethod.DROP_OUT))
                    }
                    PaymentMethod.PARTIAL.value -> {
                        if (loanType == "MODAL_LOAN") {
                            cashHandlingEventTracker.recordPaymentType("Bayar Sebagian", taskId.toString())
                        }
                        // Clearing first means OnChangePartialAmount("") reaches the view model
                        // before the PARTIAL selection.
                        binding.inputEditText.setText("")
                        viewModel.onEvent(ViewEvent.OnSelectMethod(PaymentMethod.PARTIAL))
                    }
                }
                with(binding.dropdownFifth) {
                    selectedText.setText(item.name)
                    descriptionText.setText(item.description)
                    iconImage.setImageResource(item.icon)
                    rvDropdown.setVisibility(View.GONE)
                    arrowIcon.animate().rotation(0f).start()
                    isOpen = false
                }
            }
            setAdapter(adapter)
        }
    }

    /**
     * Uses the same reason array as setupReasonDropdown but sends OnSelectLastParReason. For
     * MODAL_LOAN the chosen text is also recorded.
     */
    private fun setupLastParReasonDropdown() {
        var isOpen = false
        binding.dropdownSecond.dropdownHeader.setOnClickListener {
            isOpen = !isOpen
            val rv = binding.dropdownSecond.rvDropdown
            if (isOpen) {
                rv.showWithAnimation()
                binding.dropdownSecond.arrowIcon.animate().rotation(180f).setDuration(150).start()
            } else {
                rv.hideWithAnimation()
                binding.dropdownSecond.arrowIcon.animate().rotation(0f).setDuration(150).start()
            }
        }

        binding.dropdownSecond.rvDropdown.apply {
            val adapter = DropdownAdapter()
            adapter.submitList(resources.getStringArray(R.array.g).map { DropdownItem(it) })
            adapter.setOnItemClickListener { item ->
                if (viewModel.state.data.loanType == "MODAL_LOAN") {
                    cashHandlingEventTracker.recordParReason(item.name, taskId.toString())
                }
                viewModel.onEvent(ViewEvent.OnSelectLastParReason(item.name))
                binding.dropdownSecond.selectedText.setText(item.name)
                binding.dropdownSecond.rvDropdown.setVisibility(View.GONE)
                binding.dropdownSecond.arrowIcon.animate().rotation(0f).start()
                isOpen = false
            }
            setAdapter(adapter)
        }
    }

    /**
     * The chosen option name is sent as OnSelectPaymentMethod. openHomeVisitSummary compares
     * state.paymentMethod with the same TITIP_BAYAR_KE_BP value.
     */
    private fun setupPaymentOptionDropdown() {
        var isOpen = false
        binding.dropdownSixth.dropdownHeader.setOnClickListener {
            isOpen = !isOpen
            val rv = binding.dropdownSixth.rvDropdown
            if (isOpen) {
                rv.showWithAnimation()
                binding.dropdownSixth.arrowIcon.animate().rotation(180f).setDuration(150).start()
            } else {
                rv.hideWithAnimation()
                binding.dropdownSixth.arrowIcon.animate().rotation(0f).setDuration(150).start()
            }
        }

        binding.dropdownSixth.rvDropdown.apply {
            val items = resources.getStringArray(R.array.f).map { DropdownItem(it) }
            val adapter = DropdownAdapter()
            adapter.submitList(items)
            adapter.setOnItemClickListener { item ->
                if (item.name == PaymentOption.TITIP_BAYAR_KE_BP.value) {
                    cashHandlingEventTracker.recordPaymentMethod("Titip Ke BP", taskId.toString())
                } else {
                    cashHandlingEventTracker.recordPaymentMethod("Bayar Sendiri", taskId.toString())
                }
                viewModel.onEvent(ViewEvent.OnSelectPaymentMethod(item.name))
                binding.dropdownSixth.selectedText.setText(item.name)
                binding.dropdownSixth.rvDropdown.setVisibility(View.GONE)
                binding.dropdownSixth.arrowIcon.animate().rotation(0f).start()
                isOpen = false
            }
            setAdapter(adapter)
        }
    }

    /**
     * Sets all five sections on each call, so a previous method's sections are hidden. PARTIAL
     * shows the amount input. PAR_PAYMENT shows linearSixth. Either of those shows relativeSecond,
     * and drop-out methods show linearSecond.
     */
    private fun updatePaymentMethodLayouts(method: PaymentMethod) {
        binding.relativeTenth.setVisibleOrGone(method == PaymentMethod.PARTIAL)
        binding.inputLayout.setVisibleOrGone(method == PaymentMethod.PARTIAL)
        binding.linearSixth.setVisibleOrGone(method == PaymentMethod.PAR_PAYMENT)
        binding.linearSecond.setVisibleOrGone(PaymentMethod.isDropOut(method))
        binding.relativeSecond.setVisibleOrGone(
            method == PaymentMethod.PARTIAL || method == PaymentMethod.PAR_PAYMENT
        )
    }

    private fun initPaymentMethodSpinner(loanType: String?) {
        setupPaymentMethodDropdown(loanType)
    }

    /**
     * Backs the not-paid layout's reason choice. Its selection sends the same OnSelectReason event
     * that the drop-out reason dropdown sends.
     */
    private fun setupReasonDropdown() {
        var isOpen = false
        binding.dropdownThird.dropdownHeader.setOnClickListener {
            isOpen = !isOpen
            val rv = binding.dropdownThird.rvDropdown
            if (isOpen) {
                rv.showWithAnimation()
                binding.dropdownThird.arrowIcon.animate().rotation(180f).setDuration(150).start()
            } else {
                rv.hideWithAnimation()
                binding.dropdownThird.arrowIcon.animate().rotation(0f).setDuration(150).start()
            }
        }

        binding.dropdownThird.rvDropdown.apply {
            val items = resources.getStringArray(R.array.g).map { DropdownItem(it) }
            val adapter = DropdownAdapter()
            adapter.submitList(items)
            adapter.setOnItemClickListener { item ->
                viewModel.onEvent(ViewEvent.OnSelectReason(item.name))
                binding.dropdownThird.selectedText.setText(item.name)
                binding.dropdownThird.rvDropdown.setVisibility(View.GONE)
                binding.dropdownThird.arrowIcon.animate().rotation(0f).start()
                isOpen = false
            }
            setAdapter(adapter)
        }
    }

    /**
     * Forwards the answered questions and marks the drop-out form button as done, with an end
     * icon.
     */
    override fun onFormDismissed(dropOutForm: List<DropOutQuestion>) {
        viewModel.onEvent(ViewEvent.OnDropOutFormSaved(dropOutForm))
        binding.textLabel43.setGone()
        binding.selectableTextFirst.setActive(true)
        binding.selectableTextFirst.setEndDrawable(R.drawable.c)
    }

    companion object {
        /**
         * The same "taskId" key that openSummaryBottomSheet writes into the summary sheet's
         * arguments.
         */
        private const val ARG_TASK_ID = "taskId"
        private const val ARG_RESUME = "isResumeRejected"
        private const val BADGE_RESTRUCTURED = "restructured"

        /**
         * Stores both values as fragment arguments. onViewCreated reads the task id and onDismiss
         * reads the resume flag.
         */
        fun newInstance(taskId: Int, isResumeRejected: Boolean) =
            BottomSheetHomeVisitPaymentFragment().apply {
                arguments = bundleOf(ARG_TASK_ID to taskId, ARG_RESUME to isResumeRejected)
            }
    }
}
