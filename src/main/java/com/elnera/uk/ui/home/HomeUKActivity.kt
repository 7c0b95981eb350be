/*
 * Shows the sections of one survey task as a list, opens a chosen section in FormActivity and
 * submits the task. setupView passes the intent extras to the view model and then observes one of
 * two section streams, chosen by a config flag. Each emission goes through bindSections, which
 * either asks the view model to insert initial data or refreshes the list, the completed/total
 * counter and the submit button. Submitting fetches the last known location, saves the task
 * through the view model and finishes with RESULT_OK.
 */
package com.elnera.uk.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.uk.R
import com.elnera.uk.databinding.ActivityUkHomeBinding
import com.elnera.uk.domain.model.SectionUkDomain
import com.elnera.uk.domain.model.UkWithSectionDomain
import com.elnera.uk.ui.form.FormActivity
import com.elnera.ukpublic.domain.model.UkDomain
import com.elnera.ukpublic.helper.UkEventTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class HomeUKActivity : BaseLocationV2Activity<ActivityUkHomeBinding>() {

    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val configManager: ConfigManager by inject()

    private val viewModel: HomeUKViewModel by viewModel()
    private val eventTracker: UkEventTracker by inject()

    private lateinit var homeUkAdapter: HomeUkAdapter

    /**
     * A missing extra becomes an empty string; setupView, bindSections and openSection all read
     * this value.
     */
    private val documentId: String by lazy { intent.getStringExtra("documentId").orEmpty() }

    private val prefilled: Boolean by lazy { intent.getBooleanExtra("isPrefilled", false) }

    override fun getViewBinding(): ActivityUkHomeBinding = ActivityUkHomeBinding.inflate(layoutInflater)

    /**
     * The tracker is flushed before super.onDestroy() so that pending events are handed off while
     * the activity is still alive.
     */
    override fun onDestroy() {
        eventTracker.flush()
        super.onDestroy()
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun setupView() {
        setupToolbar()

        // A missing taskId falls back to 0 and a missing uuid to an empty string.
        val surveyId = intent.getIntExtra("taskId", 0)
        val uuid = intent.getStringExtra("uuid") ?: ""

        // All four ids are set before observeSections subscribes, so the view model has them when
        // the stream starts emitting.
        viewModel.setDocumentId(documentId)
        viewModel.setSurveyId(surveyId)
        viewModel.setTaskUuid(uuid)
        viewModel.setUseServerSurveyId(prefilled)

        setupRecycler()
        observeSections(surveyId)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        homeUkAdapter = HomeUkAdapter()
        homeUkAdapter.setHasStableIds(false)
        binding.recyclerView.adapter = homeUkAdapter

        homeUkAdapter.setOnItemClickCallback(object : HomeUkAdapter.OnItemClickCallback {
            override fun onItemClick(data: SectionUkDomain) {
                trackSectionEvent(data)
                openSection(data)
            }
        })
    }

    private fun observeSections(surveyId: Int) {
        // Only one of the two streams is observed; if the chosen property is null, the safe call
        // skips observing and the list stays empty.
        if (configManager.isWalletFeatureEnabled) {
            viewModel.ukWithSectionV2?.observe(this) { result ->
                bindSections(result, surveyId)
            }
        } else {
            viewModel.ukWithSection?.observe(this) { result ->
                bindSections(result, surveyId)
            }
        }
    }

    /**
     * If result or mUk is null, insertInitial is called. If mUk exists but has no sections,
     * insertInitial runs only when documentId.isNotNullOrEmpty() is true; otherwise nothing
     * happens. A later emission with sections then fills the list.
     */
    private fun bindSections(result: UkWithSectionDomain?, surveyId: Int) {
        val sections = result?.mSection
        if (result == null || result.mUk == null || sections.isNullOrEmpty()) {
            // A known record only gets initial sections for a document that has none yet
            if (result != null && result.mUk != null &&
                (!documentId.isNotNullOrEmpty() || !result.mSection.isNullOrEmpty())
            ) {
                return
            }
            viewModel.insertInitial()
            return
        }

        val data = result

        // Sections whose type is "hidden" in any letter case are excluded from both the list and
        // the counter. For example, five sections with one "HIDDEN" and two completed visible ones
        // show "2/4".
        val visibleSections = sections.filter {
            !it.type.equals("hidden", ignoreCase = true)
        }

        val total = visibleSections.size
        val completed = visibleSections.count { it.isCompleted }

        val totalSection = "$completed/$total"
        homeUkAdapter.updateSections(visibleSections)

        binding.primaryText.text = totalSection
        // The listener is replaced on every emission, so the captured completed and total always
        // match the latest data. applyDisbursementMethod records a saved event on every tap,
        // before either branch and even if the dialog is later dismissed.
        binding.button.setOnClickListener {
            applyDisbursementMethod(data.mUk!!)

            if (completed < total) {
                showConfirmDialog(surveyId, data.mUk!!.uuid)
            } else {
                submitTask(data.mUk!!.uuid, TaskStatus.FINISHED)
            }
        }
    }

    private fun showConfirmDialog(surveyId: Int, uuid: String) {
        val dialogView = LayoutInflater.from(this)
            .inflate(
                R.layout.r,
                findViewById<ViewGroup>(R.id.H)
            )

        val btnNo = dialogView.findViewById<Button>(R.id.h)
        val btnYes = dialogView.findViewById<Button>(R.id.k)

        val alertDialog = BottomSheetDialog(this, R.style.a)
        if (alertDialog.isShowing) alertDialog.dismiss()

        btnNo.setOnClickListener {
            alertDialog.dismiss()
        }

        // Confirming an incomplete task saves it as IN_PROGRESS instead of FINISHED.
        btnYes.setOnClickListener {
            alertDialog.dismiss()
            submitTask(uuid, TaskStatus.IN_PROGRESS)
            setResult(RESULT_OK)
            finish()
        }

        alertDialog.setContentView(dialogView)
        alertDialog.show()
    }

    /**
     * The form receives the section's owner uuid, its key and this screen's documentId.
     */
    private fun openSection(domain: SectionUkDomain) {
        val intent = Intent(this, FormActivity::class.java).apply {
            putExtra("uuid", domain.uuidOwner)
            putExtra("sectionKey", domain.key)
            putExtra("documentId", documentId)
        }
        startActivity(intent)
    }

    private fun submitTask(taskUuid: String, status: TaskStatus) {
        // The timestamp is taken before the location lookup, so it records the time of the tap
        // rather than when the lookup finishes.
        val completedAt = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now())

        // This (0.0, 0.0) default is saved when the lookup fails. A successful lookup that returns
        // a null location also stores 0.0 for each coordinate.
        var tracker = LocationData(0.0, 0.0)

        // Both callbacks save the task, set RESULT_OK and finish; they differ only in the
        // coordinates passed to saveTask.
        LocationHelper.fetchLastLocation(this,
            onSuccess = { location ->
                tracker = LocationData(
                    location?.latitude ?: 0.0,
                    location?.longitude ?: 0.0
                )
                viewModel.saveTask(taskUuid, status, tracker, completedAt)
                setResult(RESULT_OK)
                finish()
            },
            onFailure = { e ->
                viewModel.saveTask(taskUuid, status, tracker, completedAt)
                setResult(RESULT_OK)
                finish()
            })
    }

    private fun applyDisbursementMethod(chm: UkDomain) {
        // optString returns an empty string when the raw JSON has no disbursement_method key.
        val with = chm.raw.toOrgJsonObject().optString("disbursement_method")

        eventTracker.trackTaskSaved(disburseMethod = DisplayHelper.capitalizeWords(with))
    }

    private fun trackSectionEvent(domain: SectionUkDomain) {
        // Section keys not listed here send no tracking event, but the section still opens.
        when (domain.key) {
            "section_data_penanggung_jawab" -> eventTracker.trackBorrowerPjDataStart()
            "section_data_pribadi" -> eventTracker.trackBorrowerDataStart()
            "section_data_pekerjaan" -> eventTracker.trackOccupationDataStart()
            "section_registrasi_biometrik" -> eventTracker.trackBiometricRegistrationStart()
            "section_tanggungan" -> eventTracker.trackDependentsDataStart()
            "section_foto_lokasi" -> eventTracker.trackPhotoLocationStart()
            "section_poverty_index" -> eventTracker.trackPovertyIndexDataStart()
            "section_data_pengajuan" -> eventTracker.trackLoanRequestDataStart()
        }
    }

}
