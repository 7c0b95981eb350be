/*
 * Shows the participants of one disbursement and guides the user through each one's attendance,
 * summary sheet, terms, selfie and signing. At setup, configManager.isRewardFeatureEnabled picks
 * one of two flows. The document-id flow sends ViewEvents and renders stateLiveData. The task-id
 * flow calls setLoanIdAndLoad and observes disbursementWithDetail. Tapping a participant stores it
 * in selectedDetail, and the later result callbacks (selfie guidance, selfie preview, signing)
 * read its loan id and documents from there. Submitting sends a view-model event; the reply comes
 * back as a viewEffect that opens the summary, and an OK result from the summary finishes this
 * screen with OK.
 */
package com.elnera.disbursement.presentation.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.extensions.dpToPxSystem
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.orZero
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.crosssellingpublic.data.remote.response.DisbursementDeductionLabelsResponse
import com.elnera.crosssellingpublic.databinding.BottomSheetDisbursementParticipantSummaryBinding
import com.elnera.crosssellingpublic.ui.disbursementDeduction.DeductionAdapter
import com.elnera.crosssellingpublic.ui.disbursementDeduction.DisbursementDeductionLabelsAdapter
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.ActivityDisbursementMainBinding
import com.elnera.disbursement.presentation.contract.guidance.DocumentGuidanceActivity
import com.elnera.disbursement.presentation.digisignAkadPdf.DigisignAkadPdfActivity
import com.elnera.disbursement.presentation.photo.selfie.guidance.DisbursementSelfieGuidanceActivity
import com.elnera.disbursement.presentation.photo.selfie.preview.DisbursementSelfiePreviewActivity
import com.elnera.disbursement.presentation.summary.DisbursementSummaryActivity
import com.elnera.disbursement.presentation.tnc.DisbursementTnCActivity
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.qrscanner.QrScanner
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.ui.MitraValidationBottomSheetListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Besides its own setup, the activity answers two listener callbacks, onQrRequested and
 * onSelfieRequested, which start the QR scanner and the selfie chain for the participant stored in
 * selectedDetail.
 */
@Instrumented
class DisbursementMainActivity : BaseActivity<ActivityDisbursementMainBinding>(), MitraValidationBottomSheetListener {

    /**
     * Assigned in setupRecyclerView. setupView calls that before any observer is registered, so
     * renderState and observeParticipants always find it initialized.
     */
    private lateinit var adapter: DisbursementMainAdapter
    /**
     * Falls back to 0 when the intent has no "taskId" extra. Only the task-id flow and its
     * pull-to-refresh use it.
     */
    private var taskId = 0
    /**
     * Starts as the intent's "documentId" extra and is overwritten by renderState with each
     * state's documentId, so a later pull-to-refresh uses the latest value.
     */
    private var documentId: String? = null
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val viewModel: DisbursementMainViewModel by viewModel()
    private val eventTracker: DisbursementEventTracker by inject()
    private val configManager: ConfigManager by inject()

    /**
     * Only RESULT_OK from the summary is passed up to this screen's caller before finishing; any
     * other result leaves this screen open.
     */
    private val summaryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun getViewBinding() = ActivityDisbursementMainBinding.inflate(layoutInflater)

