/*
 * Records one borrower's repayment outcome: attendance, whether and how they paid, and the
 * reasons, delegate, photo and date behind it. setupView reads the borrower from the intent, fills
 * the header and wires every spinner and button. After that, the user's choices drive the screen.
 * The pay/not-pay buttons swap the top-level sections. The payment-method spinner shows one
 * sub-layout, whose setup function writes amounts into shared fields. The paylater checkboxes,
 * repeated in each sub-layout, are switched between three states. Each submit path reads those
 * fields, builds a PaymentDataView and hands it to the view model, except the TR choice, which
 * opens RepaymentTrActivity.
 */
package com.elnera.repayment.ui.method

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setInvisible
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.navigation.UkNavigationContract
import com.elnera.common.ui.PhotoMitraActivity
import com.elnera.common.utils.TimeUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.repayment.R
import com.elnera.repayment.databinding.ActivityPaymentMethodBinding
import com.elnera.repayment.databinding.PmDropOutBinding
import com.elnera.repayment.databinding.PmTrBinding
import com.elnera.repayment.databinding.ViewPaylaterBinding
import com.elnera.repayment.domain.model.Delegations
import com.elnera.repayment.domain.model.PaymentDataView
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.model.getEmptyModel
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repayment.ui.method.dialog.PaymentLocationDialog
import com.elnera.repayment.ui.method.dialog.PaymentLocationListener
import com.elnera.repayment.ui.method.dropoutform.DropOutFormBottomSheet
import com.elnera.repayment.ui.method.dropoutform.DropOutFormBottomSheetListener
import com.elnera.repayment.ui.tanggungrenteng.RepaymentTrActivity
import com.elnera.repayment.utils.PaymentParamsUtil
import com.elnera.repaymentPublic.data.local.enums.NewPaymentMethod
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.repaymentPublic.presentation.SpinnerAdapterPaymentMethod
import com.elnera.repaymentPublic.utils.TypeTranslator
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.google.android.material.checkbox.MaterialCheckBox
import com.newrelic.agent.android.instrumentation.Instrumented
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.util.Calendar

/**
 * Keeps one mutable RepaymentBorrowerDomain and a set of amount and selection fields for the
 * screen's life. The layout setup functions write those fields and the submit functions read them
 * back, so a submit always uses whatever the most recently shown sub-layout left behind.
 */
