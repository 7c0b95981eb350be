/*
 * Hosts a multi-step field-visit flow: a check-in fragment comes first, then a form rendered by
 * CompoundView, which is split into sections shown one per step. User actions go to
 * MonitoringMainVm as ViewEvents. The activity reacts to three streams: one-shot ViewEffects that
 * swap between check-in and form, (previous, current) step pairs that show and hide section views,
 * and ViewState that enables the button and renders the form once. The isDpdOverride setting picks
 * between two state renderers that read different state fields, and it also picks which plafond
 * the purchase total is checked against. The flow ends with a RESULT_OK intent whose RESULT_MEET
 * extra tells the caller whether the partner was met.
 */
package com.elnera.monitoring.presentation.main

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.appendSpan
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.observeLiveData
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.CustomProgressBar
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.monitoring.R
import com.elnera.monitoring.databinding.ActivityMonitoringMainBinding
import com.elnera.monitoring.helper.MonusEventTracker
import com.elnera.monitoring.presentation.checkin.MonitoringCheckinFragment
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.custom.CompoundView
import com.elnera.ukpublic.data.local.entities.Section
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MonitoringMainActivity : BaseActivity<ActivityMonitoringMainBinding>(), CompoundView.SelectListener,
    CompoundView.TableListener {

    /**
     * Assigned in setupView before any observer is registered, because the renderers, step
     * switching and listeners all dereference it.
     */
    private lateinit var compoundView: CompoundView

    private val viewModel: MonitoringMainVm by viewModel()

    private val eventTracker: MonusEventTracker by inject()
    private val configManager: ConfigManager by inject()
    /**
     * Set once the form has been rendered by either render path, so later state emissions do not
     * call setData and renderSection again.
     */
    private var formRendered = false

    // Span: "Sisa plafond: " (biasa) + nominal (bold) + peringatan opsional
    private fun buildPlafondSpan(remaining: Long?, isExceeded: Boolean = false): Spanned {
        // A null remaining shows as zero; for example, remaining -3000 with isExceeded true gives
        // the formatted amount in bold followed by the exceeded warning.
        val b = SpannableStringBuilder()
        b.append("Sisa plafond: ")
        b.appendSpan(DisplayHelper.formatCurrencyLong(remaining ?: 0L), StyleSpan(Typeface.BOLD))

        if (isExceeded) b.append(" (melebihi plafond pinjaman)")
        return b
    }

    override fun getViewBinding() = ActivityMonitoringMainBinding.inflate(layoutInflater)

    override fun setupView() {
        // A missing taskId falls back to 0 and a missing documentId to an empty string; both are
        // passed unchecked to the view model and the check-in fragment.
        val taskId = intent.getIntExtra("taskId", 0)
        val documentId = intent.getStringExtra("documentId") ?: ""

        viewModel.handleEvent(MonitoringMainVm.ViewEvent.Init(taskId, documentId))
        // Tambah fragment di awal
        addCheckInFragment(taskId, documentId)

        // Configured before the observers are attached below, since the first state or progress
        // emission can already touch its views.
        compoundView = binding.compoundView.apply {
            setParentActivity(this@MonitoringMainActivity)
            setFragmentManager(supportFragmentManager)
            setTableListener(this@MonitoringMainActivity)
        }

        setupButtons()
        observeEffects()

        // Chooses the renderer for the whole lifetime of the activity; the same flag also chooses
        // where updateTotalPurchase reads the plafond from.
        if (configManager.isDpdOverride) {
            observeStateLiveData()
        } else {
            observeStateLegacy()
        }
    }

    override fun onItemsChanged(tableData: JSONArray) {
        updateTotalPurchase(tableData)
    }

    override fun onItemSelected(tableData: JSONArray) {
        updateTotalPurchase(tableData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are forwarded to CompoundView; any other result code is just
        // logged.
        if (resultCode == RESULT_OK) {
            compoundView.handleActivityResult(requestCode, data)
        } else {
            Timber.d("CompoundView Result: Backpressed")
        }
    }

    override fun onBackPressed() {
        // While the form is visible, back is turned into a view-model event instead of closing the
        // screen; otherwise the default behaviour applies.
        if (binding.containerForm.isVisible) {
            viewModel.handleEvent(MonitoringMainVm.ViewEvent.OnFormBackClick)
        } else {
            super.onBackPressed()
        }
    }

    private fun bindBusinessListener() {
        // Runs the validation only when the continue button is pressed on step 2, and the view
        // model is asked to advance only if every business field is filled.
        compoundView.collectInputsWithViews { result ->
            if (hasBusinessFields(result)) {
                eventTracker.trackForm1Finished()
                viewModel.handleEvent(MonitoringMainVm.ViewEvent.OnFormContinueClick)
            } else {
                showToastFromActivity(getString(R.string.required_fields_incomplete))
            }
        }
    }

    private fun bindPurchaseListener() {
        compoundView.collectTableViews { result ->
            if (hasPurchaseGoods(result)) {
                eventTracker.trackForm2Finished()
                viewModel.handleEvent(MonitoringMainVm.ViewEvent.OnFormContinueClick)
            } else {
                showToastFromActivity(getString(R.string.required_fields_incomplete))
            }
        }
    }

    private fun bindOtherInstitutionListener() {
        // Unlike steps 2 and 3, passing validation here does not advance a step but collects all
        // field values and submits them.
        compoundView.collectRadioAndCheckboxData { result ->
            if (hasOtherInstitutionFields(result)) {
                eventTracker.trackForm3Finished()
                submitTableForm()
            } else {
                showToastFromActivity(getString(R.string.required_fields_incomplete))
            }
        }
    }

    // ---------- Observers groups ----------
    private fun observeEffects() {
        // A null from getContentIfNotHandled ends the observer without acting on the effect.
        viewModel.viewEffect.observe(this) { e -> handleViewEffect(e?.getContentIfNotHandled() ?: return@observe) }
        observeLiveData(viewModel.getPageProgress()) { p: Pair<Int, Int> -> handleProgressPair(p) }
    }

    private fun handleViewEffect(effect: MonitoringMainVm.ViewEffect) {
        when (effect) {
            is MonitoringMainVm.ViewEffect.OnCheckInSubmit -> if (!effect.isMeet) { finishWithResult(false) }
            is MonitoringMainVm.ViewEffect.ShowCheckIn -> {
                binding.fragmentContainer.setVisible()
                binding.containerForm.setGone()
                binding.txtFormTitle.setGone()
            }
            is MonitoringMainVm.ViewEffect.HideCheckIn -> {
                binding.fragmentContainer.setGone()
                binding.containerForm.setVisible()
                binding.txtFormTitle.setVisible()
            }
            // A completed flow always finishes with RESULT_MEET true.
            MonitoringMainVm.ViewEffect.SetResultAndFinishActivity -> finishWithResult(true)
        }
    }

    private fun handleProgressPair(p: Pair<Int, Int>) {
        updateStepTitles(p.first, p.second)
    }

    private fun observeStateLiveData() {
        viewModel.stateLiveData.observe(this) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: MonitoringMainVm.ViewState) {
        // Continue is enabled when the partner was not met. When the partner was met, it is
        // enabled only after check-in is done and a client selfie exists.
        // Status tombol lanjut
        binding.button.isEnabled = state.meetMitra.isFalse() || (
                state.payload?.isCheckInDone.isTrue() && state.meetMitra.isTrue() &&
                        state.payload?.photoClientSelfie.isNotNullOrEmpty()
                )

        val sectionSafe = state.section
        val jsonPayload = state.payload
        val dataJson = jsonPayload?.raw

        // The form is rendered only after section, payload and its raw JSON are all present;
        // renderForm then ignores later calls.
        if (sectionSafe != null && jsonPayload != null && dataJson != null) {
            renderForm(sectionSafe, dataJson, jsonPayload.plafond)
        }

        updateProgress(state.counter)
    }

    @Deprecated("Legacy")
    private fun observeStateLegacy() {
        viewModel.stateLiveData.observe(this) { st ->
            renderLegacyState(st)
        }
    }

    private fun renderLegacyState(st: MonitoringMainVm.ViewState) {
        val l = st.loan

        // Same rule as the newer renderer, except that no client selfie is required.
        binding.button.isEnabled = st.meetMitra.isFalse() || (l?.isCheckInDone == true && st.meetMitra.isTrue())

        // The progress dialog stays up while the loan is null and is hidden once the loan arrives;
        // formRendered stops the plafond text and the form from being set again.
        if (l != null && !formRendered) {
            progressBar.dialog?.hide()
            binding.tvPlafond.text = buildPlafondSpan(l.plafond.toLong())
            renderFormState(st)
        } else if (l == null && progressBar.dialog?.isShowing.isFalse()) {
            progressBar.show(this)
        }

        updateProgress(st.counter)
    }

    private fun renderFormState(st: MonitoringMainVm.ViewState?) {
        val dataJson = st?.loan?.raw?.toOrgJsonObject()

        // Both render paths use the same settings: blur threshold 80, section index 0, MONUS form
        // type and MU_1 task type.
        binding.compoundView.apply {
            setBlurThreshold(80)
            setData(dataJson)
            st?.section?.let { sec ->
                renderSection(sec, 0, FormType.MONUS, true, TaskType.MU_1)
                initSectionProgress(sec)
            }
        }
        formRendered = true
    }

    private fun renderForm(section: Section, data: JSONObject, plafond: Int?) {
        if (formRendered) return
        binding.tvPlafond.text = buildPlafondSpan(plafond?.toLong())

        binding.compoundView.apply {
            setBlurThreshold(80)
            setData(data)
            renderSection(section, 0, FormType.MONUS, true, TaskType.MU_1)
            initSectionProgress(section)
        }
        formRendered = true
    }

    private fun setupButtons() {
        binding.button.setOnClickListener { onContinueClick(it) }
        binding.imageView.setOnClickListener { onBackClick(it) }
        // A starting maximum that initSectionProgress replaces with the section count plus one
        // once the form is rendered.
        binding.progressBar.max = 4
    }

    private fun onContinueClick(view: View) {
        // While the check-in fragment is visible, the button belongs to check-in; after that, the
        // current progress value decides which step's validation runs.
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            viewModel.handleEvent(MonitoringMainVm.ViewEvent.OnCheckInContinueClick)
        } else {
            showStep(binding.progressBar.progress)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun showStep(progress: Int) {
        // Step 1 is check-in, so only progress values 2, 3 and 4 have a validation; any other
        // value does nothing.
        when (progress) {
            2 -> bindBusinessListener()
            3 -> bindPurchaseListener()
            4 -> bindOtherInstitutionListener()
            else -> return
        }
    }

    private fun updateStepTitles(prevStep: Int, currentStep: Int) {
        val sections = viewModel.stateLiveData.value?.section?.sections

        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            binding.button.text = getString(R.string.button_submit)
            binding.titleText.text = getString(R.string.title_check_in)
        } else {
            // The button reads submit only on the last section, for example step 3 of 3 sections.
            binding.button.text = if (currentStep == sections?.size) {
                binding.tvPlafond.setVisible()
                getString(R.string.button_submit)
            } else {
                binding.tvPlafond.setGone()
                getString(R.string.button_next)
            }
            // This line decides the final visibility of tvPlafond, overriding the calls just above
            // it: with 3 sections it is shown only on step 2.
            binding.tvPlafond.setVisibleOrGone(currentStep == sections?.size?.minus(1))
            binding.titleText.text = "Pertanyaan wajib"
        }

        if (sections == null) return

        // Steps are 1-based, so step n maps to sections[n - 1].
        val prevSection = sections[prevStep - 1]
        val currentSection = sections[currentStep - 1]

        compoundView.getCompoundViewInfo(prevSection.key)?.view?.setGone()
        // For table sections only the section view itself is toggled; for all other types each
        // field view is toggled as well.
        if (prevSection.type != "table") {
            prevSection.fields?.forEach { compoundView.getCompoundViewInfo(it.key)?.view?.setGone() }
        }

        compoundView.getCompoundViewInfo(currentSection.key)?.view?.setVisible()
        if (currentSection.type != "table") {
            currentSection.fields?.forEach { compoundView.getCompoundViewInfo(it.key)?.view?.setVisible() }
        }
        if (currentSection.key == "purchase_goods") {
            binding.containerTotalPurchaseGoods.setVisible()
        } else {
            binding.containerTotalPurchaseGoods.setGone()
        }
    }

    private fun initSectionProgress(section: Section) {
        binding.txtStepCounter.apply {
            setVisible()
            // The count has one more step than there are sections because of the check-in step,
            // for example "1/4" for 3 sections.
            text = "1/${section.sections?.size.toIntOrZero() + 1}"
        }

        binding.progressBar.apply {
            setVisible()
            max = section.sections?.size.toIntOrZero() + 1
            progress = 1
        }
        // Starts at index 1, so only the first section and its fields stay visible; every later
        // one is hidden until updateStepTitles shows it.
        for (i in 1 until section.sections?.size.toIntOrZero()) {
            section.sections?.get(i)?.let { sectionModel ->
                compoundView.getCompoundViewInfo(sectionModel.key)?.view?.setGone()

                sectionModel.fields?.forEach {
                    compoundView.getCompoundViewInfo(it.key)?.view?.setGone()
                }
            }
        }
    }

    private fun updateProgress(progress: Int) {
        // The denominator is fixed at 4 here, while initSectionProgress derives it from the
        // section count.
        binding.txtStepCounter.text = "$progress/4"
        binding.progressBar.progress = progress
    }

    private fun hasBusinessFields(obj: JSONObject): Boolean {
        // optString returns an empty string for a missing key, so a missing field and a blank
        // field are both treated as incomplete.
        return obj.optString("photo_client_business").isNotEmpty() &&
                obj.optString("client_sector").isNotEmpty() &&
                obj.optString("client_business_ownership").isNotEmpty() &&
                obj.optString("client_business_condition").isNotEmpty() &&
                obj.optString("client_income_before").isNotEmpty() &&
                obj.optString("client_income_after").isNotEmpty()
    }

    private fun hasPurchaseGoods(obj: JSONObject): Boolean {
        // Also rejects "[]", the text of an empty array, so the table needs at least one row.
        return obj.optString("purchase_goods").isNotEmpty() && obj.optString("purchase_goods") != "[]"
    }

    private fun hasOtherInstitutionFields(obj: JSONObject): Boolean {
        return obj.optString("total_other_institution").isNotEmpty() &&
                obj.optString("interest_continue_loan").isNotEmpty() &&
                obj.optString("other_institution_installment").isNotEmpty()
    }
    private fun submitTableForm() {
        // The collected values are logged key by key and then sent to the view model as
        // SaveAnswer.
        compoundView.collectFieldValues {
            handleSaveAnswers(it)
        }
        // Called as soon as collectFieldValues returns, whether or not its callback has already
        // run.
        eventTracker.startSession()
    }
    private fun handleSaveAnswers(it: JSONObject) {
        val iterator: Iterator<String> = it.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = it[key]
            Timber.d("Key: $key Value: $value")
        }
        viewModel.handleEvent(MonitoringMainVm.ViewEvent.SaveAnswer(it))
    }
    private fun addCheckInFragment(taskId: Int, documentId: String) {
        val fm = supportFragmentManager
        // Skips the add when a check-in fragment is already in the container, so it is added only
        // once.
        if (fm.findFragmentById(R.id.fragmentContainer) is MonitoringCheckinFragment) return
        fm.beginTransaction().add(
            R.id.fragmentContainer,
            MonitoringCheckinFragment.newInstance(taskId, documentId),
            MonitoringCheckinFragment().tag
        ).commit()
        // Runs the add at once, so the fragment is attached before setupView goes on.
        fm.executePendingTransactions()
    }

    private fun updateTotalPurchase(tableData: JSONArray) {
        var sum = 0L
        for (i in 0 until tableData.length()) {
            val obj = tableData[i] as JSONObject
            // Each row must hold both keys as numeric strings; getString and toLong throw
            // otherwise.
            val qty = obj.getString("purchase_goods_amount").toLong()
            val price = obj.getString("purchase_goods_price").toLong()
            sum += qty * price
        }
        // For example, rows (2 × 5000) and (1 × 3000) give a sum of 13000; against a plafond of
        // 10000, remain is -3000 and exceeds is true.
        val plafond = if (configManager.isDpdOverride)
            viewModel.stateLiveData.value?.payload?.plafond
        else
            viewModel.stateLiveData.value?.loan?.plafond

        // With no plafond in state, neither the remaining amount nor the purchase total is
        // updated.
        plafond?.let { pf: Int ->
            val remain = pf - sum
            val exceeds = sum > pf

            if (exceeds) {
                binding.tvPlafond.setTextColor(getColor(R.color.plafond_exceeded_text))
                binding.tvPlafond.background = ContextCompat.getDrawable(this, R.drawable.bg_plafond_exceeded)
            } else {
                binding.tvPlafond.setTextColor(getColor(R.color.plafond_normal_text))
                binding.tvPlafond.background = ContextCompat.getDrawable(this, R.drawable.bg_plafond_normal)
            }

            binding.tvPlafond.text = buildPlafondSpan(remain.toLong(), exceeds)
            binding.txtTotalPurchase.text = DisplayHelper.formatCurrencyLong(sum.toLong())

        }
    }

    private fun finishWithResult(isMeet: Boolean) {
        val resultIntent = Intent().apply {
            // Read by the caller through the RESULT_MEET key; the result code itself is RESULT_OK
            // in every case.
            putExtra("RESULT_MEET", isMeet)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
