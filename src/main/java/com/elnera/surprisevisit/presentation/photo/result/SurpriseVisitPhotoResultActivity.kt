/*
 * Displays a just-captured photo from the path given in the intent and lets the user accept or
 * discard it. Accepting returns the same path with RESULT_OK. Going back, directly or through the
 * title and image taps, deletes the file and returns no result.
 */
package com.elnera.surprisevisit.presentation.photo.result

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.loadImageWithUri
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.databinding.ActivitySurpriseVisitPhotoResultBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import timber.log.Timber

@Instrumented
class SurpriseVisitPhotoResultActivity : BaseActivity<ActivitySurpriseVisitPhotoResultBinding>() {

    private var photoFile: File? = null

    override fun getViewBinding(): ActivitySurpriseVisitPhotoResultBinding =
        ActivitySurpriseVisitPhotoResultBinding.inflate(layoutInflater)

    override fun setupView() {
        // A missing extra becomes an empty string. Returning here leaves photoFile null and no
        // listeners set, so nothing can be confirmed or deleted.
        val imgPath = intent.getStringExtra("imgPath") ?: ""
        if (imgPath.isEmpty()) {
            val errorMessage = getString(R.string.error_file_not_found)
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
            return
        }

        photoFile = File(imgPath)
        val imgUri = Uri.fromFile(photoFile)
        loadImageWithUri(binding.imgResult, imgUri)

        val msg = "Photo capture succeeded: $imgUri"
        Timber.d(msg)

        binding.resultTitleText.setOnClickListener {
            closeResult()
        }

        binding.resultImage.setOnClickListener {
            closeResult()
        }

        binding.actionButton.setOnClickListener {
            if (imgPath.isEmpty()) {
                val errorMessage = getString(R.string.error_file_not_found)
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            val resultIntent = Intent()
            resultIntent.putExtra("imgPath", imgPath)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Navigates back only once a file has been set, because going back also deletes that file.
     */
    private fun closeResult() {
        photoFile?.let {
            onBackPressed()
        } ?: run {
            Toast.makeText(
                this,
                getString(R.string.error_file_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onBackPressed() {
        // The file is deleted only on the back path. The accept button calls finish directly, so a
        // confirmed photo is kept.
        photoFile?.delete()
        super.onBackPressed()
    }

}
