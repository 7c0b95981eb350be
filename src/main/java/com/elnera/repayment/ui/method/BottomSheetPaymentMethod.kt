/*
 * Records how one borrower, passed in as a RepaymentBorrowerDomain, paid or did not pay an
 * installment, together with attendance, and hands the result to
 * RepaymentMethodViewModel.savePaymentAndAttendance. setupView reads the arguments, primes the
 * view model, wires every spinner and button and fills the borrower header; after that, user
 * events drive all work. Choosing a payment method shows one section, whose setup method writes an
 * amount into shared fields such as installmentAmount, totalAmount, dropOutAmount or
 * partialAmount. The paylater checkbox helpers then show that amount, optionally plus the view
 * model's paid installment, on every received-amount label. Submit buttons validate the spinners,
 * build a PaymentDataView through PaymentParamsUtil from those fields and save it, and a
 * SaveSuccess effect closes the sheet. The tanggung renteng flow and the death document photo run
 * in other activities, whose results return through onActivityResult with request codes 0 and 3.
 */
package com.elnera.repayment.ui.method

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.addBadge
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setOnItemSelectedAction
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.navigation.UkNavigationContract
import com.elnera.common.ui.PhotoMitraActivity
import com.elnera.common.ui.SpinnerAdapterWithDefaultValue
import com.elnera.common.utils.TimeUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.repayment.R
import com.elnera.repayment.databinding.BottomSheetRepaymentPaymentMethodBinding
import com.elnera.repayment.databinding.ViewPaylaterBinding
import com.elnera.repayment.domain.model.Delegations
import com.elnera.repayment.domain.model.PaymentDataView
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.model.emptyModel
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repayment.ui.method.dialog.PaymentLocationDialog
import com.elnera.repayment.ui.method.dialog.PaymentLocationListener
import com.elnera.repayment.ui.method.dropoutform.DropOutFormBottomSheet
import com.elnera.repayment.ui.method.dropoutform.DropOutFormBottomSheetListener
import com.elnera.repayment.ui.tanggungrenteng.RepaymentTrActivity
import com.elnera.repayment.utils.PaymentParamsUtil
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.repaymentPublic.presentation.SpinnerAdapterPaymentMethod
import com.elnera.repaymentPublic.utils.TypeTranslator
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.google.android.material.checkbox.MaterialCheckBox
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

/**
 * Also serves as the listener for the drop-out form sheet (onDropOutFormDismissed) and the payment
 * location dialog (onLocationSelected). The form's progress lives in the mutable fields below, not
 * in saved state, and section setup methods and submit handlers share those fields.
 */
