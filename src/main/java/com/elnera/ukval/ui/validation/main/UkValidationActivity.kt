/*
 * Shows the validation sections of one document and sends the user either to a section's form or
 * to saving. The view model's sections LiveData feeds bindSections, which filters and counts the
 * sections, fills the adapter and wires the save controls. An empty or null list instead asks the
 * view model to insert the initial sections, so rows are only bound once a non-empty list arrives.
 * Save taps go to the view model, which answers with one-shot view effects: the legacy effect
 * opens a confirmation dialog leading to the summary screen, and the revamp effect waits for its
 * update and then closes.
 */
package com.elnera.ukval.ui.validation.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseActivity
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValidationBinding
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.UkValSections
import com.elnera.ukval.helper.UkValEventTracker
import com.elnera.ukval.ui.validation.form.UkValidationFormActivity
import com.elnera.ukval.ui.validation.summary.UkValidationSummaryActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class UkValidationActivity : BaseActivity<ActivityUkValidationBinding>() {

    private val viewModel by viewModel<UKValidationViewModel>()
    private val eventTracker by inject<UkValEventTracker>()

    private lateinit var ukValidationAdapter: UkValidationAdapter

    /**
     * Read once, on first use; a missing extra becomes the empty string, which is then passed on
     * to the view model, the form and the summary screen.
     */
    private val documentId: String by lazy { intent.getStringExtra("documentId") ?: "" }

    /**
     * Registered as a property so it exists before the activity starts, as AndroidX requires. Only
     * RESULT_OK from the summary screen is passed on to this screen's caller and closes this
     * screen; any other result leaves it open.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun observeViewModel() {
        viewModel.sections.observe(this) { sections ->
            if (!sections.isNullOrEmpty()) {
                bindSections(sections)
            } else {
                viewModel.insertInitialSections()
            }
        }

        // Effects are unwrapped through getContentIfNotHandled, so only a not-yet-handled effect
        // is acted on and a null result is skipped.
        viewModel.viewEffect.observe(this) {
            it.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is UKValidationViewModel.ViewEffect.OnLegacySave -> {
                        handleLegacySave(effect)
                    }
                    is UKValidationViewModel.ViewEffect.OnRevampSave -> {
                        handleRevampSave(effect)
                    }
                }
            }
        }
    }

    private fun handleLegacySave(effect: UKValidationViewModel.ViewEffect.OnLegacySave) {
        showSaveDialog(effect.taskId, effect.isSurveyValidated)
    }

    private fun handleRevampSave(effect: UKValidationViewModel.ViewEffect.OnRevampSave) {
        // The result is set and the screen finishes only once the update has run, since finishing
        // clears the view model and cancels an update still running.
        val update = viewModel.updateIsValidationDone(
            effect.taskId,
            effect.isValidationDone,
            effect.isSurveyValidated,
            effect.documentId
        )
        // The launch uses the activity's lifecycle scope, so if the activity is destroyed before
        // the update job completes, neither the result nor finish runs.
        lifecycleScope.launch {
            update.join()
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        ukValidationAdapter = UkValidationAdapter()
        ukValidationAdapter.setHasStableIds(false)
        binding.recyclerView.adapter = ukValidationAdapter
        // Each tap opens the form for the tapped section, passing the survey id and validated flag
        // this screen was started with (0 and false if absent) plus the section's status and key.
        // The form is started without waiting for a result.
        ukValidationAdapter.setOnItemClickCallback(object : UkValidationAdapter.OnItemClickCallback {
            override fun onItemClick(sections: UkValSections) {
                val id = intent.getIntExtra("surveyId", 0)
                val isSurveyValidated = intent.getBooleanExtra("isSurveyValidated", false)

                val intentsTo = Intent(this@UkValidationActivity, UkValidationFormActivity::class.java)
                intentsTo.putExtra("surveyId", id)
                intentsTo.putExtra("isSurveyValidated", isSurveyValidated)
                intentsTo.putExtra("validationStatus", sections.validationStatus)
                intentsTo.putExtra("fieldKey", sections.key)
                intentsTo.putExtra("isGradloan", false)
                intentsTo.putExtra("documentId", documentId)
                startActivity(intentsTo)
            }
        })
    }

    private fun bindSections(sections: List<UkValSections>) {
        val taskId = intent.getIntExtra("taskId", 0)
        val filterSection = sections.filter { !it.type.equals("hidden", ignoreCase = true) }
        // Status counts are taken over all sections, the total only over visible ones
        val notMatchCount = sections.filter { it.validationStatus == ValidationStatus.NOT_MATCHED }.size
        // Example: four visible sections (two MATCHED, one NOT_MATCHED, one NOT_STARTED) and one
        // hidden NOT_STARTED section give notMatchCount 1, validatedCount 3, totalCount 4 and the
        // text "3/4", so the button reports the validation as not complete.
        val validatedCount = sections.filter { it.validationStatus != ValidationStatus.NOT_STARTED }.size
        val totalCount = filterSection.size
        binding.thirdText.text = "$validatedCount/$totalCount"
        ukValidationAdapter.submitList(filterSection)

        // Listeners are reassigned on every emission, so they always use the counts and task id
        // from the latest list.
        binding.button.setOnClickListener {
            viewModel.emitRevampSaveWithValidation(
                taskId,
                validatedCount == totalCount,
                notMatchCount,
                documentId
            )
        }

        // Unlike the button, this save passes no completion flag. It replaces the back-press
        // listener that setupView gave the same view.
        binding.imageView.setOnClickListener {
            viewModel.emitRevampSave(taskId, notMatchCount, documentId)
        }
    }

    /**
     * The dialog can be cancelled by back or an outside tap without any action. The first button
     * only dismisses it. The second records the saved event and opens the summary through
     * resultLauncher, so a RESULT_OK returned from there also closes this screen.
     */
    private fun showSaveDialog(taskId: Int, isSurveyValidated: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.s)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val saveButton = dialog.findViewById<TextView>(R.id.R0)
        val yesButton = dialog.findViewById<TextView>(R.id.r1)
        saveButton.setOnClickListener {
            dialog.dismiss()
        }
        yesButton.setOnClickListener {
            eventTracker.trackValidasiSaved()
            val intents = Intent(this, UkValidationSummaryActivity::class.java)
                .putExtra("taskId", taskId)
                .putExtra("isSurveyValidated", isSurveyValidated)
            intents.putExtra("documentId", documentId)
            resultLauncher.launch(intents)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun getViewBinding() = ActivityUkValidationBinding.inflate(layoutInflater)

    override fun setupView() {
        // Sync Task ID with ViewModel
        val surveyId = intent.getIntExtra("surveyId", 0)
        // The surveyId extra, 0 when absent, goes in as the first argument together with the
        // document id.
        viewModel.setTaskIdAndDocumentId(surveyId, documentId)

        // bindSections, reached from these observers, relies on the adapter that setupRecyclerView
        // creates on the next line.
        observeViewModel()
        setupRecyclerView()
        binding.imageView.setOnClickListener {
            onBackPressed()
        }
    }
}