    /**
     * Reads the extras first because both flows' first load depends on them. The list adapter is
     * built before the observers so rendered data has somewhere to go.
     */
    override fun setupView() {
        taskId = intent.getIntExtra("taskId", 0)
        documentId = intent.getStringExtra("documentId")
        setupRecyclerView()
        setupRefresh()

        if (configManager.isRewardFeatureEnabled) {
            // A missing documentId extra is sent as an empty string rather than null.
            viewModel.onViewEvent(
                DisbursementMainViewModel.ViewEvent.OnSetupViewStarted(documentId.orEmpty()),
            )
            observeLoading()
            observeState()
            observeViewEffects()
        } else {
            // In the task-id flow, viewEffect is observed inside observeParticipants, so
            // navigation and error toasts work in both branches.
            viewModel.setLoanIdAndLoad(taskId)
            observeLoading()
            observeParticipants()
        }

        binding.logoImage.setOnClickListener { onBackClick(it) }
        binding.btnSubmitActive.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Flushes tracked events and dismisses any open participant sheet before the base teardown, so
     * the dialog does not outlive its window.
     */
    override fun onDestroy() {
        eventTracker.flushEvents()
        participantSheet?.dismiss()
        participantSheet = null
        super.onDestroy()
    }

    /**
     * The participant last tapped in the list. The QR, selfie and signing callbacks read it; if it
     * is null, they send loan id 0 and empty strings through orZero/orEmpty.
     */
    private var selectedDetail: DisbursementDetail? = null

    /**
     * The lambda only runs when a result arrives, after construction, so referring to
     * signingLauncher (declared further down) through onSelfieResult is fine.
     */
    private val guidanceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSelfieResult(it)
        }

