/*
 * Shows the captured photo from the "imgPath" extra and lets the user confirm it or throw it away.
 * When the path is present, photoFile is set and the retry, close and confirm listeners are bound.
 * An empty path only shows a toast and binds nothing. Confirm returns the path with RESULT_OK and
 * keeps the file. Retry, close and system back all reach onBackPressed, which deletes the file
 * first.
 */
package com.elnera.monitoring.presentation.photo.result

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.loadImageWithUri
import com.elnera.monitoring.R
import com.elnera.monitoring.databinding.ActivityMonitoringPhotoResultBinding
import java.io.File
import timber.log.Timber

class MonitoringPhotoResultActivity : BaseActivity<ActivityMonitoringPhotoResultBinding>() {
    override fun getViewBinding(): ActivityMonitoringPhotoResultBinding =
        ActivityMonitoringPhotoResultBinding.inflate(layoutInflater)

    /**
     * Set only when a non-empty path arrives; onBackPressed uses it to delete the rejected photo.
     */
    private var photoFile: File? = null

    override fun setupView() {
        val imgPath: String = intent.getStringExtra("imgPath") ?: ""

        if (imgPath.isNotEmpty()) {
            val savedUri = Uri.fromFile(File(imgPath).also { photoFile = it })

            loadImageWithUri(binding.imgResult, savedUri)
            Timber.d("Photo capture succeeded: $savedUri")

            with(binding) {
                titleText.setOnClickListener { onRetryClicked(it) }
                imageView.setOnClickListener { onCloseClicked(it) }
                button.setOnClickListener { onConfirmClicked(imgPath, it) }
            }
        } else {
            Toast.makeText(this, getString(R.string.image_not_available), Toast.LENGTH_LONG).show()
        }
    }

    private fun onRetryClicked(view: View) {
        finishOrWarn()
    }

    private fun onCloseClicked(view: View) {
        finishOrWarn()
    }

    private fun finishOrWarn() {
        if (photoFile != null) onBackPressed()
        else Toast.makeText(this, getString(R.string.image_not_available), Toast.LENGTH_LONG).show()
    }

    private fun onConfirmClicked(imgPath: String, view: View) {
        if (imgPath.isNotEmpty()) {
            val intent = Intent().apply { putExtra("imgPath", imgPath) }
            setResult(RESULT_OK, intent)
            finish()
        } else {
            Toast.makeText(this, getString(R.string.image_not_available), Toast.LENGTH_LONG).show()
        }
    }

    override fun onBackPressed() {
        // Deletion happens before super.onBackPressed, so leaving by any back route discards the
        // file and the caller gets the default cancelled result.
        photoFile?.delete()
        super.onBackPressed()
    }
}
