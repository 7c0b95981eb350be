/*
 * Shows a bottom sheet that records a borrower's attendance for a repayment task and, when the
 * borrower is marked deceased, first collects a death document photo and a death date. newInstance
 * packs the task id, borrower data and attend flag into the arguments. setupView reads them back,
 * sends Init to the view model, then wires the observers, borrower details and click listeners.
 * The reason spinner decides what the title button runs: the plain attendance submit, or a checked
 * deceased submit that needs both a sharp document photo and a picked date. Saves go to the view
 * model as events, and the sheet closes on its Finish effect or on a successful result for request
 * code 0, then fires the caller's callback.
 */
package com.elnera.repayment.ui.method

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.navigation.UkNavigationContract
import com.elnera.common.ui.SpinnerAdapterWithDefaultValue
import com.elnera.common.utils.UrlConverter
import com.elnera.repayment.R
import com.elnera.repayment.databinding.BottomSheetRepaymentAttendanceBinding
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.model.emptyModel
import com.elnera.superapppublic.data.local.enums.ProductType
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import java.io.File
import java.io.FileInputStream
import java.util.Calendar

@Instrumented
class BottomSheetRepaymentAttendance : BaseBottomSheetDialog<BottomSheetRepaymentAttendanceBinding>() {

    private val viewModel by viewModel<RepaymentAttendanceViewModel>()
    /**
     * Path of the last accepted death document photo; it stays empty until handleDeathDocImage
     * accepts a non-blurry image, and while empty it blocks the deceased submit in
     * onSubmitClicked.
     */
    private var imagePath = ""
    /**
     * Set directly by newInstance rather than through the arguments bundle, so only an instance
     * built there carries it; onDismiss calls it when non-null.
     */
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Lazy, so the argument is read on first use, after newInstance has set the arguments; a
     * missing value reads as false.
     */
    private val isAttend: Boolean by lazy { readIsAttendArgument() }

    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlConverter: UrlConverter by inject()
    private val blurEngine: BlurDetectionEngine by inject()
    private val superAppNavigation: SuperAppNavigationContract by inject()
    private val ukNavigation: UkNavigationContract by inject()