    /**
     * First step of the selfie chain: a successful guidance screen opens the selfie preview for
     * the selected loan. A cancelled guidance ends the chain here.
     */
    private fun onSelfieResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            signingLauncher.launch(
                DisbursementSelfiePreviewActivity.createIntent(
                    this,
                    selectedDetail?.loanId.orZero(),
                ),
            )
        }
    }

    /**
     * Receives the selfie preview's result; the name refers to the signing that follows in
     * onDigisignResult.
     */
    private val signingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onDigisignResult(it)
    }

    /**
     * The order on success is: store the selfie data, mark the loan SUCCESS, then open the
     * agreement PDF using the selected participant's loaDoc and loanId. Any other result code does
     * nothing.
     */
    private fun onDigisignResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            handleSelfieResult(result)
            viewModel.onViewEvent(
                DisbursementMainViewModel.ViewEvent.OnUpdateDisbursementStatus(
                    selectedDetail?.loanId.orZero(),
                    DisbursementStatus.SUCCESS,
                ),
            )
            startActivity(
                DigisignAkadPdfActivity.createIntent(
                    this,
                    selectedDetail?.loaDoc.orEmpty(),
                    selectedDetail?.loanId.orZero(),
                ),
            )
        }
    }

    /**
     * QR Scanner
     * */
    private fun onQrScanSuccess(qrContent: String) {
        // Only forwards the scanned text together with the selected participant's loanId and
        // idCardNo. Any comparison happens in the view model.
        viewModel.onViewEvent(
            DisbursementMainViewModel.ViewEvent.OnValidateIdCardNoQr(
                loanId = selectedDetail?.loanId.orZero(),
                idCardNo = selectedDetail?.idCardNo.orEmpty(),
                qrResultFromAplus = qrContent,
            ),
        )
    }

    /**
     * The scanner's message is not shown; the user always sees the same fixed string resource.
     */
    private fun onQrScanError(message: String) {
        showToastFromActivity(getString(R.string.v))
    }

    /**
     * Built as a property initializer, so it exists before onQrRequested can call launch on it.
     */
    private val qrScanner = QrScanner(
        activity = this,
        onSuccess = ::onQrScanSuccess,
        onFailure = ::onQrScanError,
    )

    /**
     * Each request starts a new scan. The result arrives in onQrScanSuccess or onQrScanError.
     */
    override fun onQrRequested() {
        qrScanner.launch()
    }

    /**
     * Passes the same "taskId" and "documentId" extra keys that setupView reads, so the summary
     * screen receives this screen's identifiers.
     */
    private fun openSummary(taskId: Int, documentId: String?) {
        val intent = Intent(this, DisbursementSummaryActivity::class.java).apply {
            putExtra("taskId", taskId)
            putExtra("documentId", documentId)
        }
        summaryLauncher.launch(intent)
    }

    /** untuk flow lama, menggunakan task id */
    @Deprecated("")
    private fun observeParticipants() {
        // Task-id flow. A null emission is skipped, so the list keeps its last content.
        viewModel.disbursementWithDetail.observe(this) { value ->
            value?.run {
                adapter.updateItems(detail)
                val convertingCount =
                    detail.count { it.convertStatus == ConvertStatus.CONVERTING }
                // Counts participants whose status is anything other than EMPTY. For example, 3
                // such participants out of numberOfParticipants = 5 gives the label "3/5".
                val count = detail.count { it.status != DisbursementStatus.EMPTY }
                val labelFive = "$count/${disbursement.numberOfParticipants}"

                // The count label uses one background when nobody has a status yet and another as
                // soon as at least one does.
                if (count == 0) {
                    binding.labelOne.setBackgroundResource(R.drawable.j)
                } else {
                    binding.labelOne.setBackgroundResource(R.drawable.k)
                }

                if (convertingCount > 0) {
                    val logoImage: ImageView = binding.logoImage
                }

                binding.snackbarBinding.snackbarText.text = disbursement.groupName

                binding.labelFour.text = disbursement.numberOfParticipants.toString()
                binding.labelSix.text =
                    DisplayHelper.formatCurrencyInteger(disbursement.totalPlafond.orZero())
                binding.labelOne.text = labelFive

                // Submit is active only when every participant has a status. With a null total or
                // "3/5", the inactive button shows; at "5/5", the active one shows.
                if (disbursement.numberOfParticipants == null ||
                    count != disbursement.numberOfParticipants
                ) {
                    binding.btnSubmitActive.visibility = View.GONE
                    binding.btnSubmitInactive.visibility = View.VISIBLE
                } else {
                    binding.btnSubmitActive.visibility = View.VISIBLE
                    binding.btnSubmitInactive.visibility = View.GONE
                }
            }
        }

        viewModel.viewEffect.observe(this) { event ->
            handleDetailViewEffect(event)
        }
    }

    /**
     * When getContentIfNotHandled yields null, the event is ignored.
     */
    private fun handleDetailViewEffect(event: com.elnera.common.helper.SingleEvent<DisbursementMainViewModel.ViewEffect>) {
        when (val viewEffect = event.getContentIfNotHandled()) {
            is DisbursementMainViewModel.ViewEffect.NavigateToDisbursementSummaryScreen -> {
                openSummary(viewEffect.taskId, viewEffect.documentId)
            }

            is DisbursementMainViewModel.ViewEffect.ShowErrorMessage -> {
                showToastFromActivity(viewEffect.message)
            }

            null -> Unit
        }
    }

    /**
     * Collects in lifecycleScope for as long as the activity lives. The centered progress bar
     * replaces the list only for loads that the user did not start by pulling to refresh.
     */
    private fun observeLoading() {
        lifecycleScope.launch {
            viewModel.loadingState.collect { isLoading ->
                val isRefreshing = binding.refreshLayout.isRefreshing
                // For example, isLoading = true and isRefreshing = false shows the progress bar
                // and hides the list. isLoading = true and isRefreshing = true keeps the list
                // visible under the refresh spinner.
                val shouldShowCenteredProgress = isLoading && !isRefreshing
                binding.progressBar.visibility =
                    if (shouldShowCenteredProgress) View.VISIBLE else View.GONE
                binding.refreshLayout.visibility =
                    if (shouldShowCenteredProgress) View.GONE else View.VISIBLE
                binding.recyclerView.visibility =
                    if (shouldShowCenteredProgress) View.GONE else View.VISIBLE

                // The refresh spinner is stopped here once loading ends. setupRefresh only stops
                // it itself when there is nothing to load.
                if (!isLoading && isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    /** untuk flow baru, menggunakan document id */
    private fun observeState() {
        // Each emitted ViewState is rendered in full by renderState.
        viewModel.stateLiveData.observe(this) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: DisbursementMainViewModel.ViewState) {
        // documentId is stored before the null-data check, so a refresh can use it even when no
        // data has loaded yet.
        documentId = state.documentId

        val domain = state.data ?: return
        // This flow shows a single participant, so count below is either 0 or 1.
        val participants = listOf(domain.detail)

        adapter.updateItems(participants)

        val count = participants.count { it.status != DisbursementStatus.EMPTY }
        val labelFive = "$count/${domain.numOfParticipants}"

        if (count == 0) {
            binding.labelOne.setBackgroundResource(R.drawable.j)
        } else {
            binding.labelOne.setBackgroundResource(R.drawable.k)
        }

        binding.labelFour.text = domain.numOfParticipants.toString()
        binding.labelSix.text = DisplayHelper.formatCurrencyInteger(domain.plafond)
        binding.labelOne.text = labelFive

        // Compares the non-EMPTY count with domain.numOfParticipants. For example, count 1 and
        // numOfParticipants 1 shows the active submit button.
        val isAllReady = count == domain.numOfParticipants
        binding.btnSubmitActive.isVisible = isAllReady
        binding.btnSubmitInactive.isVisible = !isAllReady
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; only the confirm button closes it.
     * The message view is hidden when the message is empty.
     */
    private fun showMessageDialog(message: String) {
        Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.n)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = WindowManager.LayoutParams.WRAP_CONTENT
            window?.setLayout(width, width)

            val btnConfirm = findViewById<LinearLayout>(R.id.e)
            findViewById<TextView>(R.id.K0).apply {
                isGone = message.isEmpty()
                text = message
            }

            btnConfirm.setOnClickListener {
                dismiss()
            }
            show()
        }
    }

    private fun setTextWithIcon(textView: TextView, text: String, imageRes: Int?) {
        // The trailing space is the placeholder character the image covers. For text "abc", the
        // span is set on range [3, 4).
        val spannable = SpannableStringBuilder("$text ")
        if (imageRes != null) {
            val drawable =
                ContextCompat.getDrawable(textView.context, imageRes)?.apply {
                    // The icon is scaled to 18dp square, whatever its own size.
                    setBounds(0, 0, 18.dpToPxSystem(), 18.dpToPxSystem())
                }
            val imageSpan = drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }
            spannable.setSpan(imageSpan, text.length, text.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
    }

    /**
     * Reads the extras "imgPath", "chosenLocation" and "timestamp" from the preview's result.
     * Missing values become empty strings or orEmptyLocation before the update is sent.
     */
    private fun handleSelfieResult(result: ActivityResult) {

        val selfiePath = result.data?.getStringExtra("imgPath")
        val selfieLocation: LocationData? = result.data?.let { data ->
            try {
                // On API 33 and newer, the typed getSerializableExtra is used; older versions use
                // the untyped call with a safe cast. An exception is logged and turns the location
                // into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("chosenLocation", LocationData::class.java)
                } else {
                    data.getSerializableExtra("chosenLocation") as? LocationData
                }
            } catch (e: Exception) {
                Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
                null
            }
        }
        val selfieTimeStamp = result.data?.getStringExtra("timestamp")

        viewModel.onViewEvent(
            DisbursementMainViewModel.ViewEvent.OnUpdateSelfieAndLocationTime(
                loanId = selectedDetail?.loanId.orZero(),
                location = selfieLocation.orEmptyLocation(),
                timestamp = selfieTimeStamp.orEmpty(),
                path = selfiePath.orEmpty(),
            ),
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = DisbursementMainAdapter()
        // Must come before the adapter is attached. RecyclerView throws if stable ids are changed
        // while the adapter has registered observers.
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter
        adapter.setItemClickCallback(object : DisbursementMainAdapter.OnItemClickCallback {
            // selectedDetail is set before branching, so whatever opens next (summary sheet, QR,
            // selfie) works on this participant. An enabled action opens the summary sheet or, if
            // canOpenSummary is false, a dialog with message. A disabled action opens the absence
            // reason sheet.
            override fun onActionClick(
                data: DisbursementDetail,
                isActionEnabled: Boolean,
                canOpenSummary: Boolean,
                message: String,
            ) {
                selectedDetail = data
                if (isActionEnabled) {
                    // Track Tap Hadir
                    eventTracker.trackBorrowerAttend(
                        mitraName = data.fullName,
                        mitraNik = data.idCardNo,
                    )

                    if (canOpenSummary) {
                        showParticipantSummary(data)
                    } else {
                        showMessageDialog(message)
                    }
                } else {
                    // Track Tap Tidak Hadir
                    eventTracker.trackBorrowerNotAttend(
                        mitraName = data.fullName,
                        mitraNik = data.idCardNo,
                    )

                    showReasonSheet(data.loanId, data.fullName.orEmpty())
                }
            }

            // Uses viewModel.state.documentId rather than this activity's documentId field.
            override fun onDetailClick(data: DisbursementDetail) {
                val intent = Intent(this@DisbursementMainActivity, DocumentGuidanceActivity::class.java).apply {
                    putExtra("loanId", data.loanId)
                    putExtra("documentId", viewModel.state.documentId)
                }
                startActivity(intent)
            }
        })
    }

    /**
     * Builds "<text> <icon> <reload text>", with U+FFFC as the icon's placeholder character.
     * LinkMovementMethod is what lets the ClickableSpan receive taps. If the icon drawable cannot
     * be loaded, only the first text appears, with no retry link.
     */
    private fun setFailedLoadText(textView: TextView, retryAction: () -> Unit) {
        val ctx = textView.context
        val spannable = SpannableStringBuilder().apply {
            append("${ctx.getString(R.string.d)} ")

            ContextCompat.getDrawable(ctx, R.drawable.h)?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val start = length
                append("\uFFFC")
                setSpan(ImageSpan(drawable), start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                append(" ${ctx.getString(R.string.D)}")
                // The clickable part covers the icon and the reload text
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = retryAction()
                    // The link is drawn without an underline, in a fixed color and with fake bold,
                    // instead of default link styling.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(ctx, R.color.b)
                        ds.isFakeBoldText = true
                    }
                }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupRefresh() {
        // Document-id flow: the field wins over viewModel.state.documentId, and blank values count
        // as missing. With no usable id, the spinner is stopped here because no load would end it.
        binding.refreshLayout.setOnRefreshListener {
            if (configManager.isRewardFeatureEnabled) {
                val refreshDocumentId = documentId?.takeIf { it.isNotBlank() }
                    ?: viewModel.state.documentId.takeIf { it.isNotBlank() }

                if (refreshDocumentId == null) {
                    binding.refreshLayout.isRefreshing = false
                    return@setOnRefreshListener
                }

                viewModel.setDocumentId(refreshDocumentId)
            } else {
                // Task-id flow reloads with the taskId read from the intent, which may be 0.
                viewModel.loadDisbursementData(taskId)
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSubmitClick(view: View) {
        // The click is only reported; navigation comes back through viewEffect as
        // NavigateToDisbursementSummaryScreen.
        viewModel.onViewEvent(DisbursementMainViewModel.ViewEvent.OnSubmitButtonClicked)
    }

    private fun showReasonSheet(loanId: Int, fullName: String) {
        // The reason sheet receives the current state's documentId with the tapped participant's
        // loanId and fullName.
        val bottomSheet = BottomSheetDisbursementReason().apply {
            arguments = bundleOf(
                "documentId" to viewModel.state.documentId,
                "loanId" to loanId,
                "fullName" to fullName,
            )
        }
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Dialog Slik per peserta
     * */
    private var participantSheet: BottomSheetDialog? = null
    /**
     * Both adapters are created once and reused each time a sheet opens; the reward flag decides
     * which one backs secondaryList.
     */
    private val deductionAdapter by lazy { DeductionAdapter() }
    private val deductionAdapterV2 by lazy { DeductionAdapterV2() }

    /**
     * Every call inflates a new binding and replaces any sheet that is already open. Only one
     * participant sheet exists at a time.
     */
    private fun showParticipantSummary(data: DisbursementDetail) {
        val amount = data.plafond.orZero()
        val sheetBinding =
            BottomSheetDisbursementParticipantSummaryBinding.inflate(LayoutInflater.from(this))

        participantSheet?.dismiss()
        participantSheet =
            BottomSheetDialog(
                this,
                com.elnera.disbursement.R.style.a,
            )

        participantSheet?.apply {
            setContentView(sheetBinding.root)

            // Opens fully expanded. The transparent design_bottom_sheet container lets the
            // layout's own background show.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                setBackgroundResource(android.R.color.transparent)
            }
        }

        // A new labels adapter per sheet; each label error is shown as a toast through
        // onDeductionLabelError.
        val adapter = DisbursementDeductionLabelsAdapter { onDeductionLabelError(it) }

        sheetBinding.apply {
            // A trailing icon is added to the name only when isModerator is true.
            setTextWithIcon(
                nameText,
                DisplayHelper.capitalizeWords(data.fullName),
                if (data.isModerator.isTrue()) R.drawable.b else null,
            )
            noteText.text = getString(R.string.o, data.loanId.orZero()) // Loan Id
            totalText.text = getString(R.string.p, data.loanType.orEmpty()) // Loan type
            amountText.text = DisplayHelper.formatCurrencyInteger(amount) // Plafond
            statusText.text = DisplayHelper.formatCurrencyInteger(data.installment.orZero()) // Installment
            fileLoaderHelper.loadImage(data.mitraPhoto.orEmpty(), sheetBinding.avatarImage)

            // Load deductions
            viewModel.onViewEvent(
                DisbursementMainViewModel.ViewEvent.OnGetDisbursementDeduction(data.loanId.orZero()),
            )

            primaryList.adapter = adapter
            secondaryList.adapter = if (configManager.isRewardFeatureEnabled) {
                deductionAdapterV2
            } else {
                deductionAdapter
            }

            // Clearing earlier observers first matters because each one captured an older sheet's
            // binding and participant. Without this, reopening the sheet would stack observers
            // writing into dismissed views.
            viewModel.deductionStateLiveData.removeObservers(this@DisbursementMainActivity)
            viewModel.deductionStateLiveData.observe(this@DisbursementMainActivity) { state ->
                val currentLabelCode = state.onErrorLabels

                // A label code of 1000 is the only value treated as success. Any other code keeps
                // the action button disabled.
                val isSlikLabelSuccess = currentLabelCode.code == 1000

                // Slik
                headerProgress.isVisible = state.isLoadingLabels
                headerLayout.isVisible = state.onErrorLabels.isError
                primaryList.isVisible =
                    !state.isLoadingLabels && !state.onErrorLabels.isError

                adapter.submitList(state.dataLabels)

                // Pembayaran
                contentProgress.isVisible = state.isLoadingDeduction
                contentLayout.isVisible = state.onErrorDeductions.isError
                secondaryList.isVisible =
                    !state.isLoadingDeduction && !state.onErrorDeductions.isError

                if (configManager.isRewardFeatureEnabled) {
                    deductionAdapterV2.submitList(state.deductionsV2)
                } else {
                    deductionAdapter.submitList(state.deductions)
                }

                // On success the label message is shown as is; otherwise the code and message are
                // formatted into a string resource.
                dateText.text = if (isSlikLabelSuccess) {
                    state.onErrorLabels.message
                } else {
                    getString(R.string.k, state.onErrorLabels.code.toString(), state.onErrorLabels.message)
                }

                // Total of the deduction amounts from the list in use. With plafond 5,000,000 and
                // deductions 200,000 and 300,000, labelText shows 4,500,000.
                val remaining = if (configManager.isRewardFeatureEnabled) {
                    state.deductionsV2
                        ?.sumOf { it.amount.toInt() }
                        .orZero()
                } else {
                    state.deductions
                        ?.sumOf { it.amount.orZero() }
                        .orZero()
                }

                labelText.text = DisplayHelper.formatCurrencyInteger(amount - remaining)

                // Checks both deduction lists whatever the flag, so either one being non-empty
                // counts.
                val hasDeductions = state.deductions.isNotNullOrEmptyList() || state.deductionsV2.isNotNullOrEmptyList()

                val canProceed = requiresSelfie(hasDeductions)

                val enable =
                    isSlikLabelSuccess &&
                        canProceed

                // The listener is set again on every state emission, always for the participant
                // this sheet was opened with.
                button.isEnabled = enable
                button.setOnClickListener { onTnCClick(data, it) }
            }

            // Retrying sends the same deduction request as opening the sheet did; the new state
            // reaches the observer above.
            setFailedLoadText(infoText) {
                reloadDeductions(data)
            }
        }

        // Shown last, after content and observers are in place.
        participantSheet?.also {
            it.show()
        }
    }

    /**
     * A null message shows an empty toast.
     */
    private fun onDeductionLabelError(response: DisbursementDeductionLabelsResponse) {
        showToastFromActivity(response.message.orEmpty())
    }

    private fun onTnCClick(data: DisbursementDetail, it: View) {
        openTnC(data)
    }

    private fun reloadDeductions(data: DisbursementDetail) {
        viewModel.onViewEvent(
            DisbursementMainViewModel.ViewEvent.OnGetDisbursementDeduction(data.loanId.orZero()),
        )
    }

    private fun openTnC(detail: DisbursementDetail) {
        // The summary sheet is closed before the terms screen opens.
        participantSheet?.dismiss()

        val bundle = bundleOf(
            "idCardNo" to detail.idCardNo,
            "fullName" to detail.fullName,
            "loanId" to detail.loanId,
            "loaDoc" to detail.loaDoc,
            "isEligibleDigitallySigned" to detail.isEligibleDigitallySigned,
            "isCashless" to detail.isCashlessDisburse,
            "isCrowdFunding" to detail.isCrowdFunding,
            "documentId" to viewModel.state.documentId,
        )

        val intent = DisbursementTnCActivity.newIntent(this, bundle)
        startActivity(intent)
    }

    /**
     * Same branches as handleDetailViewEffect; used by the document-id flow through
     * observeViewEffects.
     */
    private fun handleViewEffect(event: SingleEvent<DisbursementMainViewModel.ViewEffect>) {
        when (val viewEffect = event.getContentIfNotHandled()) {
            is DisbursementMainViewModel.ViewEffect.NavigateToDisbursementSummaryScreen -> {
                openSummary(viewEffect.taskId, viewEffect.documentId)
            }

            is DisbursementMainViewModel.ViewEffect.ShowErrorMessage -> {
                showToastFromActivity(viewEffect.message)
            }

            null -> Unit
        }
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }

    /**
     * Starts the selfie chain that continues in onSelfieResult and onDigisignResult.
     */
    override fun onSelfieRequested() {
        openSelfieGuidance()
    }

    /**
     * Only when both reward and export features are on does the result follow the argument
     * (showParticipantSummary passes hasDeductions). In every other case it is true. For example,
     * with both features on and no deductions, the summary button stays disabled.
     */
    private fun requiresSelfie(isReward: Boolean): Boolean {
        return if (configManager.isRewardFeatureEnabled && configManager.isExportFeatureEnabled) {
            isReward
        } else {
            true
        }
    }

    /**
     * guidanceLauncher delivers the result to onSelfieResult, the first step of the selfie chain.
     */
    private fun openSelfieGuidance() {
        val intent = Intent(this, DisbursementSelfieGuidanceActivity::class.java)
        guidanceLauncher.launch(intent)
    }
}
