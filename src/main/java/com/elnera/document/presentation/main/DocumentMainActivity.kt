/*
 * Shows the document sections of one task as a list with a completed/total counter, and drives the
 * save, convert-to-PDF and finish flow. setupView passes the intent's taskId to
 * DocumentMainViewModel and then observes three streams from it: the document with its sections, a
 * loading state that shows or hides a blocking dialog, and one-shot effects that open dialogs,
 * request a location or close the screen. Clicks go back to the view model as ViewEvents: submit
 * carries loanId, convert carries a freshly built PDF path, and a received location is sent as
 * OnConvertSuccess. The loanId field is shared state: bindDocuments writes it and the submit
 * button and warning dialog read it.
 */
package com.elnera.document.presentation.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.analytics.tracker.journey.DocumentPageJourneyEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.UrlConverter
import com.elnera.document.R
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.document.data.local.entities.DocumentWithSection
import com.elnera.document.databinding.ActivityDocumentMainBinding
import com.elnera.document.presentation.guidance.DocumentGuidanceActivity
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

@Instrumented
class DocumentMainActivity : BaseActivity<ActivityDocumentMainBinding>() {

    /**
     * These four helpers are resolved from Koin through inject(), on first use rather than at
     * construction.
     */
    private val journeyEventTracker: DocumentPageJourneyEventTracker by inject()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val configManager: ConfigManager by inject()
    private val urlConverter: UrlConverter by inject()

    /**
     * Built lazily on first access, which is setupRecyclerView; tapping a row opens guidance for
     * that row's section.
     */
    private val adapter: DocumentMainAdapter by lazy {
        DocumentMainAdapter(
            authenticatedFileLoaderHelper = fileLoaderHelper,
            onItemClicked = { section -> openGuidance(section) },
            urlConverter = urlConverter
        )
    }
    private val viewModel: DocumentMainViewModel by viewModel()

    /**
     * Assigned in createConvertingDialog and read by handleConvertingState.
     */
    private lateinit var convertingDialog: Dialog
    /**
     * Stays 0 until a document is bound, so a submit click before that sends 0.
     */
    private var loanId : Int = 0



    override fun getViewBinding(): ActivityDocumentMainBinding =
        ActivityDocumentMainBinding.inflate(layoutInflater)

    override fun setupView() {
        // Falls back to 0 when the starting intent carries no taskId extra.
        val taskId = intent.getIntExtra("taskId", 0)
        viewModel.onViewEvent(DocumentMainViewModel.ViewEvent.OnActivityStarted(taskId))
        setupRecyclerView()
        observeViewModel()
        setupClickListeners()
        createConvertingDialog()
    }

    private fun observeViewModel() {
        // document is nullable; when it is null no observer is registered and the list stays
        // empty.
        viewModel.document?.observe(this) { document ->
            bindDocuments(document)
        }

        viewModel.stateLiveData.observe(this){ document ->
            handleConvertingState(document)
        }

        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }

    /**
     * A null state is ignored, and a null isLoading counts as false, so it dismisses the dialog.
     */
    private fun handleConvertingState(state: DocumentMainViewModel.ViewState?) {
        if (state == null) return
        val isLoading = state.isLoading == true
        if (isLoading) {
            convertingDialog.show()
        } else {
            convertingDialog.dismiss()
        }
    }

    private fun handleViewEffect(event: SingleEvent<DocumentMainViewModel.ViewEffect>) {
        // When the event yields no content, the method returns without acting.
        when(val effect = event.getContentIfNotHandled() ?: return) {
            is DocumentMainViewModel.ViewEffect.ShowSaveSubmitWarning -> {
                showSaveSubmitWarning(effect.loanId)
            }
            DocumentMainViewModel.ViewEffect.ProceedToFinishActivity -> {
                requestLocation()
            }
            DocumentMainViewModel.ViewEffect.FinishedActivity -> {
                finishWithResult()
            }
            is DocumentMainViewModel.ViewEffect.ShowErrorDialog -> {
                showErrorDialog(effect.message)
            }
        }
    }

