/*
 * Shows one survey's validation sections as a list with a progress count, opens the form for a
 * tapped section, and confirms the survey through a summary screen. setupView subscribes to the
 * view model state first, then passes in the survey id from the "bundle" extra, then builds the
 * recycler. Each state update toggles the progress bar, and it either renders the sections or asks
 * the view model to seed them when an empty list arrives. A RESULT_OK from the summary screen
 * closes this screen with RESULT_OK as well.
 */
package com.elnera.gradloan.presentation.ukval

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseActivity
import com.elnera.common.base.DefaultToolbarData
import com.elnera.common.extensions.createAlertDialogBuilder
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.gradloan.R
import com.elnera.ukval.databinding.ActivityUkValidationBinding
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.UkValSections
import com.elnera.ukval.ui.validation.form.UkValidationFormActivity
import com.elnera.ukval.ui.validation.main.UkValidationAdapter
import com.elnera.ukval.ui.validation.summary.UkValidationSummaryActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class GradLoanUkValActivity : BaseActivity<ActivityUkValidationBinding>() {

    private val bundle: Bundle? by lazy { intent.getBundleExtra("bundle") }
    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; any result other than RESULT_OK leaves this screen open.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    private val viewModel: GradLoanUkValViewModel by viewModel()

    private lateinit var ukValidationAdapter: UkValidationAdapter
    override fun getViewBinding() = ActivityUkValidationBinding.inflate(layoutInflater)

    override fun setupView() {
        observeViewState()
        applySurveyId()
        setupRecycler()
    }

    private fun applySurveyId() {
        // Without the bundle extra no survey id is ever set, so the sections source never emits
        // and the list stays empty.
        val bundle = bundle ?: return
        // A missing "surveyId" key falls back to 0, which is then used as a real survey id.
        val surveyId = bundle.getInt("surveyId", 0)

        viewModel.setSurveyId(surveyId)
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) {
            handleViewState(it)
        }
    }

    private fun handleViewState(viewState: GradLoanUkValViewModel.ViewState) {

        if (viewState.isLoading)
            showProgress()
        else
            hideProgress()

        // An empty (non-null) list means no sections are stored yet, so seed them from the form
        if (!viewState.sections.isNullOrEmpty())
            showSections(viewState.sections)
        else if (viewState.sections != null)
            // A null list is the initial state before any load, so in that case nothing is
            // rendered and nothing is seeded.
            viewModel.insertInitialSections()
    }

    private fun setupRecycler() = binding.recyclerView.apply {

        layoutManager = LinearLayoutManager(this@GradLoanUkValActivity)
        ukValidationAdapter = UkValidationAdapter().apply {
            setHasStableIds(false)
        }
        adapter = ukValidationAdapter
        ukValidationAdapter.setOnItemClickCallback(object :
            UkValidationAdapter.OnItemClickCallback {
            override fun onItemClick(data: UkValSections) {
                // Both values are null only when the activity has no bundle; a bundle without the
                // key yields 0 or false.
                val surveyIdValue = bundle?.getInt("surveyId")
                val surveyValidated = bundle?.getBoolean("isSurveyValidated")

                startActivity(
                    Intent(
                        this@GradLoanUkValActivity,
                        UkValidationFormActivity::class.java
                    ).apply {
                        putExtra("surveyId", surveyIdValue)
                        putExtra("isSurveyValidated", surveyValidated)
                        // The section's status and key tell the form which section to open and its
                        // current state.
                        putExtra("validationStatus", data.validationStatus)
                        putExtra("fieldKey", data.key)
                        putExtra("isGradloan", true)
                    })
            }

        })
    }

    private fun showSections(sectionUkValList: List<UkValSections>?) {

        val surveyValidated = bundle?.getBoolean("isSurveyValidated") ?: false

        // Sections of type "hidden", in any letter case, are dropped from the displayed list and
        // the denominator. The counts below still use the full list, so hidden sections are
        // counted in them.
        val ukValList = sectionUkValList?.filter { !it.type.equals("hidden", true) }
        val matchItemCount = sectionUkValList?.filter { it.validationStatus == ValidationStatus.NOT_MATCHED }?.size ?: 0
        val validatedCount = sectionUkValList?.filter { it.validationStatus != ValidationStatus.NOT_STARTED }?.size ?: 0
        // For example, 5 sections with one hidden and 3 of the others past NOT_STARTED give "3/4".
        val validatedPercentageText = "${validatedCount}/${ukValList?.size}"

        // The started background is only applied here, never reset, so it stays once any section
        // has left NOT_STARTED.
        if (validatedCount > 0)
            binding.thirdText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_validation_started)

        // The button is enabled only on an unvalidated survey whose started count equals the
        // visible count, such as 4 of 4. A null visible list compares unequal and keeps it
        // disabled.
        val enabled = !surveyValidated && validatedCount == ukValList?.size

        binding.button.isEnabled = enabled

        // On an already validated survey, exactly one of the two texts shows: fourthText when no
        // section is NOT_MATCHED, fifthText otherwise.
        if (surveyValidated) {
            binding.fourthText.setVisibleOrGone(matchItemCount == 0)
            binding.fifthText.setVisibleOrGone(matchItemCount > 0)
        }

        binding.thirdText.text = validatedPercentageText
        ukValidationAdapter.submitList(ukValList)


        // The listener is replaced on every state update, so it always uses the latest mismatch
        // count; true means no section is NOT_MATCHED.
        binding.button.setOnClickListener {
            showConfirmDialog(matchItemCount <= 0)
        }
    }

    private fun showConfirmDialog(onlyMatchedFields: Boolean) {
        val taskIdVal = bundle?.getInt("taskId") ?: 0
        // Declared before assignment so the click handlers can dismiss the dialog; they run only
        // on a click, after the shown dialog has been stored.
        var dialog: AlertDialog? = null
        dialog = createAlertDialogBuilder(
            customLayout = R.layout.dialog_validation_confirmation,
            onViewStub = {
                it.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                    resultLauncher.launch(
                        Intent(
                            this@GradLoanUkValActivity,
                            UkValidationSummaryActivity::class.java
                        ).apply {
                            putExtra("taskId", taskIdVal)
                            // The summary screen receives the "no mismatches" flag under the
                            // "isSurveyValidated" key, not this screen's own extra of that name.
                            putExtra("isSurveyValidated", onlyMatchedFields)
                        }
                    )
                    dialog?.dismiss()
                }
                it.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                    dialog?.dismiss()
                }
            }
        ).show()
    }

    private fun showProgress() = binding.progressBar.setVisible()

    private fun hideProgress() = binding.progressBar.setGone()

    companion object {
        // The bundle is expected to carry the "surveyId", "isSurveyValidated" and "taskId" keys
        // that this screen reads.
        fun createIntent(
            context: Context,
            data: DefaultToolbarData?,
            bundle: Bundle?,
        ): Intent {
            return Intent(context, GradLoanUkValActivity::class.java).apply {
                putExtra("toolbarData", data)
                putExtra("bundle", bundle)
            }
        }
    }
}
