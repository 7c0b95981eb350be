/*
 * Shows a photo from a file path passed in the intent and lets the user keep it or discard it.
 * Keeping it sends the path to the view model, which either updates the existing record for
 * imageId or inserts a new contract for loanId; the activity then returns RESULT_OK and finishes.
 * Discarding it, through either of two views or back, deletes the file first. photoFile is the
 * shared state: it is set only when a path arrives, and exitReview and onBackPressed both depend
 * on it.
 */
package com.elnera.gradloan.presentation.disbursement.photo.review

import android.net.Uri
import android.widget.Toast
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.loadImageWithUri
import com.elnera.disbursementpublic.databinding.ActivityDisbursementPhotoReviewBinding
import com.elnera.gradloan.R
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File

@Instrumented
class GraduationLoanDisbursementPhotoReviewActivity : BaseActivity<ActivityDisbursementPhotoReviewBinding>() {

    private val viewModel: GraduationLoanDisbursementPhotoReviewViewModel by viewModel()
    private var photoFile: File? = null

    override fun getViewBinding(): ActivityDisbursementPhotoReviewBinding {
        return ActivityDisbursementPhotoReviewBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // A missing extra falls back to 0, and that value is passed on to the save without a
        // check.
        val imageId = intent.getIntExtra("imageId", 0)
        val loanId = intent.getIntExtra("loanId", 0)
        val position = intent.getIntExtra("position", 0)
        val path = intent.getStringExtra("imgPath") ?: ""
        val isDocumentEdited = intent.getBooleanExtra("isDocumentEdited", false)

        binding.textView2.text = getString(R.string.photo_review_title, position)

        // The click listeners are attached only when a path arrived, so without one the screen
        // shows the error and its controls do nothing.
        if (path.isNotEmpty()) {
            photoFile = File(path)
            val uri = Uri.fromFile(photoFile)
            loadImageWithUri(binding.imageView2, uri)

            Timber.d("Photo capture succeeded: $uri")

            binding.button.setOnClickListener {
                if (path.isNotEmpty()) {
                    // The flag chooses the save: true updates the record with id imageId, and
                    // false inserts a new contract under loanId.
                    if (isDocumentEdited)
                        viewModel.updateContract(imageId, path)
                    else {
                        val contract = GraduationLoanDisbursementContract(
                            loanId = loanId,
                            path = path
                        )
                        viewModel.insertContract(contract)
                    }

                    // The screen closes right after the save is started and does not wait for it
                    // to finish.
                    setResult(RESULT_OK)
                    finish()
                }
                else
                    Toast.makeText(this, getString(R.string.photo_review_error), Toast.LENGTH_LONG).show()
            }
            binding.textView.setOnClickListener {
                exitReview()
            }
            binding.imageView.setOnClickListener {
                exitReview()
            }
        } else {
            Toast.makeText(this, getString(R.string.photo_review_error), Toast.LENGTH_LONG).show()
        }
    }

    private fun exitReview() {
        // A null photoFile means no photo was loaded, so there is nothing to delete.
        if (photoFile != null)
            onBackPressed()
        else
            Toast.makeText(this, getString(R.string.photo_review_error), Toast.LENGTH_LONG).show()
    }

    override fun onBackPressed() {
        // The file is deleted only on this path, so a discarded photo is removed from disk. The
        // keep button calls finish instead and leaves the file for the saved record.
        photoFile?.delete()
        super.onBackPressed()
    }

}
