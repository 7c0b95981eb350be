/*
 * Shows a guidance screen that hands the "loanId" and "documentId" extras it received on to
 * DocumentPickerActivity, then passes a successful picker outcome back to its own caller. When the
 * picker returns RESULT_OK, this activity also sets RESULT_OK and closes; any other result leaves
 * it open.
 */
package com.elnera.disbursement.presentation.contract.guidance

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.elnera.common.base.BaseActivity
import com.elnera.disbursement.presentation.contract.picker.DocumentPickerActivity
import com.elnera.disbursementpublic.databinding.ActivityDisbDocumentGuidanceBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DocumentGuidanceActivity : BaseActivity<ActivityDisbDocumentGuidanceBinding>() {
    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    
    private fun onBackClicked(it: View) {
        onBackPressed()
    }
    
    override fun getViewBinding(): ActivityDisbDocumentGuidanceBinding {
        return ActivityDisbDocumentGuidanceBinding.inflate(layoutInflater)
    }
    
    override fun setupView() {
        // A missing "loanId" becomes 0 and a missing "documentId" becomes an empty string; both go
        // to the picker unchanged.
        val loanId = intent.getIntExtra("loanId", 0)
        val documentId = intent.getStringExtra("documentId").orEmpty()
        
        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }
        
        binding.openPickerButton.setOnClickListener {
            val intent = Intent(this, DocumentPickerActivity::class.java).apply {
                putExtra("loanId", loanId)
                putExtra("documentId", documentId)
            }
            resultLauncher.launch(intent)
        }
    }
}
