/*
 * Shows a captured photo for review and lets the user confirm it or discard it. setupView reads
 * IMAGE_PATH and FIELD_KEY from the launching intent, sets the toolbar title and info text from
 * the field key, and loads the image. It wires up Retake and Confirm only when a path is present.
 * Confirm returns the path under RESULT_PATH with RESULT_OK and keeps the file. Retake, toolbar up
 * and system back all go through onBackPressed, which deletes the file before leaving.
 */
package com.elnera.uk.ui.photo

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.loadImageWithUri
import com.elnera.uk.R
import com.elnera.uk.databinding.ActivityPhotoLandscapeReviewBinding
import com.elnera.ukpublic.helper.UkEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File

@Instrumented
class PhotoLandscapeReviewActivity : BaseActivity<ActivityPhotoLandscapeReviewBinding>() {
    /**
     * Set only when IMAGE_PATH is non-empty; onBackPressed deletes this file, so backing out of
     * the review removes the saved image.
     */
    private var photoFile: File? = null

    //Koin inject()
    private val eventTracker: UkEventTracker by inject()

    override fun getViewBinding(): ActivityPhotoLandscapeReviewBinding =
        ActivityPhotoLandscapeReviewBinding.inflate(layoutInflater)

    @Suppress("LongMethod")
    override fun setupView() {
        setupToolbar()

        val imagePath = intent.getStringExtra("IMAGE_PATH") ?: ""
        val fieldKey = intent.getStringExtra("FIELD_KEY") ?: ""

        // Unknown or missing keys fall back to title_photo_default; for example,
        // "photo_penanggung_jawab" maps to title_photo_guarantor.
        val currentPosition = when (fieldKey) {
            "photo_ktp" -> getString(R.string.title_photo_ktp)
            "photo_kk" -> getString(R.string.title_photo_kk)
            "photo_client" -> getString(R.string.title_photo_client)
            "photo_client_square" -> getString(R.string.title_photo_client_square)
            "photo_client_house" -> getString(R.string.title_photo_client_house)
            "photo_penanggung_jawab" -> getString(R.string.title_photo_guarantor)
            else -> getString(R.string.title_photo_default)
        }

        supportActionBar?.apply {
            title = currentPosition
        }

        binding.itemInfoTakePhoto.text = getString(R.string.info_take_photo, currentPosition)

        // With an empty path no button listeners are set, so Retake and Confirm do nothing and
        // only the toast appears.
        if (imagePath.isNotEmpty()) {
            photoFile = File(imagePath)
            val photoUri = Uri.fromFile(photoFile)
            loadImageWithUri(binding.imgResult, photoUri)

            Timber.d("Photo capture succeeded: $photoUri")

            val context = this

            binding.itemButtonRetake.setOnClickListener {
                onBackButtonClicked(context)
            }

            binding.itemButtonConfirm.setOnClickListener {
                onConfirmClicked(fieldKey, context, imagePath)
            }
        } else {
            Toast.makeText(this, getString(R.string.message_photo_unavailable), Toast.LENGTH_LONG).show()
        }
    }

    override fun onBackPressed() {
        // Runs on every exit except Confirm, which calls finish() directly and so keeps the file.
        photoFile?.delete()
        super.onBackPressed()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.itemToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    companion object {
        /**
         * Companion functions get the activity as a parameter, and because they are declared in
         * the same class they can reach its private members.
         */
        private fun onBackButtonClicked(activity: PhotoLandscapeReviewActivity) {
            activity.handleBackPress()
        }

        private fun onConfirmClicked(
            fieldKey: String?,
            activity: PhotoLandscapeReviewActivity,
            imagePath: String,
        ) {
            // Only the photo_kk field sends a tracking event, and it is sent before the path check
            // below.
            if (fieldKey == "photo_kk") {
                activity.eventTracker.trackPhotoLocationKkSaved()
            }

            // Only if confirmed then finishing with the current path
            if (imagePath.isNotEmpty()) {
                // RESULT_PATH is the same extra key that the preview activity uses for its own
                // result.
                val resultIntent = Intent().apply {
                    putExtra("RESULT_PATH", imagePath)
                }
                activity.setResult(RESULT_OK, resultIntent)
                activity.finish()
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.message_photo_unavailable),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    private fun handleBackPress() {
        if (photoFile != null) {
            onBackPressed()
        } else {
            Toast.makeText(this, getString(R.string.message_photo_unavailable), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Toolbar up acts like back, including deleting the photo.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
