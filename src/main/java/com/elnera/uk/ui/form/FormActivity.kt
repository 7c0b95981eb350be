package com.elnera.uk.ui.form

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.utils.merge
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.uk.databinding.ActivityFormBinding
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One section of the eligibility survey as a form: CompoundView draws the section's fields over
 * the answers the survey already holds; saving stores the answers in the survey and marks the
 * section complete or not by the section's rules. Opened from the survey home (uuid, sectionKey,
 * documentId) and from the OCR screen, which also hands over the ID card's answers as "data".
 */
class FormActivity : BaseActivity<ActivityFormBinding>() {

    private val viewModel: FormViewModel by viewModel()

    private val uuid by lazy { intent.getStringExtra("uuid").orEmpty() }
    private val documentId by lazy { intent.getStringExtra("documentId").orEmpty() }
    private val sectionKey by lazy { intent.getStringExtra("sectionKey").orEmpty() }

    private var isRendered = false

    override fun getViewBinding(): ActivityFormBinding = ActivityFormBinding.inflate(layoutInflater)

    override fun setupView() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.compoundView.apply {
            setParentActivity(this@FormActivity)
            setFragmentManager(supportFragmentManager)
            setBlurThreshold(viewModel.getBlurThreshold())
            setDataProviders(viewModel.getCompoundDataProvider())
        }
        binding.btnSave.setOnClickListener { saveSection() }
        binding.progressBar.setVisible()

        viewModel.stateLiveData.observe(this) { renderState(it) }
        viewModel.setKey(sectionKey)
        viewModel.loadSection(FormType.NORMAL)
        viewModel.loadUkByUuidOrDocumentId(uuid, documentId)
    }

    private fun renderState(state: FormViewModel.ViewState) {
        val uk = state.uk ?: return
        val section = state.section ?: return
        // Drawn once: later states must not wipe what the officer has typed.
        if (isRendered) return
        isRendered = true
        binding.progressBar.setGone()
        binding.tvTitle.text = section.title
        val answers = uk.raw.toOrgJsonObject()
        intent.getStringExtra("data")?.let { answers.merge(JSONObject(it)) }
        binding.compoundView.setData(answers)
        binding.compoundView.renderSection(
            section = section,
            loanCycle = uk.loanCycle,
            isNewCustomer = FormType.NORMAL,
            isPaCC = false,
            taskType = TaskType.UK
        )
    }

    private fun saveSection() {
        val uk = viewModel.state.uk ?: return
        val section = viewModel.state.section ?: return
        binding.compoundView.collectFieldValues { answers ->
            binding.btnSave.isEnabled = false
            // The answers are stored before the section is checked, and the screen closes only
            // once both are written.
            lifecycleScope.launch {
                viewModel.saveAnswer(uk, answers).join()
                viewModel.validateSection(uuid, section, answers.toJsonObject(), documentId).join()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    @Deprecated("CompoundView starts its photo fields with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) binding.compoundView.handleActivityResult(requestCode, data)
    }
}