class BottomSheetPaymentMethod : BaseBottomSheetDialog<BottomSheetRepaymentPaymentMethodBinding>(),
    DropOutFormBottomSheetListener, PaymentLocationListener {
    /**
     * Set from the bayar lebih frequency spinner and reset to 0 each time that section is set up;
     * buildPaymentData reads selectedFrequency for PARTIAL and BAYAR_LEBIH and selectedAmount for
     * BAYAR_LEBIH only.
     */
    private var selectedFrequency = 0
    private var selectedAmount = 0
    /**
     * Written by both the pelunasan dini section (via getEarlyEndAmount) and the PAR section
     * (installmentCount times installment), so it holds the value of whichever section ran last;
     * buildPaymentData sends it for PELDIN and PAR_PAYMENT.
     */
    private var totalAmount = 0
    /**
     * Path of the last death document photo that passed the blur check in loadPhotoFromFile; while
     * it is empty, onPaymentConfirmed rejects a death case.
     */
    private var photoPath = ""
    /**
     * Settlement amount for the drop-out section, falling back to 0 when getEarlyEndAmount throws;
     * sent only by the DROP_OUT branch of buildPaymentData.
     */
    private var dropOutAmount = 0
    /**
     * Nominal typed in the partial section, kept as digits only; internal, so other code in this
     * module can reach it, and it is reset to 0 each time the partial section is set up.
     */
    internal var partialAmount = 0
    /**
     * Filled only by onLocationSelected, which runs after the attending-borrower dialog; for an
     * absent borrower openPaymentLocation skips the dialog and this stays empty.
     */
    private var paymentLocation = ""
    /**
     * Number of PAR installments being paid; starts at 1, is reset to 1 by setupParPaymentSection
     * and changes through the installment count spinner.
     */
    private var installmentCount = 1
    /**
     * Base amount behind every received-amount label: each section setup overwrites it, and the
     * checkbox helpers add viewModel.getPaidInstallment() to it when paylater is checked.
     */
    internal var installmentAmount = 0
    /**
     * Held so the partial section can detach the watcher it added last time before it attaches a
     * new one.
     */
    private var partialWatcher: SetPartialRepaymentTextWatcher? = null
    /**
     * Latest delegation list from the view model state, used by getDelegationCustomerNumber to
     * turn the chosen name into a customer number.
     */
    private var delegations: List<Delegations> = listOf()
    /**
     * Paylater late fee already formatted as currency, passed into the paylater note texts by the
     * checkbox helpers.
     */
    internal var lateFee = ""
    /**
     * Text of the chosen drop-out reason; cleared whenever the drop-out section is set up, and its
     * reason code is sent only for DROP_OUT.
     */
    private var dropOutReason = ""
    /**
     * Starts as emptyModel until setupView reads the argument; the tanggung renteng and PAR flows
     * write fields into this object directly before they use it.
     */
    private var repaymentDomain: RepaymentBorrowerDomain = emptyModel
    private val viewModel: RepaymentMethodViewModel by viewModel()
    private val fileLoader: AuthenticatedFileLoaderHelper by inject()
    private val urlConverter: UrlConverter by inject()
    private val ukNavigation: UkNavigationContract by inject()
    private val superAppNavigation: SuperAppNavigationContract by inject()
    private var paymentMethodAdapter: SpinnerAdapterPaymentMethod? = null
    private var notPayMethodAdapter: SpinnerAdapterWithDefaultValue<String>? = null
    /**
     * Set only by newInstance and invoked from onDismiss.
     */
    private var dismissCallback: (() -> Unit)? = null
    internal val eventTracker: RepaymentEventTracker by inject()
    /**
     * Read lazily from the "isAttend" argument, so it is only valid once arguments are set; it is
     * false when the key is missing.
     */
    private val attendState: Boolean by lazy {
        arguments?.getBoolean("isAttend") ?: false
    }
    private val configManager: ConfigManager by inject()
    private val blurEngine: BlurDetectionEngine by inject()

    companion object {
        // Puts taskId, the borrower and the attendance flag into arguments, where setupView and
        // attendState read them back; the dismiss callback is kept in a field instead, because it
        // cannot go into a Bundle.
        fun newInstance(
            taskId: Int,
            data: RepaymentBorrowerDomain,
            isAttend: Boolean,
            onDismissCallback: () -> Unit
        ): BottomSheetPaymentMethod = BottomSheetPaymentMethod().apply {
            arguments = Bundle().apply {
                putInt("taskId", taskId)
                putSerializable("data", data)
                putBoolean("isAttend", isAttend)
            }
            dismissCallback = onDismissCallback
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetRepaymentPaymentMethodBinding =
        BottomSheetRepaymentPaymentMethodBinding.inflate(inflater, container, false)

    /**
     * Loads the borrower, primes the view model, then wires the UI. The order matters where later
     * steps read state that earlier steps set, as the comments below note.
     */
    override fun setupView() {
        repaymentDomain = arguments?.getSerializableOrNull<RepaymentBorrowerDomain>("data")
            ?: emptyModel
        val taskId = arguments?.getInt("taskId") ?: 0
        // newInstance never puts "isPaylaterRepaymentEnable", so a sheet built through it passes
        // false here.
        viewModel.setDelegated(arguments?.getBoolean("isPaylaterRepaymentEnable") ?: false)
        viewModel.initialize(taskId, repaymentDomain.toCustomerIdentifier(), repaymentDomain.participantId)

        // An attending borrower sees the paid/not-paid choice at once. An absent one first sees
        // the absence reason, and setupReasonSpinner later shows layoutIsPay once a non-default,
        // non-death reason is picked.
        if (attendState) binding.layoutIsPay.setVisible() else {
            binding.repaymentNotAttendReason.setVisible()
            binding.layoutIsPay.setGone()
        }

        // The config flag decides where the method list comes from: the view model, or the local
        // rules in buildPaymentMethodList.
        val paymentMethodsModel = if (configManager.isAlertEnabled) {
            viewModel.getPaymentMethods(repaymentDomain, attendState)
        } else {
            buildPaymentMethodList(repaymentDomain, attendState)
        }

        // These spinner setups run before the method spinner gets its adapter.
        // setupNotPayMethodSpinner must run before any not-pay click, because showPaidLayout
        // re-attaches the notPayMethodAdapter it creates.
        setupReasonSpinner()
        setupSpinners()
        setupNotPayMethodSpinner(repaymentDomain)
        observeState()
        setupTanpaAngsuranButtons(repaymentDomain)
        setupPaymentMethodSpinner(repaymentDomain, attendState, paymentMethodsModel.toMutableList())
        setupReceiveMoneyButtons()
        setupBadges(repaymentDomain)

        // Starts the paid path. An absent borrower also sees repaymentTitipUang, and
        // openPaymentLocation either asks for a location or shows the method dropdown directly.
        binding.repaymentPaidInactive.setOnClickListener {
            if (!attendState) binding.repaymentTitipUang.setVisible()
            openPaymentLocation()
        }

        // Starts the not-paid path, which showPaidLayout handles despite its name: it hides the
        // method sections and shows the not-pay method spinner.
        binding.repaymentNotPaidInactive.setOnClickListener {
            if (!attendState) binding.repaymentTitipUang.setGone()
            showPaidLayout()
        }

        binding.btnCloseMessagePayMore.setOnClickListener {
            binding.messageButtonPayMore.setGone()
        }

        binding.containerActiveButtonMore.setOnClickListener {
            showPayMoreMessage(getString(R.string.pay_more_message_active))
        }

        binding.containerInactiveButtonMore.setOnClickListener {
            showPayMoreMessage(getString(R.string.pay_more_message_inactive))
        }

        binding.imgMitra.setOnClickListener {
            val intent = Intent(context, PhotoMitraActivity::class.java)
            intent.putExtra("imgSource", repaymentDomain.urlPic2)
            startActivity(intent)
        }

        binding.btnOpenCustomerDetail.setOnClickListener {
            openCustomerProfile()
        }

        binding.btnDropOutForm.setOnClickListener {
            openDropOutForm()
        }
        // Uses the signed form of the photo URL when the converter returns one, else the raw URL,
        // else an empty string.
        fileLoader.loadCircleImage(
            url = urlConverter.convertToSignedUrl(repaymentDomain.urlPic2) ?: repaymentDomain.urlPic2 ?: "",
            imageView = binding.imgMitra
        )
        // Shown as paid count over tenor, e.g. installmentPaidCount 3 and tenor 12 give "3/12".
        val frequency = "${repaymentDomain.installmentPaidCount}/${repaymentDomain.tenor}"
        binding.txtMitraName.text = DisplayHelper.capitalizeWords(repaymentDomain.name)
        binding.txtLoanId.text = getString(R.string.loan_id_format, repaymentDomain.loanId)
        binding.txtLoanType.text = repaymentDomain.loanType
        binding.txtInstallmentFrequency.text = frequency
        binding.txtInstallmentAmount.text = DisplayHelper.formatCurrencyInteger(repaymentDomain.installment)

        // Each of the eight paylater help icons gets its own balloon; setupHelpBalloon tracks the
        // paylater question only for this help text.
        getImageViews().forEach { imageView ->
            setupHelpBalloon(imageView, getString(R.string.help_paylater))
        }
        // The view model's payment date, paid installment and paylater flag must be set before
        // disableCheckBoxes below, because it reads all three to write the due-date and note
        // texts.
        viewModel.setPaymentDate(repaymentDomain.paylaterDueDate)
        lateFee = DisplayHelper.formatCurrencyInteger(repaymentDomain.paylaterLateFee)
        viewModel.setPaidInstallment(repaymentDomain.paylaterAmount)
        viewModel.setPaylater(repaymentDomain.isNextBilling)
        // A borrower with isNextBilling true has the paylater views hidden from the start;
        // otherwise setPaylaterVisibility still requires viewModel.shouldRecordPayment().
        setPaylaterVisibility(!repaymentDomain.isNextBilling)
        getPaylaterAmountViews().forEach { textView ->
            textView.text = DisplayHelper.formatCurrencyInteger(viewModel.getPaidInstallment())
        }
        disableCheckBoxes(lateFee)
        binding.btnOpenLoanDetail.setOnClickListener {
            openCustomerProfile()
        }

        // getContentIfNotHandled returns each effect once, so an effect that was already handled
        // is skipped, for example when the observer is attached again.
        viewModel.viewEffect.observe(this) { effectWrapper ->
            val effect = effectWrapper.getContentIfNotHandled() ?: return@observe
            when (effect) {
                is RepaymentMethodViewModel.ViewEffect.SaveSuccess -> {
                    // If dismiss throws, for example because state is already saved, the sheet is
                    // closed with dismissAllowingStateLoss instead.
                    try {
                        super.dismiss()
                    } catch (ex: Exception) {
                        super.dismissAllowingStateLoss()
                    }
                }
                is RepaymentMethodViewModel.ViewEffect.SaveFailed ->
                    showToastFromFragment(effect.message)
            }
        }
    }

    /**
     * Builds the method list locally when the alert config is off. Example: unpaidPARCount 2,
     * attending, eligible for peldin, not eligible for tanpa angsuran, saving 0 gives pilih,
     * partial, PAR, drop out, TR1, peldin.
     */
    private fun buildPaymentMethodList(
        domain: RepaymentBorrowerDomain,
        isAttend: Boolean
    ): MutableList<PaymentMethodDetail> {
        val result = mutableListOf<PaymentMethodDetail>()
        // The placeholder always comes first, in every branch, so spinner position 0 is never a
        // real method.
        val pilih = PaymentMethodDetail("pilih", getString(R.string.spinner_default_value), "Pilih tipe angsuran", R.drawable.ic_method_choose)
        val normal = PaymentMethodDetail(PaymentMethod.NORMAL.value, "Normal", "Mitra membayar penuh angsuran", R.drawable.ic_method_normal)
        val partial = PaymentMethodDetail(PaymentMethod.PARTIAL.value, "Partial Repayment", "Mitra bayar kurang dari angsuran seharusnya", R.drawable.ic_method_partial)
        val par = PaymentMethodDetail(PaymentMethod.PAR_PAYMENT.value, "PAR Payment", "Mitra bayar PAR sebelumnya", R.drawable.ic_method_par_payment)
        val bayarLebih = PaymentMethodDetail(PaymentMethod.BAYAR_LEBIH.value, "Bayar Lebih", "Mitra bayar lebih dari angsuran seharusnya", R.drawable.ic_method_bayar_lebih)
        val peldin = PaymentMethodDetail(PaymentMethod.PELDIN.value, "Pelunasan Dini", "Mitra pelunasan lebih cepat", R.drawable.ic_method_pelunasan_dini)
        val dropOut = PaymentMethodDetail(PaymentMethod.DROP_OUT.value, "Drop Out", "Pelunasan namun tak naik plafon", R.drawable.ic_method_drop_out)
        // TR1 and TR2 share a label and description; the branches below add TR1 for attending
        // borrowers and TR2 for absent ones.
        val tr1 = PaymentMethodDetail(PaymentMethod.TR1.value, "Tanggung Renteng", "Angsuran dibayar teman satu majelisnya", R.drawable.ic_method_tanggung_renteng)
        val tr2 = PaymentMethodDetail(PaymentMethod.TR2.value, "Tanggung Renteng", "Angsuran dibayar teman satu majelisnya", R.drawable.ic_method_tanggung_renteng)
        val paidFrequency =
            domain.installmentPaidCount + domain.oldPaidFrequency
        // The branches cover only counts of 0 or more; any other unpaidPARCount adds no base
        // entries, and only pelunasan dini can still be added below.
        if (domain.unpaidPARCount > 0) {
            result.add(pilih)
            result.add(partial)
            result.add(par)
            result.add(dropOut)
            if (isAttend) result.add(tr1) else result.add(tr2)
        } else if (domain.unpaidPARCount == 0) {
            result.add(pilih)
            result.add(normal)
            result.add(partial)
            result.add(bayarLebih)
            result.add(dropOut)
            if (isAttend) result.add(tr1) else result.add(tr2)
        }
        // Pelunasan dini is appended after the base list. Eligibility for tanpa angsuran then
        // removes partial, and PAR when it is present.
        if (domain.isEligiblePeldin) result.add(peldin)
        if (domain.isEligibleTanpaAngsuran) {
            if (result.contains(par)) result.remove(par)
            result.remove(partial)
        }
        // Any installment saving overrides every rule above and leaves only the placeholder and
        // partial.
        if (domain.installmentSaving > 0) {
            result.clear()
            result.add(pilih)
            result.add(partial)
        }
        return result
    }

    /**
     * Removes one of the two not-pay options by exact text: PAR goes when the borrower is eligible
     * for tanpa angsuran and the override config is on, otherwise "Tanpa Angsuran" goes. A label
     * missing from the array leaves the list unchanged.
     */
    private fun setupNotPayMethodSpinner(domain: RepaymentBorrowerDomain) {
        val spinnerItems = resources.getStringArray(R.array.not_pay_methods).toMutableList()
        if (domain.isEligibleTanpaAngsuran && configManager.isEnrolmentOverride) {
            spinnerItems.remove("PAR")
        } else {
            spinnerItems.remove("Tanpa Angsuran")
        }
        notPayMethodAdapter = context?.let { SpinnerAdapterWithDefaultValue(it, R.layout.item_spinner, R.id.tv_spinner_item, spinnerItems) }
        binding.spnNotPayMethod.adapter = notPayMethodAdapter
    }

    /**
     * Chooses the PaymentParamsUtil builder by the method value and feeds it the field the
     * matching section filled. Each branch reads the checkbox of one particular paylater view, and
     * NORMAL and any unlisted value fall to the last branch.
     */
    private fun buildPaymentData(
        paymentType: String,
        presence: String,
        reasonCode: Int
    ): PaymentDataView {
        // The death flag is read from the absence spinner, but only the last branch passes it on.
        val isDeathCase = isDeathCaseSelected()
        return when (paymentType) {
            PaymentMethod.PELDIN.value -> {
                val customerNumber = getDelegationCustomerNumber()
                PaymentParamsUtil.createPeldinPaymentData(
                    repaymentDomain = repaymentDomain,
                    presence = presence,
                    paylater = binding.paylaterBinding7.checkBox.isChecked,
                    reasonCode = reasonCode,
                    totalAmount = totalAmount,
                    paymentLocation = paymentLocation,
                    delegationCustomerNumber = customerNumber
                )
            }
            PaymentMethod.PARTIAL.value -> {
                val customerNumber = getDelegationCustomerNumber()
                PaymentParamsUtil.createPartialPaymentData(
                    selectedFrequency = selectedFrequency,
                    presence = presence,
                    paylater = binding.paylaterBinding6.checkBox.isChecked,
                    reasonCode = reasonCode,
                    partialAmount = partialAmount,
                    paymentLocation = paymentLocation,
                    delegationCustomerNumber = customerNumber
                )
            }
            PaymentMethod.PAR_PAYMENT.value -> {
                val paylater = binding.paylaterBinding5.checkBox.isChecked
                val customerNumber = getDelegationCustomerNumber()
                PaymentParamsUtil.createParPaymentSettlementData(
                    presence = presence,
                    paylater = paylater,
                    reasonCode = reasonCode,
                    installmentCount = installmentCount,
                    totalAmount = totalAmount,
                    paymentLocation = paymentLocation,
                    delegationCustomerNumber = customerNumber
                )
            }
            PaymentMethod.DROP_OUT.value -> {
                val customerNumber = getDelegationCustomerNumber()
                PaymentParamsUtil.createDropOutPaymentData(
                    repaymentDomain = repaymentDomain,
                    presence = presence,
                    paylater = binding.paylaterBinding2.checkBox.isChecked,
                    reasonCode = reasonCode,
                    dropOutAmount = dropOutAmount,
                    paymentLocation = paymentLocation,
                    delegationCustomerNumber = customerNumber
                )
            }
            // Bayar lebih reuses the normal builder, with the frequency and amount picked in its
            // spinner.
            PaymentMethod.BAYAR_LEBIH.value -> {
                PaymentParamsUtil.createNormalPaymentData(
                    presence = presence,
                    paylater = binding.paylaterBinding1.checkBox.isChecked,
                    reasonCode = reasonCode,
                    selectedFrequency = selectedFrequency,
                    selectedAmount = selectedAmount,
                    paymentLocation = paymentLocation,
                    delegationCustomerNumber = getDelegationCustomerNumber()
                )
            }
            else -> {
                // Covers NORMAL and any value without its own branch; it carries the death flag
                // and the whole borrower, and sends no reason code.
                val customerNumber = getDelegationCustomerNumber()
                PaymentParamsUtil.createBorrowerPaymentData(
                    isDeathCase = isDeathCase,
                    repaymentDomain = repaymentDomain,
                    presence = presence,
                    paymentLocation = paymentLocation,
                    paylater = binding.paylaterBinding2.checkBox.isChecked,
                    delegationCustomerNumber = customerNumber
                )
            }
        }
    }

    /**
     * Compares the spinner text exactly with the death reason string; a null selection becomes an
     * empty string, which never matches.
     */
    private fun isDeathCaseSelected(): Boolean {
        val reason = binding.spnAbsenceReason.selectedItem?.toString() ?: ""
        return reason == getString(R.string.absence_reason_death)
    }

    /**
     * True when any of the three condition spinners still shows the default text; the comparison
     * ignores case.
     */
    private fun hasEmptyConditionSpinner(): Boolean {
        val hasMitraCondition = binding.spnMitraCondition.selectedItem.toString()
            .equals(getString(R.string.spinner_default_value), true)
        val hasBusinessCondition = binding.spnJobCondition.selectedItem.toString()
            .equals(getString(R.string.spinner_default_value), true)
        val hasAbilityCondition = binding.spnAbilityToPay.selectedItem.toString()
            .equals(getString(R.string.spinner_default_value), true)
        return hasMitraCondition || hasBusinessCondition || hasAbilityCondition
    }

    /**
     * An attending borrower needs only a payment method. An absent one also needs an absence
     * reason and a delegation name, and every check compares against the default text, ignoring
     * case.
     */
    private fun areReasonsFilled(isAttend: Boolean): Boolean {
        return if (isAttend) {
            val reason = binding.dropdownIconBinding.spinner.selectedItem?.toString() ?: ""
            !reason.equals(getString(R.string.spinner_default_value), ignoreCase = true)
        } else {
            val loanReason = binding.spnAbsenceReason.selectedItem?.toString() ?: ""
            val borrowerReason = binding.spnDelegation.selectedItem?.toString() ?: ""
            val paymentReason = binding.dropdownIconBinding.spinner.selectedItem?.toString() ?: ""
            !loanReason.equals(getString(R.string.spinner_default_value), ignoreCase = true) &&
                !borrowerReason.equals(getString(R.string.spinner_default_value), ignoreCase = true) &&
                !paymentReason.equals(getString(R.string.spinner_default_value), ignoreCase = true)
        }
    }

    /**
     * Runs the same checks as areReasonsFilled plus the condition spinners for attending
     * borrowers, and sets an error only where a check fails. It never clears errors, so a message
     * stays until its view is updated elsewhere.
     */
    private fun showValidationErrors(isAttend: Boolean) {
        if (isAttend) {
            val reason = binding.dropdownIconBinding.spinner.selectedItem?.toString() ?: ""
            if (reason.equals(getString(R.string.spinner_default_value), ignoreCase = true)) {
                binding.dropdownIconBinding.errorView.error = getString(R.string.error_installment_type_empty)
            }
            if (hasEmptyConditionSpinner()) {
                binding.tvConditionError.text = getString(R.string.error_condition_empty)
            }
        } else {
            val loanReason = binding.spnAbsenceReason.selectedItem?.toString() ?: ""
            val isLoanReasonInvalid = loanReason.equals(getString(R.string.spinner_default_value), ignoreCase = true)
            val borrowerReason = binding.spnDelegation.selectedItem?.toString() ?: ""
            val isBorrowerInvalid = borrowerReason.equals(getString(R.string.spinner_default_value), ignoreCase = true)
            val paymentReason = binding.dropdownIconBinding.spinner.selectedItem?.toString() ?: ""
            val isPaymentInvalid = paymentReason.equals(getString(R.string.spinner_default_value), ignoreCase = true)

            if (isLoanReasonInvalid) binding.tvAbsenceReasonError.error = getString(R.string.error_absence_reason_empty)
            if (isBorrowerInvalid) binding.tvDelegationError.error = getString(R.string.error_delegation_empty)
            if (isPaymentInvalid) binding.dropdownIconBinding.errorView.error = getString(R.string.error_installment_type_empty)
        }
    }

    /**
     * The single save path for every submit flow. It adds the absence spinner text, the chosen
     * location and the photo path from fields, so those must be current when it is called.
     */
    private fun savePayment(
        dataView: PaymentDataView,
        domain: RepaymentBorrowerDomain,
        isAttend: Boolean,
        isDeathCase: Boolean? = false
    ) {
        viewModel.savePaymentAndAttendance(
            paymentDataView = dataView,
            borrower = domain,
            causeOfNonAttendance = binding.spnAbsenceReason.selectedItem.toString(),
            paymentLocation = paymentLocation,
            isPresence = isAttend,
            isDeath = isDeathCase,
            documentPath = photoPath
        )
    }

    /**
     * Every paid method button goes to onPaymentConfirmed with its method value; the not-pay
     * button is tagged with the literal "Not Paid" so bindReceiveMoneyButton can route it
     * differently.
     */
    private fun setupReceiveMoneyButtons() {
        bindReceiveMoneyButton(binding.btnReceiveMoneyNormal, attendState, PaymentMethod.NORMAL.value)
        bindReceiveMoneyButton(binding.btnReceiveMoneyBayarLebih, attendState, PaymentMethod.BAYAR_LEBIH.value)
        bindReceiveMoneyButton(binding.btnReceiveMoneyDropOut, attendState, PaymentMethod.DROP_OUT.value)
        bindReceiveMoneyButton(binding.btnReceiveMoneyParPayment, attendState, PaymentMethod.PAR_PAYMENT.value)
        bindReceiveMoneyButton(binding.btnReceiveMoneyPartialRepayment, attendState, PaymentMethod.PARTIAL.value)
        bindReceiveMoneyButton(binding.btnReceiveMoneyPelunasanDini, attendState, PaymentMethod.PELDIN.value)
        bindReceiveMoneyButton(binding.btnNotPayNext, attendState, "Not Paid")
    }

    /**
     * "Not Paid" is a marker routed to submitPayment, which reads the not-pay spinner; any other
     * value is passed to onPaymentConfirmed as the payment type.
     */
    private fun bindReceiveMoneyButton(button: TextView, isAttend: Boolean, paymentType: String) {
        if (paymentType == "Not Paid") {
            button.setOnClickListener { submitPayment(isAttend) }
        } else {
            button.setOnClickListener { onPaymentConfirmed(isAttend, paymentType) }
        }
    }

    /**
     * Adds one badge when the tag list contains the exact element "restructured"; a null tag list
     * counts as empty.
     */
    private fun setupBadges(domain: RepaymentBorrowerDomain) {
        binding.badgeGroup.apply {
            if (domain.tags.orEmpty().contains("restructured")) addBadge(requireContext())
        }
    }

    /**
     * Each call builds a new balloon tied to the view lifecycle and replaces the icon's click
     * listener; a click toggles the balloon, and only the paylater help text sends the tracking
     * event.
     */
    private fun setupHelpBalloon(view: ImageView, helpMessage: String) {
        val balloon = Balloon.Builder(requireActivity()).apply {
            setArrowSize(10); setWidthRatio(0.6f); setHeight(100); setArrowPosition(0.5f); setCornerRadius(4.0f); setAlpha(0.9f)
            setPadding(8); setText(helpMessage); setTextColorResource(R.color.balloon_text); setBackgroundColorResource(R.color.balloon_background)
            setBalloonAnimation(BalloonAnimation.FADE); setLifecycleOwner(viewLifecycleOwner)
        }.build()
        view.setOnClickListener {
            if (balloon.isShowing) { balloon.dismiss() }
            else {
                view.showAlignBottom(balloon)
                if (helpMessage == getString(R.string.help_paylater)) { eventTracker.trackPaylaterQuestion() }
            }
        }
    }

    /**
     * Runs every time a tanggung renteng method is selected, and replaces the reason adapter and
     * both listeners each time.
     */
    private fun setupTrSpinner(domain: RepaymentBorrowerDomain, isAttend: Boolean) {
        val reasonItems = resources.getStringArray(R.array.tr_reasons).toList()
        val reasonAdapter = SpinnerAdapterWithDefaultValue(requireContext(), R.layout.item_spinner, R.id.tv_spinner_item, reasonItems)
        binding.spinnerTrReason.adapter = reasonAdapter

        binding.spinnerTrReason.setOnItemSelectedAction { _, _, _, _ -> eventTracker.trackTanggungRentengReasonFilled() }
        // Checks the delegation first, for absent borrowers only, then the reason; the first
        // failure shows its error and stops, so nothing is written to the borrower.
        binding.btnTanggungRentengNext.setOnClickListener {
            val selectedReason = binding.spinnerTrReason.selectedItem.toString()
            val presence = getPresenceText(isAttend)

            if (!isAttend) {
                val borrowerName = binding.spnDelegation.selectedItem?.toString() ?: ""
                if (borrowerName.equals(getString(R.string.spinner_default_value), ignoreCase = true)) {
                    binding.tvDelegationError.error = getString(R.string.error_delegation_empty)
                    return@setOnClickListener
                }
            }

            if (selectedReason.equals(getString(R.string.spinner_default_value), ignoreCase = true)) {
                binding.tvTrReasonError.error = getString(R.string.error_tr_reason_empty)
                return@setOnClickListener
            }

            // Writes the reason code, absence cause, presence text and delegation number into the
            // shared borrower object, which is passed whole to RepaymentTrActivity.
            domain.reason = TypeTranslator.getReasonCode(binding.spinnerTrReason.selectedItem.toString())
            domain.absenceCause = if (!isAttend) binding.spnAbsenceReason.selectedItem.toString() else ""
            domain.presenceLoan = presence
            domain.delegationCustomerNumber = getDelegationCustomerNumber()

            val taskId = arguments?.getInt("taskId")
            val intent = Intent(requireActivity(), RepaymentTrActivity::class.java).apply {
                putExtra("data", domain)
                putExtra("isAttend", isAttend)
                putExtra("taskId", taskId)
                putExtra("payment_location", paymentLocation)
            }
            // Request code 0 pairs with onActivityResult, which dismisses this sheet when that
            // activity returns RESULT_OK.
            startActivityForResult(intent, 0)
        }

    }

    /**
     * Handles only the PAR and "Tanpa Angsuran" labels; any other selection does nothing. The
     * button is enabled only after setupNotPayLayout sees one of those two.
     */
    private fun submitPayment(isAttend: Boolean) {
        val paymentMode = binding.spnNotPayMethod.selectedItem.toString()
        val presence = getPresenceText(isAttend)
        when (paymentMode) {
            "PAR" -> submitParPayment(isAttend, presence)
            "Tanpa Angsuran" -> submitTanpaAngsuran(isAttend, presence)
        }
    }

    /**
     * Presence is the fixed attend string for an attending borrower and the chosen absence reason
     * text otherwise.
     */
    private fun getPresenceText(isAttend: Boolean): String {
        return if (isAttend) {
            getString(R.string.presence_attend)
        } else {
            binding.spnAbsenceReason.selectedItem.toString()
        }
    }

    /**
     * Requires all three condition spinners, then copies their text onto the borrower and reads it
     * back as the three reason arguments.
     */
    private fun submitParPayment(isAttend: Boolean, presence: String) {
        if (hasEmptyConditionSpinner()) {
            binding.tvConditionError.text = getString(R.string.error_par_condition_empty)
            return
        }
        // Must run before the reasons are read below; they come from the borrower fields this call
        // sets.
        applyReasonSpinners(repaymentDomain)
        val paylater = binding.paylaterBinding2.checkBox.isChecked
        val businessReason = repaymentDomain.reasonBusinessCondition.orEmpty()
        val conditionReason = repaymentDomain.reasonPartnerCondition.orEmpty()
        val abilityReason = repaymentDomain.reasonPartnersAbilityToPay.orEmpty()
        val data = PaymentParamsUtil.createParPaymentData(
            presence = presence,
            domain = repaymentDomain,
            paylater = paylater,
            conditionReason = conditionReason,
            businessConditionReason = businessReason,
            partnerConditionReason = abilityReason
        )
        savePayment(data, repaymentDomain, isAttend)
    }

    /**
     * Copies raw spinner text, including the default text when nothing was chosen, onto the shared
     * borrower object.
     */
    private fun applyReasonSpinners(domain: RepaymentBorrowerDomain) {
        domain.reasonPartnerCondition = binding.spnMitraCondition.selectedItem.toString()
        domain.reasonBusinessCondition = binding.spnJobCondition.selectedItem.toString()
        domain.reasonPartnersAbilityToPay = binding.spnAbilityToPay.selectedItem.toString()
    }

    /**
     * Needs no condition reasons; only the presence text and the paylater checkbox are added to
     * the borrower data.
     */
    private fun submitTanpaAngsuran(isAttend: Boolean, presence: String) {
        val paylater = binding.paylaterBinding2.checkBox.isChecked
        val data = PaymentParamsUtil.createNoInstallmentPaymentData(
            presence = presence,
            domain = repaymentDomain,
            paylater = paylater
        )
        savePayment(data, repaymentDomain, isAttend)
    }

    /**
     * Order: reasons are checked unless a death case is chosen, a death case then needs a photo
     * and a death date, and only then is data built and saved.
     */
    private fun onPaymentConfirmed(isAttend: Boolean, paymentType: String) {
        val isDeathCase = isDeathCaseSelected()
        if (!areReasonsFilled(isAttend) && isDeathCase.isFalse()) {
            showValidationErrors(isAttend)
            return
        }
        // Both a photo that passed the blur check and text in the death date field are required.
        val hasPicture = photoPath.isNotEmpty() && binding.etDeathDate.text.isNotEmpty()
        if (isDeathCase && !hasPicture) {
            showToastFromFragment(getString(R.string.death_document_required))
            return
        }
        // Drop out takes its code from the drop-out reason spinner. Every other method uses the
        // borrower's absenceCause, which the tanggung renteng flow sets.
        val reasonCode = if (paymentType == PaymentMethod.DROP_OUT.value) {
            TypeTranslator.getReasonCode(dropOutReason)
        } else {
            TypeTranslator.getReasonCode(repaymentDomain.absenceCause)
        }
        val data = buildPaymentData(paymentType, getPresenceText(isAttend), reasonCode)
        savePayment(data, repaymentDomain, isAttend, isDeathCase)
    }

    /**
     * The adapter is also stored in a field so showNotPaidLayout can re-attach it after
     * showPaidLayout removes it.
     */
    private fun setupPaymentMethodSpinner(
        domain: RepaymentBorrowerDomain,
        isAttend: Boolean,
        list: MutableList<PaymentMethodDetail>
    ) {
        paymentMethodAdapter = context?.let {
            SpinnerAdapterPaymentMethod(it, list)
        }
        with(binding.dropdownIconBinding.spinner) {
            adapter = paymentMethodAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Compares the item's text form with PaymentMethod values. Each branch shows
                    // one section and hides the other six, while the placeholder matches no branch
                    // and leaves the layouts and checkboxes as they were.
                    val selectedResult = adapterView?.getItemAtPosition(position).toString()
                    when {
                        selectedResult == PaymentMethod.NORMAL.value -> {
                            enableCheckBoxes(lateFee)
                            binding.repaymentNormalLayout.setVisible()
                            binding.pelunasanDiniLayout.setGone()
                            binding.dropOutLayout.setGone()
                            binding.bayarLebihLayout.setGone()
                            binding.parPaymentLayout.setGone()
                            binding.tanggungRentengLayout.setGone()
                            binding.repaymentPartialLayout.setGone()
                            showInstallmentSection(domain)
                            eventTracker.trackPaidNormal()
                        }
                        // Both TR values share this branch; the chosen value is stored on the
                        // borrower before the reason spinner is rebuilt for the next step.
                        selectedResult == PaymentMethod.TR1.value || selectedResult == PaymentMethod.TR2.value -> {
                            disableCheckBoxes(lateFee)
                            binding.repaymentNormalLayout.setGone()
                            binding.pelunasanDiniLayout.setGone()
                            binding.dropOutLayout.setGone()
                            binding.bayarLebihLayout.setGone()
                            binding.parPaymentLayout.setGone()
                            binding.tanggungRentengLayout.setVisible()
                            binding.repaymentPartialLayout.setGone()
                            domain.paymentMethod = selectedResult
                            setupTrSpinner(domain, isAttend)
                            eventTracker.trackPaidTanggungRenteng()
                        }
                        // The section setup must run before checkAllCheckBoxes, because that
                        // helper adds the paid installment to the installmentAmount the setup has
                        // just written.
                        selectedResult == PaymentMethod.PELDIN.value -> {
                            binding.repaymentNormalLayout.setGone()
                            binding.pelunasanDiniLayout.setVisible()
                            binding.dropOutLayout.setGone()
                            binding.bayarLebihLayout.setGone()
                            binding.parPaymentLayout.setGone()
                            binding.tanggungRentengLayout.setGone()
                            binding.repaymentPartialLayout.setGone()
                            setupPelunasanDiniSection(domain)
                            checkAllCheckBoxes(lateFee)
                        }
                        // As with pelunasan dini, setupDropOutSection sets installmentAmount
                        // before checkAllCheckBoxes reads it.
                        selectedResult == PaymentMethod.DROP_OUT.value -> {
                            binding.repaymentNormalLayout.setGone()
                            binding.pelunasanDiniLayout.setGone()
                            binding.dropOutLayout.setVisible()
                            binding.bayarLebihLayout.setGone()
                            binding.parPaymentLayout.setGone()
                            binding.tanggungRentengLayout.setGone()
                            binding.repaymentPartialLayout.setGone()
                            setupDropOutSection(domain)
                            checkAllCheckBoxes(lateFee)
                            eventTracker.trackPaidDropout()
                        }
                        // The partial section decides the checkbox state itself, enabling them
                        // only when nothing remains after the saving.
                        selectedResult == PaymentMethod.PARTIAL.value -> {
                            binding.repaymentNormalLayout.setGone()
                            binding.pelunasanDiniLayout.setGone()
                            binding.dropOutLayout.setGone()
                            binding.bayarLebihLayout.setGone()
                            binding.parPaymentLayout.setGone()
                            binding.tanggungRentengLayout.setGone()
                            binding.repaymentPartialLayout.setVisible()
                            setupPartialRepaymentSection(domain)
                            eventTracker.trackPaidPartial()
                        }
                        selectedResult == PaymentMethod.PAR_PAYMENT.value -> {
                            binding.repaymentNormalLayout.setGone()
                            binding.pelunasanDiniLayout.setGone()
                            binding.dropOutLayout.setGone()
                            binding.bayarLebihLayout.setGone()
                            binding.parPaymentLayout.setVisible()
                            binding.tanggungRentengLayout.setGone()
                            binding.repaymentPartialLayout.setGone()
                            setupParPaymentSection(domain)
                            eventTracker.trackPaidParPayment()
                        }
                        // setupFrequencySpinner resets selectedFrequency and selectedAmount, so a
                        // stale pick from an earlier visit is not sent.
                        selectedResult == PaymentMethod.BAYAR_LEBIH.value -> {
                            enableCheckBoxes(lateFee)
                            binding.repaymentNormalLayout.setGone()
                            binding.pelunasanDiniLayout.setGone()
                            binding.dropOutLayout.setGone()
                            binding.bayarLebihLayout.setVisible()
                            binding.parPaymentLayout.setGone()
                            binding.tanggungRentengLayout.setGone()
                            binding.repaymentPartialLayout.setGone()
                            setupFrequencySpinner(domain)
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        }
    }

    /**
     * For the normal method the base amount is one installment, so the received labels start at
     * exactly that value.
     */
    private fun showInstallmentSection(domain: RepaymentBorrowerDomain) {
        binding.txtAmountNormal.setTextColor(ContextCompat.getColor(requireContext(), R.color.amount_active))
        installmentAmount = domain.installment
        binding.txtAmountNormal.text = DisplayHelper.formatCurrencyInteger(domain.installment)
    }


    /**
     * Example: maxFrequencyLeft 4 and installment 100000 give items "2x", "3x", "4x" with amounts
     * 200000, 300000, 400000. A maxFrequencyLeft below 2 leaves the spinner empty.
     */
    private fun setupFrequencySpinner(domain: RepaymentBorrowerDomain) {
        binding.apply {
            selectedFrequency = 0
            selectedAmount = 0
            repaymentPelunasanDetail.setVisible()
            sisaAngsuranBayarLebihDetail.setVisible()
            txtSisaAngsuranBayarLebihAmount.setVisible()
            txtTotalSisaAngsuranBayarLebihAmount.setVisible()
            repaymentAngsuranPaymentAmount.setVisible()
        }
        val frequencies = arrayListOf<String>()
        val amounts = arrayListOf<Int>()

        for (f in 2..domain.maxFrequencyLeft) {
            val amount = domain.installment * f
            frequencies.add("${f}x")
            amounts.add(amount)
        }

        // The remaining count and total use tenor minus paid count, e.g. tenor 10 and 6 paid show
        // 4 and 4 times the installment.
        binding.txtSisaAngsuranBayarLebihAmount.text =
            getString(R.string.remaining_installment_count, domain.tenor - domain.installmentPaidCount)
        binding.txtTotalSisaAngsuranBayarLebihAmount.text =
            DisplayHelper.formatCurrencyInteger((domain.tenor - domain.installmentPaidCount) * domain.installment)

        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, frequencies)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnBayarLebihFrequency.adapter = adapter

        binding.spnBayarLebihFrequency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parentView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                with(binding) {
                    val spinnerTextValue = spnBayarLebihFrequency.selectedItem
                    spinnerTextValue?.let {
                        // Item positions start at 2x, so position 1 means frequency 3 with amount
                        // amounts[1].
                        selectedAmount = amounts[position]
                        selectedFrequency = position + 2
                        installmentAmount = amounts[position]
                        txtAmountBayarLebih.text = DisplayHelper.formatCurrencyInteger(amounts[position])
                        txtAmountBayarLebih.setTextColor(ContextCompat.getColor(requireContext(), R.color.amount_active))
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }


    /**
     * Example: tenor 12, 5 paid, unpaidPARCount 2, installment 100000 give "x5" and 500000 for the
     * rest, plus "x2" and 200000 for PAR. The total comes from getEarlyEndAmount, not from these
     * figures.
     */
    private fun setupPelunasanDiniSection(domain: RepaymentBorrowerDomain) {
        val unpaidTenor = domain.tenor - domain.installmentPaidCount - domain.unpaidPARCount
        val nominalFrequency = "x$unpaidTenor"
        val nominalAmount = unpaidTenor * domain.installment
        val crossedNominal = domain.unpaidPARCount * domain.installment
        val crossedFrequency = "x${domain.unpaidPARCount}"
        // If getEarlyEndAmount throws, the total falls back to 0.
        totalAmount = try {
            getEarlyEndAmount(domain)
        } catch (e: Exception) {
            0
        }

        with(binding) {
            txtPelunasanDiniFrequency.text = nominalFrequency
            txtPelunasanDiniParFrequency.text = crossedFrequency
            txtPelunasanDiniAmount.text = DisplayHelper.formatCurrencyInteger(nominalAmount)
            txtPelunasanDiniParAmount.text = DisplayHelper.formatCurrencyInteger(crossedNominal)

            installmentAmount = totalAmount
            txtAmountPelunasanDini.text = DisplayHelper.formatCurrencyInteger(totalAmount)
            setupHelpBalloon(imgHelpPelunasanDini, getString(R.string.help_early_settlement))
            txtAmountPelunasanDini.setTextColor(ContextCompat.getColor(requireContext(), R.color.amount_active))
        }
    }

    /**
     * Shows the same breakdown as pelunasan dini, but stores the amount in dropOutAmount and lets
     * the user choose who caused the drop out.
     */
    private fun setupDropOutSection(domain: RepaymentBorrowerDomain) {
        val unpaidTenor = domain.tenor - domain.installmentPaidCount - domain.unpaidPARCount
        val nominalFrequency = "x$unpaidTenor"
        val nominalAmount = unpaidTenor * domain.installment
        val crossedNominal = domain.unpaidPARCount * domain.installment
        val crossedFrequency = "x${domain.unpaidPARCount}"
        dropOutAmount = try {
            getEarlyEndAmount(domain)
        } catch (e: Exception) {
            0
        }
        // Cleared so a reason from an earlier visit is not sent; it is filled again by the reason
        // spinner listener set below.
        dropOutReason = ""

        with(binding) {
            txtDropOutFrequency.text = nominalFrequency
            txtDropOutParFrequency.text = crossedFrequency
            txtDropOutAmount.text = DisplayHelper.formatCurrencyInteger(nominalAmount)
            txtDropOutParAmount.text = DisplayHelper.formatCurrencyInteger(crossedNominal)

            installmentAmount = dropOutAmount
            txtAmountDropOut.text = DisplayHelper.formatCurrencyInteger(dropOutAmount)

            // Each option highlights itself, loads its own reason list into spnDropOutReason and
            // stores its PaymentMethod value on the borrower.
            btnDropOutByCompany.setOnClickListener {
                btnDropOutByCompany.setBackgroundResource(R.drawable.bg_option_selected)
                btnDropOutSelf.setBackgroundResource(R.drawable.bg_option_unselected)
                setupStatusSpinner(R.array.drop_out_company_reasons)
                domain.paymentMethod = PaymentMethod.DROP_OUT_AMARTHA.value
                eventTracker.trackPaidDropoutCompany()
            }

            btnDropOutSelf.setOnClickListener {
                btnDropOutSelf.setBackgroundResource(R.drawable.bg_option_selected)
                btnDropOutByCompany.setBackgroundResource(R.drawable.bg_option_unselected)
                setupStatusSpinner(R.array.drop_out_self_reasons)
                domain.paymentMethod = PaymentMethod.DROP_OUT_SELF.value
                eventTracker.trackPaidDropoutSelf()
            }

            setupHelpBalloon(imgHelpDropOut, getString(R.string.help_early_settlement))
            // The listener stays across adapter swaps by setupStatusSpinner, so whichever reason
            // list is loaded updates dropOutReason.
            spnDropOutReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    dropOutReason = parent?.getItemAtPosition(position).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
            txtAmountDropOut.setTextColor(ContextCompat.getColor(requireContext(), R.color.amount_active))
        }
    }

    /**
     * Replaces the adapter of the drop-out reason spinner with the chosen string array; when
     * context is null the adapter is set to null.
     */
    private fun setupStatusSpinner(array: Int) {
        val spinnerItems = resources.getStringArray(array).toMutableList()
        val spinnerAdapter = context?.let {
            SpinnerAdapterWithDefaultValue(
                it,
                R.layout.item_spinner,
                R.id.tv_spinner_item,
                spinnerItems
            )
        }
        binding.spnDropOutReason.adapter = spinnerAdapter
    }

    /**
     * crossedNominal is outstanding minus the installments paid now, and the total is outstanding
     * minus that, which equals installmentCount times installment. Example: outstanding 300000,
     * installment 100000, count 1 give remaining 200000 and total 100000.
     */
    private fun setupParPaymentSection(domain: RepaymentBorrowerDomain) {
        binding.txtAmountParPayment.setTextColor(ContextCompat.getColor(requireContext(), R.color.amount_active))
        installmentCount = 1
        val nominalFrequency = "${domain.unpaidPARCount}x"
        val nominalAmount = domain.outstandingAmount
        val crossedNominal = nominalAmount - (installmentCount * domain.installment)
        totalAmount = nominalAmount - crossedNominal

        with(binding) {
            txtParFrequency.text = nominalFrequency
            txtParOutstandingAmount.text = DisplayHelper.formatCurrencyInteger(nominalAmount)
            txtParRemainingAmount.text = DisplayHelper.formatCurrencyInteger(crossedNominal)

            installmentAmount = totalAmount
            txtAmountParPayment.text = DisplayHelper.formatCurrencyInteger(totalAmount)

            // Paylater is offered only when this payment clears the whole outstanding amount.
            if (crossedNominal == 0) enableCheckBoxes(lateFee) else disableCheckBoxes(lateFee)
            setupInstallmentCountSpinner(domain)
            setupHelpBalloon(imgHelpParPayment, getString(R.string.help_par_payment))
        }
    }

    /**
     * The due amount is one installment when a single installment is left or there is no PAR;
     * otherwise it is outstanding plus saving. Example: outstanding 250000, saving 30000, PAR 2
     * give 280000 due and 250000 remaining.
     */
    private fun setupPartialRepaymentSection(domain: RepaymentBorrowerDomain) {
        val totalInstallment = if (domain.tenor - domain.installmentPaidCount == 1) {
            domain.installment
        } else if (domain.unpaidPARCount == 0) {
            domain.installment
        } else {
            domain.outstandingAmount + domain.installmentSaving
        }
        // The saving is taken off the due amount, e.g. installment 100000 with saving 30000 and no
        // PAR leaves 70000.
        val remainingAmount = totalInstallment - domain.installmentSaving
        partialAmount = 0

        with(binding) {
            txtPartialInstallmentAmount.text = DisplayHelper.formatCurrencyInteger(totalInstallment)
            txtPartialInstallmentSaving.text = DisplayHelper.formatCurrencyInteger(domain.installmentSaving)
            txtPartialRemainingAmount.text = DisplayHelper.formatCurrencyInteger(remainingAmount)

            installmentAmount = partialAmount
            txtAmountPartial.text = DisplayHelper.formatCurrencyInteger(partialAmount)
            txtAmountPartial.setTextColor(ContextCompat.getColor(requireContext(), R.color.amount_active))
        }

        // Paylater is offered only when the saving already covers the due amount.
        if (remainingAmount == 0) enableCheckBoxes(lateFee) else disableCheckBoxes(lateFee)

        with(binding) {
            // Keeps the partial amount in sync with the nominal typed by the user
            etNominalPembayaranPartialRepayment.doAfterTextChanged { text ->
                partialAmount = text.toString().filter { it.isDigit() }.toIntOrNull() ?: 0
                installmentAmount = partialAmount
                txtAmountPartial.text = DisplayHelper.formatCurrencyInteger(partialAmount)
            }
            setupHelpBalloon(imgHelp, getString(R.string.help_partial_repayment))
            // The typed nominal may not pass the remaining amount; the watcher shows its own message.
            // It replaces the one set the last time this section was chosen.
            partialWatcher?.let { textInputEditText.removeTextChangedListener(it) }
            partialWatcher = SetPartialRepaymentTextWatcher(binding, remainingAmount, totalInstallment, domain, this@BottomSheetPaymentMethod)
            textInputEditText.addTextChangedListener(partialWatcher)
        }
    }

    /**
     * The options come from a string array; its labels are matched as exact text below.
     */
    private fun setupInstallmentCountSpinner(
        domain: RepaymentBorrowerDomain,
    ) {
        val spinnerItems = resources.getStringArray(R.array.par_installment_options).toMutableList()
        val spinnerAdapter = context?.let {
            SpinnerAdapterWithDefaultValue(
                it,
                R.layout.item_spinner,
                R.id.tv_spinner_item,
                spinnerItems
            )
        }
        binding.spnSelect4.adapter = spinnerAdapter
        // "1x" to "3x" set the count directly. "Bayar Total Tunggakan" pays every PAR installment,
        // plus the current one unless PAR already reaches the end of the tenor. Example: tenor 10,
        // 6 paid, PAR 2 give 3. Other labels keep the previous count.
        binding.spnSelect4.setOnItemSelectedAction { parent, _, position, _ ->
            when ("${parent?.getItemAtPosition(position)}") {
                "1x" -> installmentCount = 1
                "2x" -> installmentCount = 2
                "3x" -> installmentCount = 3
                "Bayar Total Tunggakan" -> installmentCount =
                    if (domain.installmentPaidCount + domain.unpaidPARCount != domain.tenor) domain.unpaidPARCount + 1
                    else domain.unpaidPARCount
            }
            // Repeats the arithmetic of setupParPaymentSection for the new count, so both amount
            // labels and the checkbox state follow the selection.
            val nominalAmount = domain.outstandingAmount
            val crossedNominal = nominalAmount - (installmentCount * domain.installment)
            totalAmount = nominalAmount - crossedNominal

            binding.txtParRemainingAmount.text = DisplayHelper.formatCurrencyInteger(crossedNominal)

            installmentAmount = totalAmount
            binding.txtAmountParPayment.text = DisplayHelper.formatCurrencyInteger(totalAmount)

            if (crossedNominal == 0) enableCheckBoxes(lateFee) else disableCheckBoxes(lateFee)
            eventTracker.trackParPaymentFreqFilled()
        }
    }

    /**
     * The eight paylater views, one per method section; the helpers below apply the same change to
     * each, so their order has no effect.
     */
    private fun getPaylaterBindings(): List<ViewPaylaterBinding> = listOf(
        binding.paylaterBinding3,
        binding.paylaterBinding1,
        binding.paylaterBinding5,
        binding.paylaterBinding4,
        binding.paylaterBinding2,
        binding.paylaterBinding8,
        binding.paylaterBinding7,
        binding.paylaterBinding6
    )

    private fun getCheckBoxes(): List<MaterialCheckBox> = listOf(
        binding.paylaterBinding1.checkBox,
        binding.paylaterBinding2.checkBox,
        binding.paylaterBinding3.checkBox,
        binding.paylaterBinding5.checkBox,
        binding.paylaterBinding6.checkBox,
        binding.paylaterBinding7.checkBox,
        binding.paylaterBinding8.checkBox,
        binding.paylaterBinding4.checkBox
    )

    private fun getImageViews(): List<ImageView> = listOf(
        binding.paylaterBinding1.iconImage,
        binding.paylaterBinding2.iconImage,
        binding.paylaterBinding3.iconImage,
        binding.paylaterBinding5.iconImage,
        binding.paylaterBinding6.iconImage,
        binding.paylaterBinding7.iconImage,
        binding.paylaterBinding8.iconImage,
        binding.paylaterBinding4.iconImage
    )

    private fun getPaylaterAmountViews(): List<TextView> = listOf(
        binding.paylaterBinding1.amountText,
        binding.paylaterBinding2.amountText,
        binding.paylaterBinding3.amountText,
        binding.paylaterBinding5.amountText,
        binding.paylaterBinding6.amountText,
        binding.paylaterBinding7.amountText,
        binding.paylaterBinding8.amountText,
        binding.paylaterBinding4.amountText
    )

    private fun getNoteTextViews(): List<TextView> = listOf(
        binding.paylaterBinding1.subtitleText,
        binding.paylaterBinding2.subtitleText,
        binding.paylaterBinding3.subtitleText,
        binding.paylaterBinding5.subtitleText,
        binding.paylaterBinding6.subtitleText,
        binding.paylaterBinding7.subtitleText,
        binding.paylaterBinding8.subtitleText,
        binding.paylaterBinding4.subtitleText
    )

    private fun getDueTextViews(): List<TextView> = listOf(
        binding.paylaterBinding1.titleText,
        binding.paylaterBinding2.titleText,
        binding.paylaterBinding3.titleText,
        binding.paylaterBinding5.titleText,
        binding.paylaterBinding6.titleText,
        binding.paylaterBinding7.titleText,
        binding.paylaterBinding8.titleText,
        binding.paylaterBinding4.titleText
    )

    /**
     * Received-amount labels of all seven sections; every amount update rewrites all of them
     * together, whichever section is visible.
     */
    private fun getReceivedAmountViews(): List<TextView> = listOf(
        binding.txtAmountBayarLebih,
        binding.txtAmountDropOut,
        binding.txtAmountNormal,
        binding.txtAmountParPayment,
        binding.txtAmountPartial,
        binding.txtAmountPelunasanDini,
        binding.txtAmountTanpaAngsuran
    )

    /**
     * Also used when a section's amount has not cleared the balance. Unchecking fires any listener
     * that an earlier enableCheckBoxes attached, which rewrites the received labels to
     * installmentAmount alone.
     */
    internal fun disableCheckBoxes(lateFee: String) = binding.apply {
        getCheckBoxes().forEach { checkBox ->
            checkBox.isChecked = false
            checkBox.isEnabled = false
            checkBox.isClickable = false
            checkBox.setTextColor(resources.getColor(R.color.text_disabled, null))
            checkBox.buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.checkbox_unchecked)
        }

        getPaylaterAmountViews().forEach { textView ->
            textView.setTextColor(resources.getColor(R.color.text_disabled, null))
        }

        getNoteTextViews().forEach { textView ->
            textView.setTextColor(resources.getColor(R.color.text_disabled, null))
            // The note shows the due message once the due date is reached, otherwise the late-fee
            // message with the lateFee text passed in.
            textView.text = if (viewModel.isDueDateReached()) getString(R.string.paylater_note_due) else
                getString(R.string.paylater_note_late_fee, lateFee)
        }

        getDueTextViews().forEach { textView ->
            textView.setTextColor(resources.getColor(R.color.text_disabled, null))
            textView.text = getString(
                if (viewModel.isDueDateReached()) R.string.paylater_due_date_reached else R.string.paylater_due_date,
                TimeUtils.formatDateDashed(viewModel.getPaymentDate())
            )
        }
        // The final visibility also depends on the paylater flag set in setupView and on
        // shouldRecordPayment.
        setPaylaterVisibility(!viewModel.getPaylater())

    }

    /**
     * Unchecks first, then attaches the listener. Boxes enabled earlier still have their old
     * listener, so unchecking them runs onCheckBoxChanged(false) before the new one is set.
     */
    internal fun enableCheckBoxes(lateFee: String) = binding.apply {
        getCheckBoxes().forEach { checkBox ->
            checkBox.isChecked = false
            checkBox.isEnabled = true
            checkBox.isClickable = true
            checkBox.setTextColor(resources.getColor(R.color.text_enabled, null))
            checkBox.buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.checkbox_unchecked)
            // Each toggle goes to onCheckBoxChanged, which rewrites every received label, not only
            // the one in this section.
            checkBox.setOnCheckedChangeListener { view, isChecked ->
                onCheckBoxChanged(view, isChecked)
            }
        }

        getPaylaterAmountViews().forEach { textView ->
            textView.setTextColor(resources.getColor(R.color.text_enabled, null))
        }

        getNoteTextViews().forEach { textView ->
            textView.setTextColor(
                resources.getColor(
                    if (viewModel.isDueDateReached()) R.color.text_enabled else R.color.text_secondary,
                    null
                )
            )
            textView.text = if (viewModel.isDueDateReached()) getString(R.string.paylater_note_due) else
                getString(R.string.paylater_note_late_fee, lateFee)
        }

        getDueTextViews().forEach { textView ->
            textView.setTextColor(resources.getColor(R.color.text_secondary, null))
            textView.text = getString(
                if (viewModel.isDueDateReached()) R.string.paylater_due_date_reached else R.string.paylater_due_date,
                TimeUtils.formatDateDashed(viewModel.getPaymentDate())
            )
        }
        setPaylaterVisibility(!viewModel.getPaylater())

    }

    /**
     * Does nothing unless the view model says the payment should be recorded; then paylater is
     * forced on and locked for methods that settle the loan.
     */
    private fun checkAllCheckBoxes(lateFee: String) = binding.apply {
        if (viewModel.shouldRecordPayment()) {
            getCheckBoxes().forEach { checkBox ->
                checkBox.apply {
                    isChecked = true
                    isEnabled = false
                    isClickable = false
                    setTextColor(resources.getColor(R.color.text_enabled, null))
                    buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.checkbox_checked_disabled)
                }
            }

            // Shows the base amount plus the paid installment, e.g. 500000 plus 50000 shows 550000
            // on every label.
            getReceivedAmountViews().forEach { textView ->
                textView.text =
                    DisplayHelper.formatCurrencyInteger(installmentAmount + viewModel.getPaidInstallment())
            }

            getPaylaterAmountViews().forEach { textView ->
                textView.setTextColor(resources.getColor(R.color.text_enabled, null))
            }

            getNoteTextViews().forEach { textView ->
                textView.setTextColor(
                    resources.getColor(
                        if (viewModel.isDueDateReached()) R.color.text_enabled else R.color.text_secondary,
                        null
                    )
                )
                textView.text = if (viewModel.isDueDateReached()) getString(R.string.paylater_note_due) else
                    getString(R.string.paylater_note_late_fee, lateFee)
            }


            getDueTextViews().forEach { textView ->
                textView.setTextColor(resources.getColor(R.color.text_secondary, null))
                textView.text = getString(
                    if (viewModel.isDueDateReached()) R.string.paylater_due_date_reached else R.string.paylater_due_date,
                    TimeUtils.formatDateDashed(viewModel.getPaymentDate())
                )
            }
            // Shows the paylater views even if setupView hid them for next billing, though
            // setPaylaterVisibility still requires shouldRecordPayment.
            setPaylaterVisibility(true)
        }
    }

    /**
     * Used when switching between the paid and not-paid paths, so no amount from the other path
     * stays on screen.
     */
    private fun resetAmountLabels() {
        getReceivedAmountViews().forEach { textView ->
            textView.text = getString(R.string.received_amount_placeholder)
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.amount_inactive))

        }
    }

    /**
     * A view is shown only when the caller asks for it and the view model records payment; either
     * one false hides all eight.
     */
    private fun setPaylaterVisibility(isVisible: Boolean) {
        getPaylaterBindings().forEach { view ->
            view.root.visibility = if (isVisible && viewModel.shouldRecordPayment()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Checked shows base plus paid installment and reveals the tanpa angsuran received layout;
     * unchecked shows the base alone and hides that layout.
     */
    private fun onCheckBoxChanged(checkBox: CompoundButton, isChecked: Boolean) {
        getReceivedAmountViews().forEach { textView ->
            textView.text = if (isChecked) {
                binding.receivedMoneyNotPayTanpaAngsuranLayout.visibility = View.VISIBLE
                DisplayHelper.formatCurrencyInteger(installmentAmount + viewModel.getPaidInstallment())
            } else {
                binding.receivedMoneyNotPayTanpaAngsuranLayout.visibility = View.GONE
                DisplayHelper.formatCurrencyInteger(installmentAmount)
            }
        }
    }

    /**
     * Finds the first delegation whose name matches the spinner text, ignoring case. No match, a
     * null customer number or any exception yields an empty string.
     */
    private fun getDelegationCustomerNumber(): String {
        return try {
            val selectedItem = binding.spnDelegation.selectedItem.toString()
            val selectedDelegation =
                delegations.firstOrNull { it.name.equals(selectedItem, ignoreCase = true) }
            selectedDelegation?.customerNumber.orEmpty()
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The fraud-loan amount wins whenever it is not 0. Example: fraud amount 0 and early-end
     * 900000 give 900000, while a fraud amount of 750000 gives 750000.
     */
    private fun getEarlyEndAmount(domain: RepaymentBorrowerDomain) = if (domain.earlyEndAmountFraudLoan == 0) domain.earlyEndAmount else domain.earlyEndAmountFraudLoan

    /**
     * Despite the name, this switches to the not-pay path: it hides the method dropdown and
     * sections, swaps the adapters and resets the amounts.
     */
    private fun showPaidLayout() {
        with(binding) {
            repaymentPaidInactive.setVisible()
            repaymentPaidActive.setGone()
            repaymentNotPaidInactive.setGone()
            repaymentNotPaidActive.setVisible()
            dropdownIconBinding.containerInstallmentType.setGone()
            repaymentNormalLayout.setGone()
            pelunasanDiniLayout.setGone()
            dropOutLayout.setGone()
            bayarLebihLayout.setGone()
            parPaymentLayout.setGone()
            tanggungRentengLayout.setGone()
            repaymentPartialLayout.setGone()
            // The method spinner's adapter is removed while the not-pay spinner is in use;
            // showNotPaidLayout swaps them back.
            dropdownIconBinding.spinner.adapter = null
            spnNotPayMethod.adapter = notPayMethodAdapter
        }
        resetAmountLabels()
        setupNotPayLayout()
        eventTracker.trackNotPaid()
    }

    /**
     * Despite the name, this opens the paid path: it shows the method dropdown with the normal
     * section visible and the chosen location, and starts with paylater disabled.
     */
    private fun showNotPaidLayout() {
        with(binding) {
            repaymentPaidInactive.setGone()
            repaymentPaidActive.setVisible()
            txtPaymentLocation.text = paymentLocation
            repaymentNotPaidInactive.setVisible()
            repaymentNotPaidActive.setGone()
            dropdownIconBinding.containerInstallmentType.setVisible()
            repaymentNotPayLayout.setGone()
            repaymentNormalLayout.setVisible()
            pelunasanDiniLayout.setGone()
            dropOutLayout.setGone()
            bayarLebihLayout.setGone()
            parPaymentLayout.setGone()
            tanggungRentengLayout.setGone()
            repaymentPartialLayout.setGone()
            spnNotPayMethod.adapter = null
            dropdownIconBinding.spinner.adapter = paymentMethodAdapter
        }
        disableCheckBoxes(lateFee)
        resetAmountLabels()
    }

    /**
     * Besides filling the absence spinner, the listener switches the form into the death flow or
     * out of it.
     */
    private fun setupReasonSpinner() {
        val menuItems = resources.getStringArray(R.array.absence_reasons).toMutableList()
        val spinnerAdapter = context?.let {
            SpinnerAdapterWithDefaultValue(it, R.layout.item_spinner, R.id.tv_spinner_item, menuItems)
        }
        binding.apply {
            containerAbsenceReason.setOnClickListener {
                spnAbsenceReason.performClick()
            }
            spnAbsenceReason.adapter = spinnerAdapter
            spnAbsenceReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Picking the death reason hides the pay choice and dropdown, keeps the normal
                    // section for its button and shows the document and date inputs. The match
                    // ignores case here but is exact in isDeathCaseSelected.
                    if ("${parent?.getItemAtPosition(position)}".equals(getString(R.string.absence_reason_death), true)) {
                        layoutIsPay.setGone()
                        repaymentTitipUang.setGone()
                        dropdownIconBinding.containerInstallmentType.setGone()
                        repaymentNotPayLayout.setGone()
                        repaymentNormalLayout.setVisible()
                        pelunasanDiniLayout.setGone()
                        dropOutLayout.setGone()
                        bayarLebihLayout.setGone()
                        parPaymentLayout.setGone()
                        tanggungRentengLayout.setGone()
                        repaymentPartialLayout.setGone()
                        layoutMeninggalDoc.setVisible()
                        // Request code 3 pairs with onActivityResult, which loads the returned
                        // image path through loadPhotoFromFile.
                        layoutMeninggalDoc.setOnClickListener {
                            context?.let { ctx ->
                                startActivityForResult(
                                    ukNavigation.createUkWebIntent(ctx, "photo_died_doc"), 3
                                )
                            }
                        }
                        btnReceiveMoneyNormal.text = getString(R.string.receive_money_death)
                        layoutDeathDate.setVisible()
                        tvDeathDate.setVisible()
                        etDeathDate.setOnClickListener {
                            layoutDeathDate.performClick()
                        }
                        layoutDeathDate.setOnClickListener {
                            showDatePickerDialog()
                        }
                    } else {
                        // Only layoutIsPay depends on the default check; the lines after it run
                        // for every non-death choice and restore the normal button text.
                        if (!"${parent?.getItemAtPosition(position)}".equals(
                                getString(R.string.spinner_default_value),
                                ignoreCase = true
                            )
                        )
                            layoutIsPay.setVisible()
                        layoutMeninggalDoc.setGone()
                        layoutDeathDate.setGone()
                        tvDeathDate.setGone()
                        btnReceiveMoneyNormal.text = getString(R.string.receive_money)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

    }

    private fun setupSpinners() {
        setupMitraConditionSpinner()
        setupJobSpinner()
        setupAbilityToPaySpinner()
    }

    /**
     * The next button stays disabled until PAR or "Tanpa Angsuran" is picked, and the paylater
     * views stay hidden until one of them enables the checkboxes.
     */
    private fun setupNotPayLayout() {
        binding.apply {
            repaymentNotPayLayout.setVisible()
            getPaylaterBindings().forEach { view ->
                view.root.setGone()
            }
            btnNotPayNext.isEnabled = false
            spnNotPayMethod.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedResult = parent?.getItemAtPosition(position).toString()

                    // PAR needs the condition reasons and offers no paylater; tanpa angsuran hides
                    // the reasons and offers paylater.
                    if (selectedResult == "PAR") {
                        containerParReason.setVisible()
                        btnNotPayNext.isEnabled = true
                        disableCheckBoxes(lateFee)
                    } else if (selectedResult == "Tanpa Angsuran") {
                        containerParReason.setGone()
                        btnNotPayNext.isEnabled = true
                        enableCheckBoxes(lateFee)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    private fun openCustomerProfile() {
        context?.let { ctx ->
            startActivity(
                superAppNavigation.createTaskIntent(ctx, repaymentDomain.customerNumber,
                    repaymentDomain.loanId,
                    ProductType.GL.toString())
            )
        }
    }

    /**
     * Each emission toggles the loading indicator and rebuilds the delegation spinner, with the
     * default text as its first entry.
     */
    private fun observeState() {
        viewModel.stateLiveData.observe(this) { state ->
            binding.loadingIndicator.setVisibleOrGone(state.isLoading)
            val delegations = state.delegations
            val items = mutableListOf<String>()
            items.clear()
            items.add(getString(R.string.spinner_default_value))
            delegations.forEach { delegation ->
                items.add(delegation.name)
            }
            val delegationAdapter = context?.let {
                SpinnerAdapterWithDefaultValue(
                    it,
                    R.layout.item_spinner,
                    R.id.tv_spinner_item,
                    items
                )
            }
            binding.spnDelegation.adapter = delegationAdapter
            // Stored after the adapter is set, so getDelegationCustomerNumber matches names
            // against the same list the spinner shows.
            this@BottomSheetPaymentMethod.delegations = delegations

        }
    }

    /**
     * Only attending borrowers are asked for a location; absent ones go straight to the paid
     * layout with an empty location.
     */
    private fun openPaymentLocation() {
        if (!attendState) showNotPaidLayout() else {
            val dialog = PaymentLocationDialog(this@BottomSheetPaymentMethod)
            dialog.show(childFragmentManager, dialog.tag)
        }
    }

    /**
     * Callback from PaymentLocationDialog; the location must be stored before showNotPaidLayout,
     * which displays it.
     */
    override fun onLocationSelected(value: String) {
        paymentLocation = value
        showNotPaidLayout()
    }

    /**
     * The business condition spinner is read by hasEmptyConditionSpinner and applyReasonSpinners;
     * choosing an item only sends a tracking event here.
     */
    private fun setupJobSpinner() {
        val menuItems = resources.getStringArray(R.array.job_condition_options).toMutableList()
        val spinnerAdapter = context?.let {
            SpinnerAdapterWithDefaultValue(
                it,
                R.layout.item_spinner,
                R.id.tv_spinner_item,
                menuItems
            )
        }
        binding.spnJobCondition.adapter = spinnerAdapter
        binding.spnJobCondition.setOnItemSelectedAction { _, _, _, _ ->
            eventTracker.trackMitraBusinessConditionFilled()
        }
    }

    private fun setupAbilityToPaySpinner() {
        val menuItems = resources.getStringArray(R.array.ability_to_pay_options).toMutableList()
        val spinnerAdapter = context?.let {
            SpinnerAdapterWithDefaultValue(
                it,
                R.layout.item_spinner,
                R.id.tv_spinner_item,
                menuItems
            )
        }
        binding.spnAbilityToPay.adapter = spinnerAdapter
        binding.spnAbilityToPay.setOnItemSelectedAction { _, _, _, _ ->
            eventTracker.trackMitraPaymentConditionFilled()
        }
    }

    private fun showPayMoreMessage(value: String) {
        binding.messageButtonPayMore.setVisible()
        binding.txtMessagePayMore.text = value
    }

    private fun setupMitraConditionSpinner() {
        val menuItems = resources.getStringArray(R.array.mitra_condition_options).toMutableList()
        val spinnerAdapter = context?.let {
            SpinnerAdapterWithDefaultValue(
                it,
                R.layout.item_spinner,
                R.id.tv_spinner_item,
                menuItems
            )
        }

        binding.spnMitraCondition.adapter = spinnerAdapter
        binding.spnMitraCondition.setOnItemSelectedAction { _, _, _, _ ->
            eventTracker.trackMitraConditionFilled()
        }
    }

    /**
     * With the override config on, exactly one of the two "more" buttons shows, depending on
     * eligibility; with it off, the whole frame is hidden.
     */
    private fun setupTanpaAngsuranButtons(domain: RepaymentBorrowerDomain) {
        if (configManager.isEnrolmentOverride) {
            domain.isEligibleTanpaAngsuran.also { isEligible ->
                binding.containerActiveButtonMore.isVisible = isEligible
                binding.containerInactiveButtonMore.isVisible = !isEligible
            }
        } else binding.frameStackcheckmark.setGone()
    }

    /**
     * Opens on today's date and limits the range to the last two months up to now. The picker's
     * month index starts at 0, so index 0 becomes month 1 in LocalDate.
     */
    private fun showDatePickerDialog() {
        context?.let {
            val datePickerDialog = DatePickerDialog(
                it,
                R.style.DatePickerDialogTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    val selectedDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
                    binding.etDeathDate.setText(
                        DisplayHelper.formatLongDate(selectedDate),
                        TextView.BufferType.EDITABLE
                    )
                    viewModel.setSelectedDate(DisplayHelper.formatIsoDate(selectedDate))
                },
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            )
            // One Calendar is reused: first moved back two months for the minimum, then reset to
            // the current time for the maximum.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -2)
            datePickerDialog.datePicker.minDate = calendar.timeInMillis
            calendar.timeInMillis = System.currentTimeMillis()
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }
    }

    /**
     * A blurred photo shows a toast and leaves photoPath unchanged; only an accepted photo is
     * displayed and stored. An empty or unreadable path throws, and the exception message is shown
     * as a toast.
     */
    private fun loadPhotoFromFile(path: String) {
        try {
            val filePhoto = File(path)
            val myBitmap = FileInputStream(filePhoto).use { BitmapFactory.decodeStream(it) }
            if (blurEngine.detectBlur(myBitmap).isBlur) {
                showToastFromFragment("Foto yang diambil buram")
                return
            }
            binding.imgDeathDoc.setImageBitmap(myBitmap)
            photoPath = path
        } catch (e: Exception) {
            showToastFromFragment("${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Code 0 is the tanggung renteng activity and closes
     * this sheet; code 3 is the death document capture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0 -> {
                    dismiss()
                }
                3 -> {
                    data?.let {
                        loadPhotoFromFile(it.getStringExtra("imgPath") ?: "")
                    }
                }
            }
        }
    }

    /**
     * Stores the answers in the view model, enables the drop-out submit button and marks the form
     * button as filled.
     */
    override fun onDropOutFormDismissed(dropOutForm: List<DropOutQuestion>) {
        viewModel.setDropOutQuestions(dropOutForm)
        with(binding) {
            btnReceiveMoneyDropOut.isEnabled = true
            tvWarningDropOutForm.setGone()
            btnDropOutForm.setBackgroundResource(R.drawable.bg_dropout_form_filled)
            txtDropOutForm.setTextColor(resources.getColor(R.color.dropout_form_filled_text, null))
            imgDropOutForm.setImageResource(R.drawable.ic_dropout_form_filled)
        }
    }

    /**
     * The earlier answers are passed back in, so reopening the form shows what was already filled.
     */
    private fun openDropOutForm() {
        eventTracker.trackFormDropoutSaved()
        val dialog = DropOutFormBottomSheet(this)
        dialog.arguments = bundleOf("participantId" to repaymentDomain.participantId, "data" to viewModel.getDropOutQuestions().value.orEmpty())
        dialog.show(parentFragmentManager, tag)
    }

    /**
     * The parent's callback runs after the superclass's dismiss handling, and it runs for every
     * dismissal, including after a successful save.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

}