    /**
     * A null document is ignored; counts use == true, so sections whose flags are null count as
     * neither completed nor mandatory.
     */
    private fun bindDocuments(document: DocumentWithSection?) {
        document?.apply {
            loanId = this@apply.document.loanId.toIntOrZero()
            val sections = this@apply.section
            adapter.submitList(sections)

            val completedCount = sections.filter { it.isCompleted == true }.size
            val selectedCompletedMandatoryCount = sections.filter { it.isCompleted == true && it.isMandatory == true }.size
            val mandatoryCount = sections.filter { it.isMandatory == true }.size
            val textCount = "$completedCount/${sections.size}"

            // The counter's background uses one drawable while nothing is completed and another
            // once at least one section is.
            if(completedCount == 0) {
                binding.subtitleText.setBackgroundResource(R.drawable.d)
            } else {
                binding.subtitleText.setBackgroundResource(R.drawable.e)
            }
            binding.subtitleText.text = textCount

            // Example: 5 sections, 3 completed, 2 mandatory and both completed gives "3/5" and
            // shows firstButton; if only 1 mandatory section is completed, secondButton shows
            // instead. With no mandatory sections, 0 == 0, so firstButton shows even when nothing
            // is completed.
            if(selectedCompletedMandatoryCount == mandatoryCount) {
                binding.firstButton.visibility = View.VISIBLE
                binding.secondButton.visibility = View.GONE
            } else {
                binding.firstButton.visibility = View.GONE
                binding.secondButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on the ProceedToFinishActivity effect; success forwards the location to the view model,
     * and failure only shows a toast.
     */
    private fun requestLocation() {
        LocationHelper.getCurrentLocation(
            context = this@DocumentMainActivity,
            onSuccess = { location ->
                onLocationReceived(location)
            },
            onFail = {
                onLocationError()
            }
        )
    }

    /**
     * A null location sends nothing and shows no message, so the flow stops here.
     */
    private fun onLocationReceived(location: Location?) {
        location?.let {
            val location = LocationData(
                latitude = it.latitude,
                longitude = it.longitude
            )

            viewModel.onViewEvent(
                DocumentMainViewModel.ViewEvent.OnConvertSuccess(location)
            )
        }
    }

    private fun onLocationError() {
        showToastFromActivity(
            getString(R.string.b)
        )
    }

    /**
     * Tracks the tap before opening guidance; the extras identify the task, the section key and
     * the title.
     */
    private fun openGuidance(section: DocumentSection) {
        trackSectionClick(section)
        val intent = Intent(this, DocumentGuidanceActivity::class.java).apply {
            putExtra("taskId", section.taskId)
            putExtra("fieldKey", section.key)
            putExtra("title", section.title)
        }
        startActivity(intent)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Not cancelable, so back presses and outside taps cannot close it; only a loading state with
     * isLoading not true dismisses it.
     */
    private fun createConvertingDialog() {
        convertingDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.g)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        convertingDialog.configureDialogWindow()
    }

    // Lays the dialog out edge to edge and pads its content by at least 16dp beyond the window insets.
    private fun Dialog.configureDialogWindow() {
        window?.let { win ->
            WindowCompat.setDecorFitsSystemWindows(win, false)
            val controller = WindowInsetsControllerCompat(win, win.decorView)
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)

            // Insets are set up when the dialog shows, on the first child of the content frame,
            // because the content view must exist before it can be padded.
            setOnShowListener {
                findViewById<ViewGroup>(android.R.id.content)
                    ?.getChildAt(0)
                    ?.let { it as? ViewGroup }
                    ?.apply {
                        // Posting defers the listener setup until after the view's current layout
                        // pass.
                        post {
                            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                // Example: on a 2.0-density screen 16dp is 32px, so with a 48px
                                // top bar and no side insets the padding is 32 left, 48 top, 32
                                // right.
                                val basePadding = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    16f,
                                    this@DocumentMainActivity.resources.displayMetrics
                                ).toInt()

                                v.setPadding(
                                    maxOf(basePadding, bars.left),
                                    maxOf(basePadding, bars.top),
                                    maxOf(basePadding, bars.right),
                                    maxOf(basePadding, bars.bottom)
                                )
                                // Insets are returned unconsumed, so child views still receive
                                // them.
                                insets
                            }
                            // Asks for a fresh inset pass so the new listener runs right away
                            // rather than on the next system change.
                            ViewCompat.requestApplyInsets(this)
                        }
                    }
            }
        }
    }

