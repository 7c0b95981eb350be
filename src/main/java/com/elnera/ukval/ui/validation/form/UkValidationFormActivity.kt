/*
 * Shows one section of a survey as a read-only form and lets the user mark it as matched or not
 * matched. setupView reads the intent extras and passes them to the view model, which loads the
 * section and the survey. The state observer renders the compound view only once both have
 * arrived. The confirm button sends the chosen status to the view model and closes with RESULT_OK.
 */
package com.elnera.ukval.ui.validation.form

import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNullOrEmptyJsonArray
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.data.local.entities.Section
import com.elnera.ukval.databinding.ActivityUkValidationFormBinding
import com.elnera.ukval.domain.enums.ValidationStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UkValidationFormActivity: BaseActivity<ActivityUkValidationFormBinding>() {
    override fun getViewBinding(): ActivityUkValidationFormBinding = ActivityUkValidationFormBinding.inflate(layoutInflater)

    private val viewModel by viewModel<UKValidationFormViewModel>()
    private val firestoreHelper by inject<FirestoreHelper>()

    private val configManager by inject<ConfigManager>()

    override fun setupView() {
        // A missing surveyId extra gives 0, and orEmpty turns missing string extras into empty
        // strings.
        val surveyId = intent.getIntExtra("surveyId", 0)
        val key = intent.getStringExtra("fieldKey").orEmpty()
        val documentId = intent.getStringExtra("documentId").orEmpty()
        // The same formType is passed later to renderSection as isNewCustomer.
        val formType = if(intent.getBooleanExtra("isGradloan", false)) FormType.APLUS else FormType.NORMAL

        // The progress bar is hidden in both branches of the state observer.
        binding.progressBar.visibility = View.VISIBLE

        viewModel.setDocumentId(documentId)
        viewModel.setKey(key)
        viewModel.loadSection(formType)
        viewModel.loadSurvey(surveyId)

        binding.imageView.setOnClickListener {
            onBackPressed()
        }

        binding.compoundView.apply {
            setParentActivity(this@UkValidationFormActivity)
            // Read-only mode means the compound view only displays the survey answers for
            // checking.
            setReadOnly(true)
        }

        // The two options act as an exclusive pair: clicking one deactivates the other.
        binding.radioOption1.setOnClickListener {
            binding.radioOption1.setActive(true)
            binding.radioOption2.setActive(false)
        }

        binding.radioOption2.setOnClickListener {
            binding.radioOption1.setActive(false)
            binding.radioOption2.setActive(true)
        }
        binding.button.setOnClickListener {
            // Only an active option 1 gives MATCHED, so the status is NOT_MATCHED when neither
            // option was picked.
            val validationStatus = if (binding.radioOption1.isActive()) ValidationStatus.MATCHED else ValidationStatus.NOT_MATCHED
            viewModel.updateValidationStatus(validationStatus)

            // The activity returns RESULT_OK and finishes right after calling
            // updateValidationStatus, without waiting for any result from it.
            setResult(RESULT_OK)
            finish()
        }
        observeState(formType)
    }

    private fun observeState(formType: FormType) {
        // This runs on every state emission, so the view is rendered again each time both survey
        // and section are present.
        viewModel.stateLiveData.observe(this) { state ->
            val survey = state.survey
            val section = state.section
            if (survey != null && section != null) {
                val dataProviders = viewModel.createCompoundDataProvider()
                // Convert the raw survey data; falls back to an empty object when missing or unconvertible
                val dataJson = survey.raw?.let {
                    // When both config flags are on, the conversion uses FirestoreHelper's
                    // toJsonObject extension. Otherwise it uses toOrgJsonObject.
                    if(configManager.isJourneyTrackingOverride && configManager.isTransferFeatureEnabled){
                        with(firestoreHelper) { it.toJsonObject() }
                    }else{
                        it.toOrgJsonObject()
                            ?: JSONObject()
                    }
                } ?: JSONObject()
                binding.compoundView.apply {
                    setDataProviders(dataProviders)
                    setData(dataJson)
                    // isPaCC is always true and the task type is always UK_VALIDATION for this
                    // screen.
                    renderSection(
                        section = section,
                        loanCycle = survey.loanCycle,
                        isNewCustomer = formType,
                        isPaCC = true,
                        taskType = TaskType.UK_VALIDATION
                    )
                }

                binding.textView3.text = section.title
                binding.progressBar.visibility = View.GONE

                updateTotalPurchaseGoods(dataJson, section)
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun updateTotalPurchaseGoods(data: JSONObject, section: Section) {
        // Only the section with key section_data_pengajuan gets the purchase total.
        if (section.key == "section_data_pengajuan") {
            val details = data.optJSONArray("purchase_goods")

            if (!details.isNullOrEmptyJsonArray()) {
                binding.cardView.setVisible()
                // Sum of amount × price over all purchased goods
                var total = 0
                // For example, amounts 2 and 3 with prices 1000 and 500 give 2×1000 + 3×500 =
                // 3500. Each value is read as a string and parsed with toInt.
                for (i in 0 until details!!.length()) {
                    total += (details.get(i) as JSONObject).getString("purchase_goods_amount").toInt() * details.get(i).let { (it as JSONObject).getString("purchase_goods_price") }.toInt()
                }
                binding.textView5.text = DisplayHelper.formatCurrencyInteger(total)
            } else {
                // When the array is missing or empty, the purchase_goods field in the compound
                // view is hidden and the card is left unchanged.
                binding.compoundView.getCompoundViewInfo("purchase_goods")?.let {
                    it.view?.setGone()
                }
            }
        }
    }
}