    companion object {
        // The keys "taskId", "data" and "isAttend" must match the ones setupView and
        // readIsAttendArgument read back; the borrower model is stored with putSerializable.
        fun newInstance(
            taskId: Int,
            data: RepaymentBorrowerDomain,
            isAttend: Boolean,
            onDismissCallback: () -> Unit,
        ): BottomSheetRepaymentAttendance {
            return BottomSheetRepaymentAttendance().apply {
                arguments = Bundle().apply {
                    putInt("taskId", taskId)
                    putSerializable("data", data)
                    putBoolean("isAttend", isAttend)
                }
                dismissCallback = onDismissCallback
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BottomSheetRepaymentAttendanceBinding = BottomSheetRepaymentAttendanceBinding.inflate(inflater, container, false)

    override fun setupView() {
        // Missing or unreadable data falls back to emptyModel and a missing task id to zero, so
        // the sheet still builds without arguments.
        val data = arguments?.getSerializableOrNull<RepaymentBorrowerDomain>("data") ?: emptyModel
        val taskId = arguments?.getInt("taskId").toIntOrZero()

        // Init is sent before the observers are attached and before any other event this sheet
        // sends.
        viewModel.processEvent(RepaymentAttendanceViewModel.ViewEvent.Init(
            taskId,
            data.toCustomerIdentifier(),
            data.participantId
        ))

        observeViewModel()
        bindBorrowerDetails(data)
        setupClickListeners(data)
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state ->
            updateLoading(state)
        }

       viewModel.viewEffect.observe(this) { effect ->
                handleViewEffect(effect)
            }
    }

    private fun updateLoading(state: RepaymentAttendanceViewModel.ViewState) {
        // Only isLoading is read from the state.
        binding.loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
    }

    private fun handleViewEffect(effect: SingleEvent<RepaymentAttendanceViewModel.ViewEffect>) {
        // A null content means there is nothing to act on, so the effect is dropped without
        // touching the UI.
        val data = effect.getContentIfNotHandled() ?: return
        when (data) {
            is RepaymentAttendanceViewModel.ViewEffect.ShowError -> showError(data.message)
            RepaymentAttendanceViewModel.ViewEffect.Finish -> dismiss()
        }
    }

    private fun showError(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun showDatePicker() {
        context?.let { ctx ->
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                ctx,
                R.style.DatePickerDialogTheme,
                { _, selectedYear, selectedMonth, selectedDay ->
                    onDatePicked(selectedYear, selectedMonth, selectedDay)
                },
                year,
                month,
                day
            )
            // The limit is the current moment, so no future date can be chosen; the dialog opens
            // on today.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }
    }

    private fun onDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based like Calendar.MONTH, while LocalDate.of expects 1 to
        // 12, so picking March gives 2 here and LocalDate month 3.
        val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
        // The long date goes into remarksInput, whose non-empty text onSubmitClicked later
        // requires, while the view model receives the ISO form.
        binding.remarksInput.setText(
            DisplayHelper.formatLongDate(selectedDate),
            TextView.BufferType.EDITABLE
        )
        viewModel.processEvent(
            RepaymentAttendanceViewModel.ViewEvent.SaveDeathDate(
                DisplayHelper.formatIsoDate(selectedDate)
            )
        )
    }

    private fun showPayMoreMessage(message: String) {
        // Both pay-more buttons share this message view and differ only in text;
        // hidePayMoreMessage hides it again.
        binding.messageButtonPayMoreAtd.setVisible()
        binding.typeText.text = message
    }

    private fun showGenericError() {
        showToastFromFragment(getString(R.string.message_complete_death_data))
    }

    private fun setupAttendanceSpinner(data: RepaymentBorrowerDomain) {
        // Without a context the adapter is null and the spinner gets no items.
        val adapter = context?.let { ctx ->
            val list = resources.getStringArray(R.array.attendance_options).toList()
            SpinnerAdapterWithDefaultValue(
                context = ctx,
                resource = R.layout.item_spinner_attendance,
                textViewResourceId = R.id.tv_spinner_item,
                objects = list
            )
        }

        binding.reasonSpinner.adapter = adapter
        // Captured once at setup, before any selection changes it, so choosing another option
        // after deceased restores the original button text.
        val defaultTitle = binding.title.text
        binding.reasonSpinner.onItemSelectedListener =
            object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: android.widget.AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long,
                ) {
                    val selected = parent?.getItemAtPosition(pos).toString()
                    // Compared with the string resource ignoring case, so the attendance_options
                    // entries and attendance_option_deceased must use the same wording.
                    if (selected.equals(getString(R.string.attendance_option_deceased), ignoreCase = true)) {
                        setDeathFieldsVisibility(true)
                        // Shows the document and date fields and, through showDeathDateInput,
                        // rebinds the title button to onSubmitClicked.
                        setupDeathDocClick()
                        showDeathDateInput(data)
                    } else {
                        // Any other option hides the death fields and puts the title button back
                        // on the plain attendance submit, undoing the deceased rebinding.
                        setDeathFieldsVisibility(false)
                        binding.title.text = defaultTitle
                        binding.title.setOnClickListener { submitAttendance(data) }
                    }
                }

                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) { }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; a cancelled picker leaves imagePath and the screen
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Photo of the death document taken by the document picker
                3 -> {
                    if (data != null) {
                        // A missing extra becomes an empty path, which makes the file open fail in
                        // handleDeathDocImage and show its error toast.
                        val path = data.getStringExtra("imgPath") ?: ""
                        handleDeathDocImage(path)
                    }
                }

                // A successful result for request code 0 closes the sheet.
                0 -> {
                    dismiss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the caller's callback after the dialog is torn down, whatever closed it.
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    private fun bindBorrowerDetails(data: RepaymentBorrowerDomain) {
        setupAttendanceSpinner(data)
        loadProfileImage(data)
        // Progress as paid count over tenor, e.g. 3 installments paid of 12 shows "3/12".
        val paid = "${data.installmentPaidCount}/${data.tenor}"

        binding.run {
            labelText.text = DisplayHelper.capitalizeWords(data.name)
            nameText.text = getString(R.string.format_loan_id, data.loanId)
            amountText.text = data.loanType
            timeText.text = paid
            hintText.text = DisplayHelper.formatCurrencyInteger(data.installment)
        }
    }

    private fun readIsAttendArgument() = arguments?.getBoolean("isAttend").toBooleanOrFalse()

    /**
     * Both the document path and the remarks text must be non-empty; whitespace-only remarks still
     * pass.
     */
    private fun isInputValid(path: String, remarks: String): Boolean =
        path.isNotEmpty() && remarks.isNotEmpty()

    /**
     * True when the spinner shows anything but the placeholder option, compared by displayed text
     * ignoring case.
     */
    private fun isPaymentMethodSelected(): Boolean =
        !binding.reasonSpinner.selectedItem.toString()
            .equals(getString(R.string.attendance_option_default), ignoreCase = true)

    private fun submitAttendance(data: RepaymentBorrowerDomain) {
        // With the placeholder still selected the tap does nothing and shows no message.
        if (isPaymentMethodSelected()) {
            // The presence flag comes from the arguments, not from the chosen reason.
            saveAttendance(data, isAttend)
        }
    }

    private fun onSubmitClicked(data: RepaymentBorrowerDomain) {
        val remarks = binding.remarksInput.text.toString()
        // Fails when no sharp photo has been accepted or no date has been picked, and then shows
        // the complete-death-data toast.
        if (isInputValid(imagePath, remarks)) submitWithDocument(data)
        else showGenericError()
    }

    private fun submitWithDocument(data: RepaymentBorrowerDomain) {
        // Mutates the borrower object that the click listeners also hold.
        data.paymentMethod = getString(R.string.attendance_option_deceased)
        // The document path event is sent before SaveAttendance.
        viewModel.processEvent(
            RepaymentAttendanceViewModel.ViewEvent.SaveMortalityDocumentDatePath(imagePath)
        )
        saveAttendance(data, isAttend)
    }

    private fun updateActionButtons(data: RepaymentBorrowerDomain) {
        val isTanpaAngsuran = data.isEligibleTanpaAngsuran
        // Exactly one of the two containers is visible, chosen by isEligibleTanpaAngsuran.
        binding.containerActiveButtonMoreAtd.visibility = if (isTanpaAngsuran) View.VISIBLE else View.GONE
        binding.containerInactiveButtonMoreAtd.visibility = if (isTanpaAngsuran) View.GONE else View.VISIBLE
    }

    private fun loadProfileImage(data: RepaymentBorrowerDomain) {
        val signedUrl =
            urlConverter.convertToSignedUrl(data.urlPic2) ?: data.urlPic2 ?: ""
       fileLoaderHelper.loadCircleImage(signedUrl, binding.imgMitraAtd)
    }

    private fun saveAttendance(data: RepaymentBorrowerDomain, isPresence: Boolean) {
        // The absence cause is the spinner's displayed text sent as is, so the deceased label goes
        // out on the deceased path; payment location is always empty here.
        val category = binding.reasonSpinner.selectedItem.toString()
        viewModel.processEvent(
            RepaymentAttendanceViewModel.ViewEvent.SaveAttendance(
                participantId = data.participantId,
                isPresence = isPresence,
                absenceCause = category,
                paymentLocation = ""
            )
        )
    }

    private fun handleDeathDocImage(path: String) {
        try {
            // The stream is closed by use once decoding finishes.
            val inputStream = FileInputStream(File(path))
            val bitmap: Bitmap = inputStream.use { BitmapFactoryInstrumentation.decodeStream(it) }
            // A blurry photo only warns; imagePath keeps any earlier accepted photo and the
            // preview is not replaced.
            if (blurEngine.detectBlur(bitmap).isBlur) {
                showToastFromFragment(getString(R.string.message_image_blurry))
                return
            }
            binding.infoIcon.setImageBitmap(bitmap)
            // Stored only after the blur check passes, which is what lets onSubmitClicked go on.
            imagePath = path
        } catch (e: Exception) {
            showToastFromFragment(e.message.toString())
            e.printStackTrace()
        }
    }

    private fun setDeathFieldsVisibility(visible: Boolean) {
        // The three death fields always switch together.
        binding.layoutMeninggalDocAtd.setVisibleOrGone(visible)
        binding.layoutDeathDateAtd.setVisibleOrGone(visible)
        binding.tvDeathDateAtd.setVisibleOrGone(visible)
    }

    private fun setupClickListeners(data: RepaymentBorrowerDomain) {
        binding.containerActiveButtonMoreAtd.setOnClickListener { showActivePayMoreMessage() }
        binding.containerInactiveButtonMoreAtd.setOnClickListener { showInactivePayMoreMessage() }
        binding.arrowIcon.setOnClickListener { hidePayMoreMessage() }
        // Initial binding of the title button; the spinner listener later swaps it between
        // submitAttendance and onSubmitClicked.
        binding.title.setOnClickListener { submitAttendance(data) }
        // Opens the customer task screen for this customer and loan with product type GL.
        binding.reasonLayout.setOnClickListener { openCustomerProfile(data) }
        updateActionButtons(data)
    }

    private fun openCustomerProfile(data: RepaymentBorrowerDomain) {
        context?.let { ctx ->
            startActivity(
                superAppNavigation.createTaskIntent(
                    ctx,
                    data.customerNumber,
                    data.loanId,
                    ProductType.GL.toString()
                )
            )
        }
    }

    private fun showActivePayMoreMessage() =
        showPayMoreMessage(getString(R.string.message_pay_more_active))

    private fun showInactivePayMoreMessage() = showPayMoreMessage(getString(R.string.message_pay_more_inactive))

    private fun hidePayMoreMessage() {
        binding.messageButtonPayMoreAtd.setGone()
    }

    private fun setupDeathDocClick() {
        // Replaces any earlier listener, so repeated deceased selections don't stack handlers.
        binding.layoutMeninggalDocAtd.setOnClickListener { launchDocPicker() }
    }

    private fun launchDocPicker() {
        context?.let { ctx ->
            startActivityForResult(ukNavigation.createUkWebIntent(
                ctx,
                "photo_died_doc"
            ), 3)
        }
    }

    private fun showDeathDateInput(data: RepaymentBorrowerDomain) {
        // Only the text changes here; the spinner listener restores it from defaultTitle when
        // another option is chosen.
        binding.title.text = getString(R.string.button_save_deceased)
        binding.layoutDeathDateAtd.setVisible()
        binding.tvDeathDateAtd.setVisible()
        binding.layoutDeathDateAtd.setOnClickListener { showDatePicker() }
        binding.title.setOnClickListener { onSubmitClicked(data) }
    }
}