    private fun setupClickListeners() {
        // This button is visible only when every mandatory section is completed, as bindDocuments
        // decides.
        binding.firstButton.setOnClickListener {
            trackAction(DocumentPageJourneyEventTracker.ActionParam.SAVE_TASK)
            viewModel.onViewEvent(
                DocumentMainViewModel.ViewEvent.OnButtonSubmitClicked(loanId)
            )
        }

        // The logo acts as the back control: it tracks the click and closes the screen without
        // setting a result.
        binding.logoImage.setOnClickListener {
            trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_BACK)
            finish()
        }
    }

    /**
     * Builds a new dialog on each call; because it is not cancelable, only its button closes it.
     */
    private fun showErrorDialog(message: String) {
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.h)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.configureDialogWindow()
        val btnError = dialog.findViewById<LinearLayout>(R.id.i)
        val errorText = dialog.findViewById<TextView>(R.id.q0)

        errorText.text = message

        btnError.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showSaveSubmitWarning(loanId : Int) {
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.i)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.configureDialogWindow()

        // The convert button builds the path at click time, so the timestamp matches the moment of
        // the click, and then closes the dialog.
        val btnConvert = dialog.findViewById<TextView>(R.id.f)
        val btnCancel = dialog.findViewById<TextView>(R.id.c)

        btnConvert.setOnClickListener {
            val formPath = createPdfFilePath(loanId)
            viewModel.onViewEvent(DocumentMainViewModel.ViewEvent.OnButtonConvertClicked(formPath))
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Reports RESULT_OK to the caller that started this screen; the back control closes it without
     * doing this.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Saves under the first external media directory when there is one, otherwise under internal
     * filesDir, in a subfolder named by a string resource.
     */
    private fun createPdfFilePath(loanId: Int): String {
        val directory = getExternalMediaDirs().firstOrNull()?.let {
            File(it, resources.getString(R.string.a))
        } ?: File(filesDir, resources.getString(R.string.a))

        // mkdirs also creates missing parent folders; its result is not checked.
        if (directory != null && !directory.exists()) {
            directory.mkdirs()
        }

        // Colons are replaced so the time can be used in a file name, e.g. a time like
        // 10:15:30+07:00 becomes 10-15-30+07-00.
        val timestamp = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .replace(":", "-")

        // The name has the form <timestamp>_Insurance_<loanId>.pdf inside the chosen directory.
        return "${directory}/${timestamp}_Insurance_${loanId}.pdf"
    }

    /**
     * Every event from this screen is reported under the KERJAKAN_TUGAS page.
     */
    private fun trackAction(action: DocumentPageJourneyEventTracker.ActionParam) {
        journeyEventTracker.trackDocumentTask(
            page = DocumentPageJourneyEventTracker.PageParam.KERJAKAN_TUGAS,
            action = action
        )
    }

    private fun trackSectionClick(section: DocumentSection) {
        // Each listed section key maps to its own click action; any other key sends no event,
        // though guidance still opens.
        when (section.key) {
            DocumentSectionKey.PHOTO_KTP -> {
                trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_KTP_MITRA)
            }

            DocumentSectionKey.PHOTO_KTP_PJ ->{
                trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_KTP_SUAMI_PJ)
            }

            DocumentSectionKey.PHOTO_KK ->{
                trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_KK)
            }

            DocumentSectionKey.PHOTO_BUKU_ANGSURAN ->{
                trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_BUKU_ANGSURAN)
            }

            DocumentSectionKey.PHOTO_SURAT_KRONOLOGI_KEMATIAN ->{
                trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_SURAT_KRONOLOGI_KEMATIAN)
            }

            DocumentSectionKey.PHOTO_SURAT_KEMATIAN_DESA ->{
                trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_SURAT_KEMATIAN_DARI_DESA)
            }

            DocumentSectionKey.PHOTO_ASURANSI_ALLIANZ ->{
                trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_FORM_ASURANSI_ALLIANZ)
            }

            DocumentSectionKey.PHOTO_SURAT_KETERANGAN_RS ->{
                trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_SURAT_KETERANGAN_RUMAH_SAKIT)
            }

            DocumentSectionKey.PHOTO_SURAT_KETERANGAN_KEPOLISIAN ->{
                trackAction(DocumentPageJourneyEventTracker.ActionParam.CLICK_SURAT_KETERANGAN_KEPOLISIAN)
            }

            else -> {}
        }
    }
}
