/*
 * Shows a just-captured photo from a file path given by the launching intent, adjusts the header
 * to the field key, and returns the path to the caller. setupView reads "IMAGE_PATH" and
 * "FIELD_KEY", styles the header for the key, and wires the back and confirm buttons only when a
 * path is present. Confirm starts a media scan of the file, returns the path under "RESULT_PATH"
 * with RESULT_OK and finishes. Back instead deletes the file held in imageFile, so a rejected
 * capture does not stay on disk.
 */
package com.elnera.uk.ui.photo

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.loadImageWithUri
import com.elnera.uk.R
import com.elnera.uk.databinding.ActivityPhotoResultBinding
import com.elnera.ukpublic.helper.UkEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

@Instrumented
class PhotoResultActivity : BaseActivity<ActivityPhotoResultBinding>() {
    /**
     * Set only in setupView when a non-empty path arrives; while null, onBackPressed has nothing
     * to delete.
     */
    private var imageFile: File? = null

    /**
     * Koin resolves the tracker on first access of eventTracker, which happens only when a selfie
     * is confirmed.
     */
    private val trackerLazy = inject<UkEventTracker>()
    private val eventTracker: UkEventTracker
        get() = trackerLazy.value

    override fun getViewBinding(): ActivityPhotoResultBinding =
        ActivityPhotoResultBinding.inflate(layoutInflater)

    override fun setupView() {
        val imagePath = intent.getStringExtra("IMAGE_PATH")
        // A missing key becomes "", which matches no header branch and sends the image to
        // photoResult through the else case below.
        val fieldKey = intent.getStringExtra("FIELD_KEY") ?: ""

        // Keys not listed here, such as "photo_ktp", leave the header as the layout defines it.
        when(fieldKey) {
            "photo_tr" -> {
                binding.text4.text = "Foto Persetujuan"
                binding.layout5.visibility = View.VISIBLE
                binding.image2.visibility = View.VISIBLE
                binding.layout1.setBackgroundColor(ContextCompat.getColor(this, R.color.b))
                binding.text1.setTextColor(ContextCompat.getColor(this, R.color.a))
            }
            "photo_client_selfie" -> {
                binding.text4.text = getString(R.string.G)
                binding.layout3.visibility = View.VISIBLE
                binding.layout1.setBackgroundColor(ContextCompat.getColor(this, R.color.b))
                binding.text1.setTextColor(ContextCompat.getColor(this, R.color.a))
            }
            "photo_saving_signature" -> {
                binding.text4.text = "Foto Tanda Tangan"
                binding.layout5.visibility = View.VISIBLE
                binding.image2.visibility = View.VISIBLE
                binding.text3.text = resources.getString(R.string.I)
                binding.text3.setTextColor(ContextCompat.getColor(this, R.color.b))
                binding.layout1.setBackgroundColor(ContextCompat.getColor(this, R.color.b))
                binding.text1.setTextColor(ContextCompat.getColor(this, R.color.a))
            }
            "photo_died_doc" -> {
                binding.text4.text = "Foto Dokumen Meninggal"
                binding.layout5.visibility = View.VISIBLE
                binding.image2.visibility = View.VISIBLE
                binding.layout1.setBackgroundColor(ContextCompat.getColor(this, R.color.b))
                binding.text1.setTextColor(ContextCompat.getColor(this, R.color.a))
            }
        }

        // A null or empty path only shows a toast; no listeners are set, so this screen never
        // returns a result.
        if (!imagePath.isNullOrEmpty()) {
            imageFile = File(imagePath)
            val imageUri = Uri.fromFile(imageFile)
            // Selfies load into imgSelfie, inside layout3, which the selfie branch above makes
            // visible; both "photo_ktp" keys switch photoResult to FIT_CENTER before loading.
            when(fieldKey) {
                "photo_client_selfie" -> loadImageWithUri(binding.imgSelfie, imageUri)
                "photo_ktp", "photo_ktp_penanggung_jawab" -> {
                    binding.photoResult.scaleType = ImageView.ScaleType.FIT_CENTER
                    loadImageWithUri(binding.photoResult, imageUri)
                }
                else -> loadImageWithUri(binding.photoResult, imageUri)
            }

            Timber.d("Photo capture succeeded: $imageUri")

            binding.text1.setOnClickListener { onBackClicked() }
            // imagePath is smart-cast to non-null here because the check above excludes null.
            binding.button.setOnClickListener { onConfirmClicked(imagePath, fieldKey) }
        } else {
            Toast.makeText(this, getString(R.string.Z), Toast.LENGTH_LONG).show()
        }
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    private fun onConfirmClicked(imagePath: String, fieldKey: String) {
        // Only the selfie key reports this tracking event; other keys confirm silently.
        if (fieldKey == "photo_client_selfie") eventTracker.trackBiometricRegistrationFaceBypass()
        // The scan runs on the IO dispatcher in its own scope, so finish() below does not wait for
        // it; scanMediaFile uses applicationContext rather than the activity.
        CoroutineScope(Dispatchers.IO).launch { scanMediaFile(imagePath) }
        val intent = Intent().apply {
            putExtra("RESULT_PATH", imagePath)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun scanMediaFile(imagePath: String) {
        // With null MIME types the scanner infers the type from the file extension, and with a
        // null callback no completion is reported.
        MediaScannerConnection.scanFile(
            applicationContext,
            arrayOf(File(imagePath).toString()),
            null,
            null
        )
    }

    /**
     * The file is deleted after the screen closes, for system back and for text1; the confirm path
     * calls finish() instead and keeps the file.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        imageFile?.delete()
    }
}