@Instrumented
class PaymentMethodActivity :
    BaseActivity<ActivityPaymentMethodBinding>(),
    DropOutFormBottomSheetListener,
    PaymentLocationListener {
    /**
     * Kept so that showPayLayout and showNotPayLayout can attach the same adapter again each time
     * the sections are swapped.
     */
    private var paymentMethodAdapter: SpinnerAdapterPaymentMethod? = null
    /**
     * The received amount for the sub-layout now on screen. The paylater code adds
     * viewModel.paylaterAmount to it, so each layout's setup must set it before the checkboxes are
     * switched on.
     */
    private var displayedAmount = 0
    /**
     * The pay-more frequency: 0 until a choice is made, then 2 or more.
     */
    private var payMoreFrequency = 0
    /**
     * The pay-more total, equal to frequency × installment.
     */
    private var payMoreAmount = 0
    /**
     * The amount used by the PELDIN and PAR-payment submits; each of those two layouts overwrites
     * it when shown.
     */
    private var earlyEndAmount = 0
    /**
     * Set from getEarlyEndAmount each time the drop-out layout is shown, and sent with the
     * DROP_OUT submit.
     */
    private var dropOutAmount = 0
    /**
     * The typed partial amount; an input that does not parse as an Int counts as 0.
     */
    private var partialAmountPaid = 0
    /**
     * The latest delegate list from the view model, matched by name in
     * getDelegationCustomerNumber.
     */
    private var delegations = emptyList<Delegations>()
    /**
     * Stays empty until a photo passes the blur check. The passed-away submit is refused while it
     * is empty.
     */
    private var imagePath = ""
    /**
     * Starts as the empty model and is replaced in setupView. Several handlers mutate this object
     * (paymentMethod, reasons, absenceCause), and it is passed on to the view model and the TR
     * screen.
     */
    private var borrowerDomain = getEmptyModel()
    /**
     * The number of installments for a PAR payment, from 1 to the full arrears count. It is reset
     * to 1 each time the PAR layout is set up.
     */
    private var installmentCount = 1
    /**
     * The last item picked in the drop-out reason spinner. It is cleared whenever the drop-out
     * layout is set up again, and its reason code is used only for the DROP_OUT submit.
     */
    private var dropOutReason = ""
    private val viewModel: RepaymentMethodViewModel by viewModel()
    private val navigationContract: UkNavigationContract by inject()
    private val eventTracker: RepaymentEventTracker by inject()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlConverter: UrlConverter by inject()
    /**
     * Read once from the intent and cached; it is false when the extra is absent, so the screen
     * then behaves as the not-attended flow.
     */
    private val isAttend: Boolean by lazy {
        intent.getBooleanExtra("isAttend", false)
    }
    /**
     * Filled only by the location dialog. In the not-attended flow the dialog is skipped, so this
     * stays empty there.
     */
    private var paymentLocation = ""
    /**
     * The formatted paylater late fee, passed into every checkbox-state call so the label text
     * stays the same across layouts.
     */
    private var lateFeeText = ""
    private val configManager: ConfigManager by inject()
    private val blurEngine: BlurDetectionEngine by inject()
    /**
     * Receives the result of the TR screen. Only RESULT_OK is passed up before this activity
     * closes; any other result leaves the user here to choose again.
     */
    private val trResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    /**
     * Receives the passed-away document photo path under the "imgPath" extra. A missing extra
     * becomes an empty path, which then fails to open inside saveAttendanceData and shows a toast.
     */
    private val imageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    saveAttendanceData(data.getStringExtra("imgPath").orEmpty())
                }
            }
        }

    override fun getViewBinding(): ActivityPaymentMethodBinding = ActivityPaymentMethodBinding.inflate(layoutInflater)

    /**
     * Called by PaymentLocationDialog. The location must be stored before showPayLayout, which
     * copies it into the section title.
     */
    override fun onLocationSelected(location: String) {
        paymentLocation = location
        showPayLayout()
    }

    /**
     * Stores the answers in the view model so that openDropOutForm can pass them back in later. It
     * also enables the drop-out submit button, hides the warning and marks the form button as
     * filled with a check icon.
     */
    override fun onDropOutFormDismissed(dropOutForm: List<DropOutQuestion>) {
        val dropOut = binding.dropOut
        viewModel.setDropOutQuestions(dropOutForm)
        dropOut.submitButton.isEnabled = true
        dropOut.tvWarningDropOutForm.setGone()
        dropOut.dropOutFormButton.setBackgroundResource(R.drawable.bg_button_form_filled)
        dropOut.dropOutFormButton.setTextColor(resources.getColor(R.color.text_form_filled, null))
        dropOut.dropOutFormButton.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_check,
            0
        )
    }

    override fun setupView() {
        setupToolbar()
        // Android 13 (TIRAMISU) and later use the typed getSerializableExtra overload; older
        // versions cast the result. A missing extra, a wrong type or a thrown exception all fall
        // back to getEmptyModel(), so the rest of setup never sees null.
        borrowerDomain = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "data",
                    RepaymentBorrowerDomain::class.java
                )
            } else {
                intent.getSerializableExtra("data") as? RepaymentBorrowerDomain
            }
        } catch (e: Exception) {
            Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
            null
        } ?: getEmptyModel()
        // A missing taskId is sent as 0. The same extra is read again when the TR screen is
        // opened.
        val taskId = intent.getIntExtra("taskId", 0)
        viewModel.setPaylater(intent.getBooleanExtra("isPaylaterRepaymentEnable", false))
        // Gives the view model the task and borrower identity before any state is observed or any
        // list is requested from it.
        viewModel.initialize(
            taskId,
            borrowerDomain.toCustomerIdentifier(),
            borrowerDomain.participantId
        )
        binding.apply {
            // When the borrower did not attend, the pay section stays hidden until a real
            // not-attend reason is picked in spnNotAttendReason.
            if (isAttend) isPay.root.setVisible() else {
                spnNotAttendReason.setVisible()
                isPay.root.setGone()
            }
            // With the cash feature on, the view model supplies the method list; otherwise
            // buildPaymentMethodDetails builds it locally from the borrower's counts and flags.
            val paymentMethods = if (configManager.isCashFeatureEnabled) {
                viewModel.getPaymentMethods(borrowerDomain, isAttend)
            } else {
                buildPaymentMethodDetails(borrowerDomain, isAttend)
            }
            // The spinners get their items and listeners here, before any layout is shown, so that
            // selections made later already reach the trackers and validators.
            setupAttendReasonSpinner()
            setupSpinners()
            setupNotPayTypeSpinner(borrowerDomain)
            observeViewState()
            setupPayMoreButton(borrowerDomain)
            setupPaymentMethodSpinner(borrowerDomain, isAttend, paymentMethods)
            // In the not-attended flow the delegate spinner appears only after "pay" is chosen,
            // and "not pay" hides it again.
            isPay.btnPayInactive.setOnClickListener {
                if (!isAttend) {
                    isPay.spnDelegate.setVisible()
                }
                showPaymentLocation()
            }
            isPay.btnNotPayInactive.setOnClickListener {
                if (!isAttend) {
                    isPay.spnDelegate.setGone()
                }
                showNotPayLayout()
            }
            header.imgMitra.setOnClickListener { openMitraPhoto() }
            dropOut.dropOutFormButton.setOnClickListener { openDropOutForm() }
            // Tries a signed URL first. If the converter returns null, the raw urlPic2 is used,
            // and an empty string is used if that is null too.
            fileLoaderHelper.loadCircleImage(
                urlConverter.convertToSignedUrl(borrowerDomain.urlPic2)
                    ?: borrowerDomain.urlPic2.orEmpty(),
                header.imgMitra
            )
            // Shows paid over total installments, for example 12 paid of a 50-installment tenor
            // gives "12/50".
            val tenor = "${borrowerDomain.installmentPaidCount}/${borrowerDomain.tenor}"
            header.nameText.text = DisplayHelper.capitalizeWords(borrowerDomain.name)
            header.loanIdText.text = getString(R.string.loan_id, borrowerDomain.loanId)
            header.loanTypeText.text = borrowerDomain.loanType
            header.tenorText.text = tenor
            header.installmentText.text = DisplayHelper.formatCurrencyInteger(borrowerDomain.installment)
            // Every paylater icon gets the same help balloon. setupHelpBalloon compares this exact
            // text to decide whether to fire the paylater tracking event.
            getPaylaterImages().forEach { it.setupHelpBalloon(getString(R.string.help_paylater)) }
            // The paylater date, amount and visibility must reach the view model before the detail
            // texts and checkbox states below read them back.
            viewModel.setPaymentDate(borrowerDomain.paylaterDueDate)
            lateFeeText = DisplayHelper.formatCurrencyInteger(borrowerDomain.paylaterLateFee)
            viewModel.setPaylaterAmount(borrowerDomain.paylaterAmount)
            viewModel.setPaylaterVisibility(borrowerDomain.isNextBilling)
            // The paylater rows are shown only when the borrower is not on next billing, and
            // setPaylaterVisibility also requires viewModel.isPaylaterVisible.
            setPaylaterVisibility(!borrowerDomain.isNextBilling)
            getDetailTextViews().forEach {
                it.text = DisplayHelper.formatCurrencyInteger(viewModel.paylaterAmount)
            }
            // Every layout starts with its paylater checkbox unchecked and disabled until a
            // payment method turns it on.
            disabledText(lateFeeText)
        }
    }

    private fun setupToolbar() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    private fun setupSpinners() {
        setupPartnerReasonSpinner()
        setupDropOutSpinner()
        setupAbilityReasonSpinner()
    }

    /**
     * Chooses the section by reason text. The passed-away reason opens the document-photo and date
     * form; any other real reason shows the pay section. The placeholder hides the passed-away
     * form and leaves the pay section as it was.
     */
    private fun setupAttendReasonSpinner() {
        binding.apply {
            spnNotAttendReason.setItems(resources.getStringArray(R.array.reasons_not_attend).toMutableList())
            spnNotAttendReason.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The passed-away match ignores case here, but isTrReasonSelected compares
                        // the same string case-sensitively.
                        if (parent?.getItemAtPosition(position).toString()
                                .equals(getString(R.string.reason_passed_away), ignoreCase = true)
                        ) {
                            isPay.root.setGone()
                            notPay.root.setGone()
                            notAttend.root.setVisible()
                            notAttend.actionButton.setOnClickListener {
                                openPhotoCapture()
                            }
                            notAttend.submitButton.text = getString(R.string.submit_not_attend)
                            notAttend.paymentDate.setOnClickListener {
                                showDatePicker()
                            }
                            notAttend.submitButton.setOnClickListener {
                                // The passed-away submit goes through the paylater flow as NORMAL.
                                // Since a passed-away reason is selected, that flow skips the
                                // usual checks and instead requires a photo and a date.
                                submitPaylaterFlow(isAttend, NewPaymentMethod.NORMAL.value)
                            }
                        } else {
                            if (!parent?.getItemAtPosition(position).toString()
                                    .equals(getString(R.string.select_placeholder), ignoreCase = true)
                            ) {
                                isPay.root.setVisible()
                            }
                            notAttend.root.setGone()
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })
        }
    }

    /**
     * The three not-pay reason spinners only report to the tracker when picked. Their values are
     * read later by isNotPayReasonSelected and saveNotPayReasons.
     */
    private fun setupPartnerReasonSpinner() {
        binding.notPay.apply {
            partnerSpinner.setItems(
                resources.getStringArray(R.array.reasons_partner_condition).toMutableList()
            )
            partnerSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        eventTracker.trackMitraConditionFilled()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })
        }
    }

    private fun setupAbilityReasonSpinner() {
        binding.notPay.apply {
            abilitySpinner.setItems(
                resources.getStringArray(R.array.reasons_ability_to_pay).toMutableList()
            )
            abilitySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        eventTracker.trackMitraPaymentConditionFilled()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })
        }
    }

    private fun setupDropOutSpinner() {
        binding.notPay.apply {
            dropOutSpinner.setItems(
                resources.getStringArray(R.array.reasons_business_condition).toMutableList()
            )
            dropOutSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        eventTracker.trackMitraBusinessConditionFilled()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })
        }
    }

    /**
     * Exactly one of the two literal types is removed. "PAR" goes when the borrower is eligible
     * for Tanpa Angsuran and the enrolment override is on; otherwise "Tanpa Angsuran" goes. These
     * literals must match the array entries and the branches in submitByType.
     */
    private fun setupNotPayTypeSpinner(borrower: RepaymentBorrowerDomain) {
        val types = resources.getStringArray(R.array.not_pay_types).toMutableList()
        if (borrower.isEligibleTanpaAngsuran && configManager.isEnrolmentOverride) {
            types.remove("PAR")
        } else {
            types.remove("Tanpa Angsuran")
        }
        binding.notPay.paymentTypeSpinner.setItems(types)
    }

    /**
     * With the override off, the button keeps the visibility set in the layout file.
     */
    private fun setupPayMoreButton(borrower: RepaymentBorrowerDomain) {
        if (configManager.isEnrolmentOverride) {
            binding.btnPayMore.visibility =
                if (borrower.isEligibleTanpaAngsuran) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewState() {
        // Each new state rebuilds the delegate spinner, so a selection made before an update may
        // be lost.
        viewModel.stateLiveData.observe(this) { state ->
            renderDelegations(state = state)
        }
    }

    /**
     * Attending borrowers first pick a location in a dialog, which calls back onLocationSelected.
     * Not-attending borrowers go straight to the pay layout with no location.
     */
    private fun showPaymentLocation() {
        if (!isAttend) {
            showPayLayout()
        } else {
            PaymentLocationDialog(this).apply {
                show(supportFragmentManager, tag)
            }
        }
    }

    /**
     * Index 0 is always the placeholder, followed by delegate names in state order.
     * getDelegationCustomerNumber looks a name up by text, not by index, so the placeholder never
     * matches a delegate.
     */
    private fun renderDelegations(state: RepaymentMethodViewModel.ViewState) {
        val stateDelegations = state.delegations
        val list = arrayListOf<String>().apply {
            clear()
            add(getString(R.string.select_placeholder))
            addAll(stateDelegations.map { it.name })
        }

        binding.isPay.spnDelegate.setItems(list)
        delegations = stateDelegations
    }

    /**
     * Opens a full-screen view of the borrower's photo, using the unsigned urlPic2 as given.
     */
    private fun openMitraPhoto() {
        val intent = Intent(this, PhotoMitraActivity::class.java).apply {
            putExtra("imgSource", borrowerDomain.urlPic2)
        }
        startActivity(intent)
    }

    /**
     * Passes any earlier answers (or an empty list) so the sheet can reopen with them filled in.
     * The result comes back through onDropOutFormDismissed.
     */
    private fun openDropOutForm() {
        eventTracker.trackFormDropoutStart()
        val sheet = DropOutFormBottomSheet(this)
        sheet.arguments = bundleOf(
            "participantId" to borrowerDomain.participantId,
            "data" to (viewModel.getDropOutQuestions().value ?: emptyList())
        )
        sheet.show(supportFragmentManager, sheet.tag)
    }

    /**
     * Each method value shows exactly one sub-layout and hides the other six, then runs that
     * layout's setup, which writes displayedAmount and the method's amount field. The choice also
     * sets the paylater checkbox state for that method.
     */
    private fun setupPaymentMethodSpinner(
        borrowerDomain: RepaymentBorrowerDomain,
        isAttend: Boolean,
        paymentMethods: List<PaymentMethodDetail>
    ) {
        paymentMethodAdapter = SpinnerAdapterPaymentMethod(this, paymentMethods)
        binding.installmentType.spinner.apply {
            adapter = paymentMethodAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The branch is chosen by comparing the item's string form with the
                    // NewPaymentMethod values. Any other string, such as the placeholder's,
                    // matches no branch and leaves the current layout as it is.
                    val selectedItem = parent?.getItemAtPosition(position).toString()
                    binding.apply {
                        when (selectedItem) {
                            NewPaymentMethod.NORMAL.value -> {
                                // NORMAL lets the user tick the paylater checkbox, and that tick
                                // adds the paylater amount to the shown total.
                                enabledText(lateFeeText)
                                normal.root.setVisible()
                                endEarly.root.setGone()
                                dropOut.root.setGone()
                                payMore.root.setGone()
                                parPayment.root.setGone()
                                tr.root.setGone()
                                partial.root.setGone()
                                setupNormalLayout(borrowerDomain)
                                eventTracker.trackPaidNormal()
                            }

                            NewPaymentMethod.TR1.value, NewPaymentMethod.TR2.value -> {
                                disabledText(lateFeeText)
                                normal.root.setGone()
                                endEarly.root.setGone()
                                dropOut.root.setGone()
                                payMore.root.setGone()
                                parPayment.root.setGone()
                                tr.root.setVisible()
                                partial.root.setGone()
                                // The chosen TR variant is written onto the shared borrower
                                // object, which is later sent to the TR screen.
                                borrowerDomain.paymentMethod = selectedItem
                                setupTrLayout(borrowerDomain, isAttend)
                                eventTracker.trackPaidTanggungRenteng()
                            }

                            NewPaymentMethod.PELDIN.value -> {
                                normal.root.setGone()
                                endEarly.root.setVisible()
                                dropOut.root.setGone()
                                payMore.root.setGone()
                                parPayment.root.setGone()
                                tr.root.setGone()
                                partial.root.setGone()
                                // The layout setup comes first so that displayedAmount holds the
                                // early-end amount before enableCheckboxes adds the paylater
                                // amount to it.
                                setupEndEarlyLayout(borrowerDomain)
                                enableCheckboxes(lateFeeText)
                            }

                            NewPaymentMethod.DROP_OUT.value -> {
                                normal.root.setGone()
                                endEarly.root.setGone()
                                dropOut.root.setVisible()
                                payMore.root.setGone()
                                parPayment.root.setGone()
                                tr.root.setGone()
                                partial.root.setGone()
                                // As with PELDIN, setup comes before enableCheckboxes so the
                                // pre-checked paylater total is based on the drop-out amount.
                                setupDropOutLayout(borrowerDomain)
                                enableCheckboxes(lateFeeText)
                                eventTracker.trackPaidDropout()
                            }

                            NewPaymentMethod.PARTIAL.value -> {
                                normal.root.setGone()
                                endEarly.root.setGone()
                                dropOut.root.setGone()
                                payMore.root.setGone()
                                parPayment.root.setGone()
                                tr.root.setGone()
                                partial.root.setVisible()
                                // The partial layout picks its own checkbox state from its due
                                // amount, so no checkbox call is made here.
                                setupPartialLayout(borrowerDomain)
                                eventTracker.trackPaidPartial()
                            }

                            NewPaymentMethod.PAR_PAYMENT.value -> {
                                normal.root.setGone()
                                endEarly.root.setGone()
                                dropOut.root.setGone()
                                payMore.root.setGone()
                                parPayment.root.setVisible()
                                tr.root.setGone()
                                partial.root.setGone()
                                setupParPaymentLayout(borrowerDomain)
                                eventTracker.trackPaidParPayment()
                            }

                            NewPaymentMethod.BAYAR_LEBIH.value -> {
                                enabledText(lateFeeText)
                                normal.root.setGone()
                                endEarly.root.setGone()
                                dropOut.root.setGone()
                                payMore.root.setVisible()
                                parPayment.root.setGone()
                                tr.root.setGone()
                                partial.root.setGone()
                                setupPayMoreLayout(borrowerDomain)
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Hides every paylater row and keeps the submit button disabled until a non-placeholder
     * payment type is picked. Picking the placeholder again disables it again.
     */
    private fun setupNotPayLayout() {
        binding.notPay.apply {
            getPaylaterBindings().forEach { it.root.setGone() }
            actionButton.isEnabled = false
            paymentTypeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        actionButton.isEnabled = !parent?.getItemAtPosition(position).toString()
                            .equals(getString(R.string.select_placeholder), ignoreCase = true)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })
            actionButton.setOnClickListener { submitByType(isAttend) }
        }
    }

    /**
     * Replaces the reason list for the drop-out option just chosen. The spinner listener sets
     * dropOutReason again only when a new item is selected.
     */
    private fun setDropOutReasons(arrayRes: Int) {
        binding.dropOut.spinner.setItems(
            resources.getStringArray(arrayRes).toMutableList()
        )
    }

    /**
     * The layout is set up, and its listeners attached, before the section is made visible.
     * Setting the adapter again puts the method spinner back to its first entry, and
     * resetTextViews puts the placeholder back in every received-money field.
     */
    private fun showNotPayLayout() {
        setupNotPayLayout()
        eventTracker.trackNotPaid()

        binding.apply {
            isPay.btnPayInactive.setVisible()
            isPay.btnPayActive.setInvisible()
            isPay.titleText.text = paymentLocation
            isPay.btnNotPayInactive.setInvisible()
            isPay.btnNotPayActive.setVisible()
            installmentType.containerInstallmentType.setGone()
            notPay.root.setVisible()
            normal.root.setGone()
            endEarly.root.setGone()
            dropOut.root.setGone()
            payMore.root.setGone()
            parPayment.root.setGone()
            tr.root.setGone()
            partial.root.setGone()
            installmentType.spinner.adapter = paymentMethodAdapter
            disabledText(lateFeeText)
            resetTextViews()
        }
    }

    /**
     * Shows the normal layout by default, although no method has been chosen yet. As in the
     * not-pay swap, the method spinner is reset, the paylater checkboxes are disabled and the
     * received amounts are cleared.
     */
    private fun showPayLayout() {
        binding.apply {
            isPay.btnPayInactive.setInvisible()
            isPay.btnPayActive.setVisible()
            isPay.titleText.text = paymentLocation
            isPay.btnNotPayInactive.setVisible()
            isPay.btnNotPayActive.setInvisible()
            installmentType.containerInstallmentType.setVisible()
            notPay.root.setGone()
            normal.root.setVisible()
            endEarly.root.setGone()
            dropOut.root.setGone()
            payMore.root.setGone()
            parPayment.root.setGone()
            tr.root.setGone()
            partial.root.setGone()
            installmentType.spinner.adapter = paymentMethodAdapter
            disabledText(lateFeeText)
            resetTextViews()
        }
    }

    /**
     * The result arrives in imageResultLauncher and is checked by saveAttendanceData before
     * imagePath is set.
     */
    private fun openPhotoCapture() {
        val intent = navigationContract.createUkWebIntent(this, "photo_died_doc")
        imageResultLauncher.launch(intent)
    }

    /**
     * Starts with one installment. For example, with outstanding 500000 and installment 100000,
     * figure = 400000 and earlyEndAmount = 100000, which is shown as the received balance.
     */
    private fun setupParPaymentLayout(borrower: RepaymentBorrowerDomain) {
        binding.parPayment.apply {
            balanceText.setTextColor(ContextCompat.getColor(this@PaymentMethodActivity, R.color.amount_active))
            installmentCount = 1
            val selectedInstallment = "${borrower.unpaidPARCount}x"
            val outstandingAmount = borrower.outstandingAmount
            val figure = outstandingAmount - (installmentCount * borrower.installment)
            earlyEndAmount = outstandingAmount - figure
            frequencyText.text = selectedInstallment
            feeText.text = DisplayHelper.formatCurrencyInteger(outstandingAmount)
            dueText.text = DisplayHelper.formatCurrencyInteger(figure)
            displayedAmount = earlyEndAmount
            balanceText.text = DisplayHelper.formatCurrencyInteger(displayedAmount)
            // A remaining amount of 0 means this payment settles everything outstanding, so the
            // paylater checkbox is offered only then.
            when {
                figure == 0 -> enabledText(lateFeeText)
                else -> disabledText(lateFeeText)
            }
            imgHelp.setupHelpBalloon(getString(R.string.help_par_payment))
            parSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        parSpinner.setError(null)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })
            // Runs after the listener above, so the spinner's items and its final listener come
            // from setupParPaymentSpinner.
            setupParPaymentSpinner(borrower)
            actionButton.setOnClickListener { submitPaylaterFlow(isAttend, NewPaymentMethod.PAR_PAYMENT.value) }
        }
    }

    private fun setupParPaymentSpinner(borrower: RepaymentBorrowerDomain) {
        binding.parPayment.apply {
            // Shows the amount paid for the current installmentCount and returns what stays
            // outstanding.
            fun showParAmount(): Int {
                val figure = borrower.outstandingAmount - (installmentCount * borrower.installment)
                earlyEndAmount = borrower.outstandingAmount - figure
                displayedAmount = earlyEndAmount
                balanceText.text = DisplayHelper.formatCurrencyInteger(displayedAmount)
                return figure
            }
            parSpinner.setItems(resources.getStringArray(R.array.par_payment_options).toMutableList())
            parSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        when (parent?.getItemAtPosition(position).toString()) {
                            "1x" -> {
                                installmentCount = 1
                            }

                            "2x" -> {
                                installmentCount = 2
                            }

                            "3x" -> {
                                installmentCount = 3
                            }

                            "Bayar Total Tunggakan" -> {
                                // The full-arrears option pays the arrears plus the current
                                // installment, unless that would go past the tenor. For example,
                                // tenor 50, 45 paid and 3 in arrears gives 48, so the count is 4.
                                // With 47 paid and 3 in arrears the sum is 50, so the count is 3.
                                val installment =
                                    borrower.installmentPaidCount + borrower.unpaidPARCount
                                installmentCount =
                                    when (installment) {
                                        borrower.tenor -> borrower.unpaidPARCount
                                        else -> borrower.unpaidPARCount + 1
                                    }
                            }
                        }
                        parSpinner.setError(null)
                        showParAmount()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })
            // This runs once at setup with the current installmentCount. Each selection shows the
            // amount again.
            val figure = showParAmount()
            // This replaces the remaining amount set by the layout setup; dueText then shows the
            // full outstanding amount.
            dueText.text = DisplayHelper.formatCurrencyInteger(borrower.outstandingAmount)
            when {
                figure == 0 -> enabledText(lateFeeText)
                else -> disabledText(lateFeeText)
            }
            eventTracker.trackParPaymentFreqFilled()
        }
    }

    /**
     * Offers 2x up to maxFrequencyLeft. If maxFrequencyLeft is below 2 the loop adds nothing and
     * only the placeholder remains. The frequency and amount are reset so that an earlier choice
     * cannot be submitted.
     */
    private fun setupPayMoreLayout(borrower: RepaymentBorrowerDomain) {
        val viewLeft = binding.payMore
        payMoreFrequency = 0
        payMoreAmount = 0
        val maxFrequencyLeft = borrower.maxFrequencyLeft
        val choicesText = arrayListOf<String>()
        val choicesAmount = arrayListOf<Int>()
        choicesText.add(getString(R.string.select_placeholder))
        // The two lists line up with a shift of one, because choicesText also holds the
        // placeholder. Spinner position p maps to choicesAmount[p - 1] and frequency p + 1; for
        // example, position 2 is "3x", paid as 3 × installment.
        for (x in 2..maxFrequencyLeft) {
            choicesText.add("${x}x")
            choicesAmount.add(x * borrower.installment)
        }
        // Both texts count all installments not yet paid, tenor minus installmentPaidCount,
        // without taking arrears off.
        viewLeft.frequencyText.text = getString(
            R.string.pay_more_installment_left,
            borrower.tenor - borrower.installmentPaidCount
        )
        viewLeft.payMoreText.text = DisplayHelper.formatCurrencyInteger(
            (borrower.tenor - borrower.installmentPaidCount) * borrower.installment
        )
        viewLeft.apply {
            installmentSpinner.setItems(choicesText)
            installmentSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(
                        parentView: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The placeholder at position 0 is ignored, so the pay button stays
                        // disabled until a real choice is made.
                        if (!parentView.getItemAtPosition(position).toString()
                                .equals(getString(R.string.select_placeholder), ignoreCase = true) &&
                            position > 0
                        ) {
                            payMoreAmount = choicesAmount[position - 1]
                            // The first choice ("2x") sits at position 1
                            payMoreFrequency = position + 1
                            displayedAmount = choicesAmount[position - 1]
                            amountText.text = DisplayHelper.formatCurrencyInteger(choicesAmount[position - 1])
                            amountText.setTextColor(
                                ContextCompat.getColor(
                                    this@PaymentMethodActivity,
                                    R.color.amount_active
                                )
                            )
                            payButton.isEnabled = true
                        }
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>) {}
                })
            payButton.setOnClickListener { submitPaylaterFlow(isAttend, NewPaymentMethod.BAYAR_LEBIH.value) }
        }
    }

    /**
     * For example, tenor 50, 40 paid, 2 in arrears and installment 100000 give 8 remaining
     * installments: 800000 still to come and 200000 in arrears. The received value is the
     * early-end amount, which is not the sum of the two.
     */
    private fun setupDropOutLayout(borrower: RepaymentBorrowerDomain) {
        val dropOut = binding.dropOut
        val remainingInstallments = borrower.tenor - borrower.installmentPaidCount - borrower.unpaidPARCount
        val figure = borrower.installment * remainingInstallments
        val parAmount = borrower.installment * borrower.unpaidPARCount
        dropOutAmount = try {
            getEarlyEndAmount(borrower)
        } catch (e: Exception) {
            0
        }
        // Cleared so that a reason from an earlier visit is not submitted; the user has to pick
        // one again after choosing a drop-out option.
        dropOutReason = ""
        dropOut.apply {
            dueDateText.text = getString(R.string.remaining_installment_count, remainingInstallments)
            statusText.text = getString(R.string.par_amount, parAmount)
            hintText.text = DisplayHelper.formatCurrencyInteger(figure)
            amountText.text = DisplayHelper.formatCurrencyInteger(parAmount)
            displayedAmount = dropOutAmount
            valueText.text = DisplayHelper.formatCurrencyInteger(displayedAmount)
            btnAmarthaDropOutInactive.setOnClickListener {
                onDropOutAmarthaClick(dropOut, borrower)
            }
            btnSelfDropOutInactive.setOnClickListener { onDropOutSelfClick(dropOut, borrower) }
            imgHelp.setupHelpBalloon(getString(R.string.help_early_end))
            spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    dropOutReason = parent?.getItemAtPosition(position).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
            valueText.setTextColor(ContextCompat.getColor(this@PaymentMethodActivity, R.color.amount_active))
            submitButton.setOnClickListener { submitPaylaterFlow(isAttend, NewPaymentMethod.DROP_OUT.value) }
        }
    }

    /**
     * The first drop-out option shows the form, detail and footer, loads its own reason list and
     * records its own method value on the borrower, which replaces the generic DROP_OUT set
     * earlier.
     */
    private fun onDropOutAmarthaClick(dropOut: PmDropOutBinding, borrower: RepaymentBorrowerDomain) {
        dropOut.apply {
            btnAmarthaDropOutActive.setVisible()
            btnAmarthaDropOutInactive.setInvisible()
            btnSelfDropOutInactive.setVisible()
            btnSelfDropOutActive.setInvisible()
            containerDropOutForm.setVisible()
            containerDetail.setVisible()
            containerFooter.setVisible()
        }
        setDropOutReasons(R.array.drop_out_reasons_amartha)
        borrower.paymentMethod = NewPaymentMethod.DROP_OUT_AMARTHA.value
        eventTracker.trackPaidDropoutCompany()
    }

    /**
     * Mirrors the other drop-out option, with the self reason list and method value. The button
     * pair that is not chosen is set back to inactive.
     */
    private fun onDropOutSelfClick(dropOut: PmDropOutBinding, borrower: RepaymentBorrowerDomain) {
        dropOut.apply {
            btnAmarthaDropOutActive.setInvisible()
            btnAmarthaDropOutInactive.setVisible()
            btnSelfDropOutInactive.setInvisible()
            btnSelfDropOutActive.setVisible()
            containerDropOutForm.setVisible()
            containerDetail.setVisible()
            containerFooter.setVisible()
        }
        setDropOutReasons(R.array.drop_out_reasons_self)
        borrower.paymentMethod = NewPaymentMethod.DROP_OUT_SELF.value
        eventTracker.trackPaidDropoutSelf()
    }

    /**
     * The fraud-loan value is used unless it is 0. For example, values (earlyEnd 900000, fraud 0)
     * return 900000, while (900000, 950000) return 950000.
     */
    private fun getEarlyEndAmount(borrower: RepaymentBorrowerDomain): Int {
        if (borrower.earlyEndAmountFraudLoan == 0) {
            return borrower.earlyEndAmount
        }
        return borrower.earlyEndAmountFraudLoan
    }

    /**
     * Uses the same remaining and arrears breakdown as the drop-out layout. For example, an
     * installment of 100000 with 8 remaining and 2 in arrears shows 800000 and 200000. The amount
     * received is the early-end amount, which the PELDIN submit sends.
     */
    private fun setupEndEarlyLayout(borrower: RepaymentBorrowerDomain) {
        val remainingInstallments = borrower.tenor - borrower.installmentPaidCount - borrower.unpaidPARCount
        val figure = borrower.installment * remainingInstallments
        val parTotal = borrower.installment * borrower.unpaidPARCount
        earlyEndAmount = try {
            getEarlyEndAmount(borrower)
        } catch (e: Exception) {
            0
        }
        binding.endEarly.apply {
            titleText.text = getString(R.string.remaining_installment_count, remainingInstallments)
            amountText.text = getString(
                R.string.par_amount,
                parTotal
            )
            hintText.text = DisplayHelper.formatCurrencyInteger(figure)
            subtitleText.text = DisplayHelper.formatCurrencyInteger(parTotal)
            displayedAmount = earlyEndAmount
            valueText.text = DisplayHelper.formatCurrencyInteger(displayedAmount)
            imgHelp.setupHelpBalloon(getString(R.string.help_early_end))
            valueText.setTextColor(ContextCompat.getColor(this@PaymentMethodActivity, R.color.amount_active))
            actionButton.setOnClickListener { submitPaylaterFlow(isAttend, NewPaymentMethod.PELDIN.value) }
        }
    }

    /**
     * Resets all eight received-money fields at once, including those of hidden layouts.
     */
    private fun resetTextViews() {
        getReceivedMoneyTextViews().forEach {
            it.text = getString(R.string.received_money_placeholder)
            it.setTextColor(ContextCompat.getColor(this@PaymentMethodActivity, R.color.text_placeholder))
        }
    }

    /**
     * The disabled state: every paylater checkbox is unchecked, grey and not clickable. The
     * paylater rows stay hidden whenever the view model reports isPaylater.
     */
    private fun disabledText(lateFee: String) = binding.apply {
        getCheckBoxes().forEach {
            it.isChecked = false
            it.isEnabled = false
            it.isClickable = false
            it.setTextColor(resources.getColor(R.color.text_disabled, null))
            it.buttonDrawable = ContextCompat.getDrawable(this@PaymentMethodActivity, R.drawable.bg_checkbox_unchecked)
        }
        getDetailTextViews().forEach {
            it.setTextColor(resources.getColor(R.color.text_disabled, null))
        }
        getLabelTextViews().forEach {
            it.setTextColor(resources.getColor(R.color.text_disabled, null))
            // Delegated borrowers get the delegated late-fee and due-date strings, and the fee
            // amount is left out.
            it.text = if (viewModel.isDelegated) {
                getString(R.string.paylater_late_fee_delegated)
            } else {
                getString(R.string.paylater_late_fee, lateFee)
            }
        }
        getValueTextViews().forEach {
            it.setTextColor(resources.getColor(R.color.text_disabled, null))
            it.text = getString(
                if (viewModel.isDelegated) R.string.paylater_due_date_delegated else R.string.paylater_due_date,
                TimeUtils.formatDateDashed(viewModel.getPaymentDate())
            )
        }
        setPaylaterVisibility(!viewModel.isPaylater)
    }

    /**
     * The forced state, used for PELDIN and drop-out. It does nothing unless
     * viewModel.isPaylaterVisible is true. Otherwise it checks each box and locks it, and writes
     * displayedAmount plus the paylater amount into every received field; for example, 1000000
     * plus 50000 shows 1050000.
     */
    private fun enableCheckboxes(lateFee: String) = binding.apply {
        if (viewModel.isPaylaterVisible) {
            getCheckBoxes().forEach {
                it.isChecked = true
                it.isEnabled = false
                it.isClickable = false
                it.setTextColor(resources.getColor(R.color.text_enabled, null))
                it.buttonDrawable = ContextCompat.getDrawable(this@PaymentMethodActivity, R.drawable.bg_checkbox_checked)
                getReceivedMoneyTextViews().forEach { view ->
                    view.text =
                        DisplayHelper.formatCurrencyInteger(displayedAmount + viewModel.paylaterAmount)
                }
            }
            getDetailTextViews().forEach {
                it.setTextColor(resources.getColor(R.color.text_enabled, null))
            }
            getLabelTextViews().forEach {
                it.setTextColor(
                    resources.getColor(
                        if (viewModel.isDelegated) R.color.text_enabled else R.color.text_highlight,
                        null
                    )
                )
                it.text = if (viewModel.isDelegated) {
                    getString(R.string.paylater_late_fee_delegated)
                } else {
                    getString(R.string.paylater_late_fee, lateFee)
                }
            }
            getValueTextViews().forEach {
                it.setTextColor(resources.getColor(R.color.text_highlight, null))
                it.text = getString(
                    if (viewModel.isDelegated) R.string.paylater_due_date_delegated else R.string.paylater_due_date,
                    TimeUtils.formatDateDashed(viewModel.getPaymentDate())
                )
            }
            setPaylaterVisibility(true)
        }
    }

    /**
     * The optional state: the boxes start unchecked but can be ticked. Each tick calls
     * onPaylaterCheckedChanged, which reads displayedAmount when the box is toggled, so it matters
     * which layout set that field last.
     */
    private fun enabledText(lateFee: String) = binding.apply {
        getCheckBoxes().forEach {
            it.isChecked = false
            it.isEnabled = true
            it.isClickable = true
            it.setTextColor(resources.getColor(R.color.text_enabled, null))
            it.buttonDrawable = ContextCompat.getDrawable(this@PaymentMethodActivity, R.drawable.bg_checkbox_unchecked)
            it.setOnCheckedChangeListener { _, isChecked -> onPaylaterCheckedChanged(this, isChecked) }
        }
        getDetailTextViews().forEach {
            it.setTextColor(resources.getColor(R.color.text_enabled, null))
        }
        getLabelTextViews().forEach {
            it.setTextColor(
                resources.getColor(
                    if (viewModel.isDelegated) R.color.text_enabled else R.color.text_highlight,
                    null
                )
            )
            it.text = if (viewModel.isDelegated) {
                getString(R.string.paylater_late_fee_delegated)
            } else {
                getString(R.string.paylater_late_fee, lateFee)
            }
        }
        getValueTextViews().forEach {
            it.setTextColor(resources.getColor(R.color.text_highlight, null))
            it.text = getString(
                if (viewModel.isDelegated) R.string.paylater_due_date_delegated else R.string.paylater_due_date,
                TimeUtils.formatDateDashed(viewModel.getPaymentDate())
            )
        }
        setPaylaterVisibility(!viewModel.isPaylater)
    }

    /**
     * Checked shows displayedAmount plus the paylater amount, and unchecked shows displayedAmount
     * alone. The change is written into all eight received fields, and the not-pay received-money
     * row is shown only while the box is checked.
     */
    private fun onPaylaterCheckedChanged(paymentBinding: ActivityPaymentMethodBinding, isChecked: Boolean) {
        getReceivedMoneyTextViews().forEach {
            it.text = if (isChecked) {
                DisplayHelper.formatCurrencyInteger(displayedAmount + viewModel.paylaterAmount)
            } else {
                DisplayHelper.formatCurrencyInteger(displayedAmount)
            }
        }
        paymentBinding.notPay.tvReceivedMoneyTitle.visibility = if (isChecked) View.VISIBLE else View.GONE
        paymentBinding.notPay.tvReceivedMoney.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * This list and the five that follow always give the same eight layouts in the same order:
     * payMore, dropOut, normal, parPayment, partial, endEarly, tr, notPay. Adding a sub-layout
     * means adding it to all six.
     */
    private fun getCheckBoxes(): List<MaterialCheckBox> = with(binding) {
        listOf(
            payMore.payLaterBinding.checkBox,
            dropOut.paylaterBinding.checkBox,
            normal.paylaterBinding.checkBox,
            parPayment.paylaterBinding.checkBox,
            partial.paylaterBinding.checkBox,
            endEarly.paylaterBinding.checkBox,
            tr.payLaterBinding.checkBox,
            notPay.paylaterBinding.checkBox
        )
    }

    private fun getDetailTextViews(): List<TextView> = with(binding) {
        listOf(
            payMore.payLaterBinding.subtitleText,
            dropOut.paylaterBinding.subtitleText,
            normal.paylaterBinding.subtitleText,
            parPayment.paylaterBinding.subtitleText,
            partial.paylaterBinding.subtitleText,
            endEarly.paylaterBinding.subtitleText,
            tr.payLaterBinding.subtitleText,
            notPay.paylaterBinding.subtitleText
        )
    }

    private fun getValueTextViews(): List<TextView> = with(binding) {
        listOf(
            payMore.payLaterBinding.amountText,
            dropOut.paylaterBinding.amountText,
            normal.paylaterBinding.amountText,
            parPayment.paylaterBinding.amountText,
            partial.paylaterBinding.amountText,
            endEarly.paylaterBinding.amountText,
            tr.payLaterBinding.amountText,
            notPay.paylaterBinding.amountText
        )
    }

    private fun getLabelTextViews(): List<TextView> = with(binding) {
        listOf(
            payMore.payLaterBinding.titleText,
            dropOut.paylaterBinding.titleText,
            normal.paylaterBinding.titleText,
            parPayment.paylaterBinding.titleText,
            partial.paylaterBinding.titleText,
            endEarly.paylaterBinding.titleText,
            tr.payLaterBinding.titleText,
            notPay.paylaterBinding.titleText
        )
    }

    /**
     * These are the main received amount of each layout, not views inside the paylater block, so
     * the paylater code also overwrites the layout's own total.
     */
    private fun getReceivedMoneyTextViews(): List<TextView> = with(binding) {
        listOf(
            payMore.amountText,
            dropOut.valueText,
            normal.amountText,
            parPayment.balanceText,
            partial.amountText,
            endEarly.valueText,
            tr.amountText,
            notPay.tvReceivedMoney
        )
    }

    private fun getPaylaterImages(): List<AppCompatImageView> = with(binding) {
        listOf(
            payMore.payLaterBinding.iconImage,
            dropOut.paylaterBinding.iconImage,
            normal.paylaterBinding.iconImage,
            parPayment.paylaterBinding.iconImage,
            partial.paylaterBinding.iconImage,
            endEarly.paylaterBinding.iconImage,
            tr.payLaterBinding.iconImage,
            notPay.paylaterBinding.iconImage
        )
    }

    private fun getPaylaterBindings(): List<ViewPaylaterBinding> = with(binding) {
        listOf(
            payMore.payLaterBinding,
            dropOut.paylaterBinding,
            normal.paylaterBinding,
            parPayment.paylaterBinding,
            partial.paylaterBinding,
            endEarly.paylaterBinding,
            tr.payLaterBinding,
            notPay.paylaterBinding
        )
    }

    /**
     * A row is shown only when both the argument and viewModel.isPaylaterVisible are true, so a
     * caller passing true cannot override the view model.
     */
    private fun setPaylaterVisibility(isVisible: Boolean) {
        getPaylaterBindings().forEach {
            it.root.visibility = when {
                isVisible && viewModel.isPaylaterVisible -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Builds one balloon per icon, tied to the activity's lifecycle. A tap shows it under the
     * icon, and a tap while it is showing dismisses it. Only the paylater help text fires a
     * tracking event, found by comparing the text.
     */
    private fun ImageView.setupHelpBalloon(text: String) {
        val balloon = Balloon.Builder(this@PaymentMethodActivity).apply {
            setArrowSize(10)
            setWidthRatio(0.6f)
            setHeight(100)
            setArrowPosition(0.5f)
            setCornerRadius(4.0f)
            setAlpha(0.9f)
            setPadding(8)
            setText(text)
            setTextColorResource(R.color.balloon_text)
            setBackgroundColorResource(R.color.balloon_background)
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(lifecycleOwner)
        }.build()
        setOnClickListener {
            if (balloon.isShowing) {
                balloon.dismiss()
                return@setOnClickListener
            }
            showAlignBottom(balloon)
            if (text == getString(R.string.help_paylater)) {
                eventTracker.trackPaylaterQuestion()
            }
        }
    }

    /**
     * A blurry photo is rejected with a toast and leaves imagePath and the preview unchanged, so
     * the passed-away submit stays blocked. Any exception while reading or decoding the file is
     * shown as a toast with the exception message.
     */
    private fun saveAttendanceData(url: String) {
        try {
            val file = File(url)
            val bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            when (blurEngine.detectBlur(bitmap).isBlur) {
                true -> {
                    // Show warning to the user
                    showToastFromActivity("Foto yang diambil buram")
                }
                false -> {
                    binding.notAttend.photoView.setImageBitmap(bitmap)
                    imagePath = url
                }
            }
        } catch (e: Exception) {
            showToastFromActivity(e.message.toString())
            e.printStackTrace()
        }
    }

    /**
     * Submits only when the selected type is one of the two literals; any other value does
     * nothing. The same literals are removed from the list in setupNotPayTypeSpinner.
     */
    private fun submitByType(isAttend: Boolean) {
        val selectedPayment = binding.notPay.paymentTypeSpinner.getSelectedItem()
        val presenceLoanText = getPresenceLoanText(isAttend)
        when (selectedPayment) {
            "PAR" -> submitParPayment(isAttend, presenceLoanText)
            "Tanpa Angsuran" -> submitTanpaAngsuran(isAttend, presenceLoanText)
        }
    }

    /**
     * Marks every missing field instead of stopping at the first. In the attended flow, missing
     * not-pay reasons are shown through the not-pay title text, not as a spinner error.
     */
    private fun showValidationErrors(isAttend: Boolean) {
        val equalsIgnoreCase =
            binding.installmentType.spinner.selectedItem.toString()
                .equals(getString(R.string.select_placeholder), ignoreCase = true)
        if (isAttend) {
            if (equalsIgnoreCase) {
                binding.installmentType.errorView.error =
                    getString(R.string.error_installment_type)
            }
            if (isNotPayReasonSelected()) {
                binding.notPay.titleText.text =
                    getString(R.string.error_not_pay_reason)
            }
        } else {
            val isTrReasonSelected = binding.spnNotAttendReason.getSelectedItem().equals(
                getString(R.string.select_placeholder),
                ignoreCase = true
            )
            val isPartnerReasonSelected = binding.isPay.spnDelegate.getSelectedItem().equals(
                getString(R.string.select_placeholder),
                ignoreCase = true
            )
            if (isTrReasonSelected) {
                binding.spnNotAttendReason.setError(getString(R.string.error_not_attend_reason))
            }
            if (isPartnerReasonSelected) {
                binding.isPay.spnDelegate.setError(getString(R.string.error_delegate))
            }
            if (equalsIgnoreCase) {
                binding.installmentType.errorView.error =
                    getString(R.string.error_installment_type)
            }
        }
    }

    /**
     * isNotPayReasonSelected returns true when any of the three reasons is still the placeholder,
     * and then only a warning is shown. Otherwise the reasons are first copied onto the borrower,
     * because the lines below read them back from it.
     */
    private fun submitParPayment(isAttend: Boolean, presenceLoan: String) {
        when {
            isNotPayReasonSelected() ->
                binding.notPay.titleText.text = getString(R.string.warning_not_pay_reason)
            else -> {
                saveNotPayReasons(borrowerDomain)
                val settlementBonus = binding.parPayment.paylaterBinding.checkBox.isChecked
                val businessCondition = borrowerDomain.reasonBusinessCondition.orEmpty()
                val partnerCondition = borrowerDomain.reasonPartnerCondition.orEmpty()
                val partnerAbility = borrowerDomain.reasonPartnersAbilityToPay.orEmpty()
                val parModel =
                    PaymentParamsUtil.createParPaymentData(
                        presenceLoan,
                        borrowerDomain,
                        settlementBonus,
                        partnerCondition,
                        businessCondition,
                        partnerAbility
                    )
                submitPayment(parModel, borrowerDomain, isAttend)
            }
        }
    }

    // No Installment Payment Function
    private fun submitTanpaAngsuran(isAttend: Boolean, presenceLoan: String) {
        // The stimulus flag is read from the drop-out layout's paylater checkbox, even though this
        // path starts from the not-pay section.
        val isEligibleStimulus = binding.dropOut.paylaterBinding.checkBox.isChecked
        val noInstallmentModel = PaymentParamsUtil.createNoInstallmentPaymentData(
            presenceLoan,
            borrowerDomain,
            isEligibleStimulus
        )
        submitPayment(noInstallmentModel, borrowerDomain, isAttend)
    }

    /**
     * When the passed-away reason is selected, the usual field checks are skipped, and the
     * document photo and date are required instead. Otherwise an invalid form only shows errors
     * and does not submit.
     */
    private fun submitPaylaterFlow(isAttend: Boolean, paymentMethod: String) {
        val proceedToTr = isTrReasonSelected()
        if (!isPaymentValid(isAttend) && proceedToTr.isNullOrFalse()) {
            showValidationErrors(isAttend)
            return
        }
        // The passed-away case needs both the document photo and the date
        if ((imagePath.isEmpty() || binding.notAttend.paymentDate.text.isEmpty()) && proceedToTr) {
            showToastFromActivity(getString(R.string.error_passed_away_document))
            return
        }
        // The drop-out submit uses the reason picked in its own spinner. Every other method uses
        // the borrower's absenceCause, which is set only when the TR path was used earlier in this
        // screen.
        submitPayment(
            buildPaymentData(
                paymentMethod,
                getPresenceLoanText(isAttend),
                if (paymentMethod == NewPaymentMethod.DROP_OUT.value) {
                    TypeTranslator.getReasonCode(dropOutReason)
                } else {
                    TypeTranslator.getReasonCode(borrowerDomain.absenceCause)
                }
            ),
            borrowerDomain,
            isAttend,
            proceedToTr
        )
    }

    /**
     * Uses each method's own amount field, which the layout setup or its listeners filled in. The
     * checkbox of the matching layout supplies the paylater flag. Every call gets the delegate's
     * customer number, which is empty when no delegate matches.
     */
    private fun buildPaymentData(
        paymentMethod: String,
        presenceLoanText: String,
        reason: Int,
    ): PaymentDataView {
        val isTrReasonSelected = isTrReasonSelected()
        return when (paymentMethod) {
            NewPaymentMethod.PELDIN.value -> {
                PaymentParamsUtil.createPeldinPaymentData(
                    borrowerDomain,
                    presenceLoanText,
                    binding.endEarly.paylaterBinding.checkBox.isChecked,
                    reason,
                    earlyEndAmount,
                    paymentLocation,
                    getDelegationCustomerNumber()
                )
            }
            NewPaymentMethod.PARTIAL.value -> {
                PaymentParamsUtil.createPartialPaymentData(
                    payMoreFrequency,
                    presenceLoanText,
                    binding.partial.paylaterBinding.checkBox.isChecked,
                    reason,
                    partialAmountPaid,
                    paymentLocation,
                    getDelegationCustomerNumber()
                )
            }
            NewPaymentMethod.PAR_PAYMENT.value -> {
                PaymentParamsUtil.createParPaymentSettlementData(
                    presenceLoanText,
                    binding.parPayment.paylaterBinding.checkBox.isChecked,
                    reason,
                    installmentCount,
                    earlyEndAmount,
                    paymentLocation,
                    getDelegationCustomerNumber()
                )
            }
            NewPaymentMethod.DROP_OUT.value -> {
                PaymentParamsUtil.createDropOutPaymentData(
                    borrowerDomain,
                    presenceLoanText,
                    binding.dropOut.paylaterBinding.checkBox.isChecked,
                    reason,
                    dropOutAmount,
                    paymentLocation,
                    getDelegationCustomerNumber()
                )
            }
            NewPaymentMethod.BAYAR_LEBIH.value -> {
                PaymentParamsUtil.createNormalPaymentData(
                    presenceLoanText,
                    binding.payMore.payLaterBinding.checkBox.isChecked,
                    reason,
                    payMoreFrequency,
                    payMoreAmount,
                    paymentLocation,
                    getDelegationCustomerNumber()
                )
            }
            else -> {
                // Covers NORMAL, which includes the passed-away submit, and any other value. It is
                // the only branch that is told whether the passed-away reason is selected.
                PaymentParamsUtil.createBorrowerPaymentData(
                    isTrReasonSelected,
                    borrowerDomain,
                    presenceLoanText,
                    paymentLocation,
                    binding.normal.paylaterBinding.checkBox.isChecked,
                    getDelegationCustomerNumber()
                )
            }
        }
    }

    /**
     * An exact, case-sensitive match against the passed-away string.
     */
    private fun isTrReasonSelected(): Boolean =
        binding.spnNotAttendReason.getSelectedItem().equals(getString(R.string.reason_passed_away))

    /**
     * Attending borrowers always get the fixed presence string. Otherwise the text is the selected
     * not-attend reason, or empty when the spinner has none.
     */
    private fun getPresenceLoanText(isAttend: Boolean): String =
        when {
            isAttend -> getString(R.string.presence_attend)
            else -> binding.spnNotAttendReason.getSelectedItem().orEmpty()
        }

    /**
     * When attending, only the method has to be chosen. When not attending, the not-attend reason,
     * the delegate and the method must all be off the placeholder; any one left on it makes the
     * form invalid.
     */
    private fun isPaymentValid(isAttend: Boolean) =
        when (isAttend) {
            true -> {
                !binding.installmentType.spinner.selectedItem.toString().equals(
                    getString(R.string.select_placeholder),
                    ignoreCase = true
                )
            }

            false -> {
                val isTrReasonSelected =
                    binding.spnNotAttendReason.getSelectedItem().equals(
                        getString(R.string.select_placeholder),
                        ignoreCase = true
                    )
                val isPartnerReasonSelected = binding.isPay.spnDelegate.getSelectedItem()
                    .equals(getString(R.string.select_placeholder), ignoreCase = true)
                val isPaymentMethodSelected =
                    binding.installmentType.spinner.selectedItem.toString()
                        .equals(
                            getString(R.string.select_placeholder),
                            ignoreCase = true
                        )
                !isTrReasonSelected && !isPartnerReasonSelected && !isPaymentMethodSelected
            }
        }

    /**
     * Hands everything to the view model and closes with RESULT_OK right after the call returns.
     * presenceLoan comes from the not-attend spinner even for attending borrowers.
     */
    private fun submitPayment(
        activityData: PaymentDataView,
        borrowerDomain: RepaymentBorrowerDomain,
        isAttend: Boolean,
        isTrEnabled: Boolean? = false
    ) {
        val presenceLoan = binding.spnNotAttendReason.getSelectedItem().orEmpty()
        viewModel.savePaymentAndAttendance(
            activityData,
            borrowerDomain,
            presenceLoan,
            paymentLocation,
            isAttend,
            isTrEnabled,
            imagePath
        )
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The same Calendar is used twice: it first supplies today's year, month and day for the
     * initial selection, then is moved back two months to get the minimum. It is then set back to
     * now for the maximum, so only the last two months up to today can be picked.
     */
    private fun showDatePicker() {
        val minDateCalendar = Calendar.getInstance()
        val year = minDateCalendar.get(Calendar.YEAR)
        val month = minDateCalendar.get(Calendar.MONTH)
        val day = minDateCalendar.get(Calendar.DAY_OF_MONTH)
        minDateCalendar.add(Calendar.MONTH, -2)
        val minDateMillis = minDateCalendar.timeInMillis
        minDateCalendar.timeInMillis = System.currentTimeMillis()
        val maxDateMillis = minDateCalendar.timeInMillis
        val datePickerDialog = DatePickerDialog(
            this,
            R.style.DatePickerDialogTheme,
            { view, selectedYear, selectedMonth, dayOfMonth ->
                onDateSet(view, selectedYear, selectedMonth, dayOfMonth)
            },
            year,
            month,
            day
        )
        datePickerDialog.datePicker.minDate = minDateMillis
        datePickerDialog.datePicker.maxDate = maxDateMillis
        datePickerDialog.show()
    }

    private fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months start at 0 while LocalDate months start at 1, so month 0 becomes
        // January (1).
        val date = LocalDate.of(year, month + 1, day)
        // The field shows the long date format, while the view model keeps the ISO form of the
        // same date.
        binding.notAttend.paymentDate.setText(
            DisplayHelper.formatLongDate(date),
            TextView.BufferType.EDITABLE
        )
        viewModel.setSelectedDate(DisplayHelper.formatIsoDate(date))
    }

    /**
     * The normal amount is exactly one installment. It goes into displayedAmount so that a later
     * paylater tick adds to the right base.
     */
    private fun setupNormalLayout(borrowerDomain: RepaymentBorrowerDomain) {
        binding.normal.apply {
            amountText.setTextColor(ContextCompat.getColor(this@PaymentMethodActivity, R.color.amount_active))
            displayedAmount = borrowerDomain.installment
            amountText.text = DisplayHelper.formatCurrencyInteger(borrowerDomain.installment)
            actionButton.setOnClickListener { submitPaylaterFlow(isAttend, NewPaymentMethod.NORMAL.value) }
        }
    }

    /**
     * For example, with installment 100000, 30000 in savings and no arrears, the total is 100000
     * and the due amount is 70000. With arrears and more than one installment unpaid, the total
     * becomes outstanding plus savings. The paylater checkbox is offered only when the due amount
     * is 0.
     */
    private fun setupPartialLayout(borrowerDomain: RepaymentBorrowerDomain) {
        binding.partial.apply {
            val installmentUnpaid = borrowerDomain.tenor - borrowerDomain.installmentPaidCount
            val totalAmount =
                when {
                    installmentUnpaid == 1 -> borrowerDomain.installment
                    borrowerDomain.unpaidPARCount == 0 -> borrowerDomain.installment
                    else -> borrowerDomain.outstandingAmount + borrowerDomain.installmentSaving
                }
            val dueAmount = totalAmount - borrowerDomain.installmentSaving
            partialAmountPaid = 0
            totalText.text = DisplayHelper.formatCurrencyInteger(totalAmount)
            feeText.text = DisplayHelper.formatCurrencyInteger(borrowerDomain.installmentSaving)
            balanceText.text = DisplayHelper.formatCurrencyInteger(dueAmount)
            displayedAmount = partialAmountPaid
            amountText.text = DisplayHelper.formatCurrencyInteger(displayedAmount)
            amountText.setTextColor(ContextCompat.getColor(this@PaymentMethodActivity, R.color.amount_active))

            when (dueAmount) {
                0 -> enabledText(lateFeeText)
                else -> disabledText(lateFeeText)
            }
            // A new watcher is added each time this layout is set up. The watchers all write the
            // same fields.
            inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Each edit updates both partialAmountPaid and displayedAmount, so the paylater
                // total follows the typed value. Text that is not a number, or an empty field,
                // counts as 0.
                override fun afterTextChanged(s: Editable?) {
                    val amountEntered: String = s.toString()
                    partialAmountPaid = amountEntered.toIntOrNull() ?: 0
                    displayedAmount = partialAmountPaid
                    amountText.text = DisplayHelper.formatCurrencyInteger(partialAmountPaid)
                }
            })
            imgHelp.setupHelpBalloon(getString(R.string.help_partial))
            actionButton.setOnClickListener { submitPaylaterFlow(isAttend, NewPaymentMethod.PARTIAL.value) }
        }
    }

    /**
     * Returns true when at least one of the three not-pay reasons is still the placeholder, which
     * is the opposite of what the name reads as.
     */
    private fun isNotPayReasonSelected(): Boolean {
        var isNotSelected: Boolean
        binding.notPay.apply {
            isNotSelected =
                partnerSpinner.getSelectedItem().equals(
                    getString(
                        R.string.select_placeholder
                    ),
                    ignoreCase = true
                ) ||
                dropOutSpinner.getSelectedItem()
                    .equals(
                        getString(
                            R.string.select_placeholder
                        ),
                        ignoreCase = true
                    ) ||
                abilitySpinner.getSelectedItem().equals(getString(R.string.select_placeholder), ignoreCase = true)
        }
        return isNotSelected
    }

    /**
     * Writes the current selections onto the shared borrower object, which also goes to the view
     * model when submitPayment runs.
     */
    private fun saveNotPayReasons(borrowerDomain: RepaymentBorrowerDomain) {
        binding.notPay.apply {
            borrowerDomain.apply {
                reasonPartnerCondition = partnerSpinner.getSelectedItem()
                reasonBusinessCondition = dropOutSpinner.getSelectedItem()
                reasonPartnersAbilityToPay = abilitySpinner.getSelectedItem()
            }
        }
    }

    /**
     * Finds the first delegate whose name matches the selection, ignoring case. The placeholder,
     * no match or an exception all give an empty string.
     */
    private fun getDelegationCustomerNumber(): String =
        try {
            val delegationName = binding.isPay.spnDelegate.getSelectedItem()
            val customerNumber =
                delegations.find {
                    it.name.equals(
                        delegationName,
                        ignoreCase = true
                    )
                }?.customerNumber
            customerNumber.orEmpty()
        } catch (e: Exception) {
            Timber.d(e.message.toString())
            ""
        }

    /**
     * The placeholder entry comes first in every list, so position 0 never matches a method
     * branch.
     */
    private fun buildPaymentMethodDetails(
        borrower: RepaymentBorrowerDomain,
        isAttend: Boolean
    ): List<PaymentMethodDetail> {
        val paymentMethods = mutableListOf<PaymentMethodDetail>()

        // Define all available payment methods
        val pilih =
            PaymentMethodDetail(
                "pilih",
                getString(R.string.select_placeholder),
                "Pilih tipe angsuran",
                R.drawable.ic_method_pilih
            )
        val normal =
            PaymentMethodDetail(
                NewPaymentMethod.NORMAL.value,
                "Normal",
                "Mitra membayar penuh angsuran",
                R.drawable.ic_method_normal
            )
        val partialRepayment =
            PaymentMethodDetail(
                NewPaymentMethod.PARTIAL.value,
                "Partial Repayment",
                "Mitra bayar kurang dari angsuran seharusnya",
                R.drawable.ic_method_partial
            )
        val parPayment =
            PaymentMethodDetail(
                NewPaymentMethod.PAR_PAYMENT.value,
                "PAR Payment",
                "Mitra bayar PAR sebelumnya",
                R.drawable.ic_method_par_payment
            )
        val bayarLebih =
            PaymentMethodDetail(
                NewPaymentMethod.BAYAR_LEBIH.value,
                "Bayar Lebih",
                "Mitra bayar lebih dari angsuran seharusnya",
                R.drawable.ic_method_bayar_lebih
            )
        val peldin =
            PaymentMethodDetail(
                NewPaymentMethod.PELDIN.value,
                "Pelunasan Dini",
                "Mitra pelunasan lebih cepat",
                R.drawable.ic_method_peldin
            )
        val dropOut =
            PaymentMethodDetail(
                NewPaymentMethod.DROP_OUT.value,
                "Drop Out",
                "Pelunasan namun tak naik plafon",
                R.drawable.ic_method_drop_out
            )
        val tanggungRenteng =
            PaymentMethodDetail(
                NewPaymentMethod.TR1.value,
                "Tanggung Renteng",
                "Angsuran dibayar teman satu majelisnya",
                R.drawable.ic_method_tanggung_renteng
            )
        val tanggungRenteng2 =
            PaymentMethodDetail(
                NewPaymentMethod.TR2.value,
                "Tanggung Renteng",
                "Angsuran dibayar teman satu majelisnya",
                R.drawable.ic_method_tanggung_renteng
            )

        // With arrears, Normal and Bayar Lebih are left out and PAR Payment is offered; without
        // arrears it is the other way round. The TR variant depends on attendance. A negative
        // arrears count matches neither branch and adds nothing.
        when {
            borrower.unpaidPARCount > 0 -> {
                paymentMethods.add(pilih)
                paymentMethods.add(partialRepayment)
                paymentMethods.add(parPayment)
                paymentMethods.add(dropOut)
                when (isAttend) {
                    true -> paymentMethods.add(tanggungRenteng)
                    false -> paymentMethods.add(tanggungRenteng2)
                }
            }
            borrower.unpaidPARCount == 0 -> {
                paymentMethods.add(pilih)
                paymentMethods.add(normal)
                paymentMethods.add(partialRepayment)
                paymentMethods.add(bayarLebih)
                paymentMethods.add(dropOut)
                when (isAttend) {
                    true -> paymentMethods.add(tanggungRenteng)
                    false -> paymentMethods.add(tanggungRenteng2)
                }
            }
        }

        // For example, an attending borrower with no arrears who is eligible for PELDIN gets the
        // placeholder, Normal, Partial, Bayar Lebih, Drop Out, TR1 and Pelunasan Dini.
        if (borrower.isEligiblePeldin) {
            paymentMethods.add(peldin)
        }

        // Eligibility for Tanpa Angsuran removes both PAR Payment and Partial from whatever list
        // was built above.
        if (borrower.isEligibleTanpaAngsuran) {
            if (paymentMethods.contains(parPayment)) paymentMethods.remove(parPayment)
            paymentMethods.remove(partialRepayment)
        }

        // Any installment savings replace the whole list with just the placeholder and Partial
        // Repayment, so this check wins over every rule above.
        if (borrower.installmentSaving > 0) {
            paymentMethods.clear()
            paymentMethods.add(pilih)
            paymentMethods.add(partialRepayment)
        }

        return paymentMethods
    }

    /**
     * The TR submit goes to a separate screen rather than through the paylater flow. Picking a
     * reason only clears the spinner's error.
     */
    private fun setupTrLayout(
        borrowerDomain: RepaymentBorrowerDomain,
        isAttend: Boolean
    ) {
        val tr = binding.tr
        tr.trSpinner.setItems(resources.getStringArray(R.array.tr_reasons).toList())
        tr.trSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    tr.trSpinner.setError(null)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        tr.button.setOnClickListener { onTrSubmitClick(tr, isAttend, borrowerDomain) }
    }

    /**
     * Refuses to go on while the placeholder is selected. Otherwise it writes the reason code, the
     * absence cause (empty when attending), the presence text and the delegate number onto the
     * borrower before it is serialized into the TR intent.
     */
    private fun onTrSubmitClick(
        tr: PmTrBinding,
        isAttend: Boolean,
        borrowerDomain: RepaymentBorrowerDomain
    ) {
        val trReason = tr.trSpinner.getSelectedItem()
        val presenceLoanText = getPresenceLoanText(isAttend)
        if (trReason.equals(getString(R.string.select_placeholder), ignoreCase = true)) {
            tr.trSpinner.setError(getString(R.string.error_tr_reason))
            return
        }
        borrowerDomain.reason = TypeTranslator.getReasonCode(tr.trSpinner.getSelectedItem().orEmpty())
        borrowerDomain.absenceCause = when (isAttend) {
            true -> ""
            else -> binding.spnNotAttendReason.getSelectedItem().orEmpty()
        }
        borrowerDomain.presenceLoan = presenceLoanText
        borrowerDomain.delegationCustomerNumber = getDelegationCustomerNumber()
        // Sends the same taskId that setupView read, or 0 when the extra is missing.
        val taskId = intent?.getIntExtra("taskId", 0)
        val trIntent =
            Intent(this, RepaymentTrActivity::class.java).apply {
                putExtra("data", borrowerDomain)
                putExtra("isAttend", isAttend)
                putExtra("taskId", taskId)
                putExtra("payment_location", paymentLocation)
            }
        trResultLauncher.launch(trIntent)
    }
}
