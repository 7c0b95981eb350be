/*
 * Shows a captured photo whose file path arrives in the "imgPath" extra. Confirming returns that
 * same path with RESULT_OK. Every back route deletes the photo file before closing, so going back
 * means discarding the photo. An empty path shows a toast instead of an image and blocks
 * confirmation.
 */
package com.elnera.ukval.ui.checkin.livephoto

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.elnera.common.base.BaseActivity
import com.elnera.common.databinding.LayoutCameraCaptureResultBinding
import com.elnera.common.helper.loadImageWithUri
import com.elnera.ukval.R
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File

@Instrumented
class UkValPhotoResultRevampActivity : BaseActivity<LayoutCameraCaptureResultBinding>() {
    /**
     * Set only by showImage when the path is non-empty, so going back deletes nothing if no image
     * was shown.
     */
    private var photoFile: File? = null

    /**
     * Read once on first access. A missing extra becomes an empty string, which is treated as "no
     * photo".
     */
    private val imagePath by lazy {
        intent.getStringExtra("imgPath") ?: ""
    }

    override fun getViewBinding() = LayoutCameraCaptureResultBinding.inflate(layoutInflater)

    override fun setupView() {
        binding.appbar.titleText.text = getString(R.string.live_photo_title)
        showImage()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.firstButton.setOnClickListener {
            goBack()
        }
        binding.appbar.icon.setOnClickListener {
            goBack()
        }
        binding.secondButton.setOnClickListener {
            // With an empty path the screen stays open and only shows the toast.
            if (imagePath.isNotEmpty()) {
                val intent = Intent()
                intent.putExtra("imgPath", imagePath)
                // Confirming does not delete the file, because the path is handed back to the
                // caller.
                setResult(RESULT_OK, intent)
                finish()
            } else {
                Toast.makeText(this, getString(R.string.photo_not_found_message), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun goBack() {
        onBackPressed()
    }

    private fun showImage() {
        if (imagePath.isEmpty()) {
            Toast.makeText(this, getString(R.string.photo_not_found_message), Toast.LENGTH_LONG).show()
            return
        }

        photoFile = File(imagePath)
        val uri = Uri.fromFile(photoFile)
        loadImageWithUri(binding.imgResult, uri)
    }

    /**
     * The first button and the app bar icon both go through goBack to this method, as does system
     * back, so all of them delete the shown photo file.
     */
    override fun onBackPressed() {
        photoFile?.delete()

        super.onBackPressed()
    }
}
