/*
 * Shows a captured selfie from a file path passed in the launching intent and lets the user
 * confirm it or retake it. Confirming sends the path, the chosen location and the timestamp back
 * to the caller as an OK result and leaves the file on disk. Retry, the back arrow and system back
 * all go through onBackPressed, which deletes the file before closing. When the path extra is
 * missing or empty, only a toast is shown and no button listeners are attached.
 */
package com.elnera.disbursement.presentation.photo.selfie.result

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.helper.loadImageWithUri
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.ActivityDisbursementSelfieResultBinding
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File

@Instrumented
class DisbursementSelfieResultActivity : BaseActivity<ActivityDisbursementSelfieResultBinding>() {

    override fun getViewBinding(): ActivityDisbursementSelfieResultBinding {
        return ActivityDisbursementSelfieResultBinding.inflate(layoutInflater)
    }

    private val eventTracker: DisbursementEventTracker by inject()
    /**
     * Set only when a non-empty path arrives; handleCancel and onBackPressed use it to decide
     * whether there is a file to delete.
     */
    private var photoFile: File? = null

    override fun setupView() {
        // Get intent data
        val imgPath = intent.getStringExtra("imgPath") ?: ""

        // Read with the type-checked overload on API 33 and later and with a safe cast before
        // that; any exception or type mismatch yields null, and that null is still passed back on
        // confirm.
        val chosenLocation: LocationData? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("chosenLocation", LocationData::class.java)
            } else {
                intent.getSerializableExtra("chosenLocation") as? LocationData
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("Got exception at Intent.getSerializableOrNull. ${Unit}")
            null
        }
        val timestampSelfie = intent.getStringExtra("timestamp")

        if (imgPath.isNotEmpty()) {
            photoFile = File(imgPath)
            val selfieUri = Uri.fromFile(photoFile!!)

            // Set selfie image
            this.loadImageWithUri(binding.imgResult, selfieUri)

            Timber.d("Photo capture succeeded: $selfieUri")

            // Retry button
            binding.btnRetry.setOnClickListener {
                eventTracker.trackRetakeLiveSelfie()
                handleCancel()
            }

            // Back button (UI back arrow)
            binding.btnBack.setOnClickListener { handleCancel() }

            // Confirm button
            binding.btnConfirm.setOnClickListener {
                if (imgPath.isNotEmpty()) {
                    eventTracker.trackConfirmLiveSelfie()
                    // The result reuses the same extra keys that this screen reads from its own
                    // intent.
                    val returnIntent = Intent().apply {
                        putExtra("imgPath", imgPath)
                        putExtra("chosenLocation", chosenLocation)
                        putExtra("timestamp", timestampSelfie)
                    }
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                } else {
                    Toast.makeText(this, getString(R.string.msg_photo_unavailable), Toast.LENGTH_LONG).show()
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.msg_photo_unavailable), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the photo-unavailable toast instead of closing when no file was set.
     */
    private fun handleCancel() {
        if (photoFile != null) {

            onBackPressed()

        } else {
            Toast.makeText(this, getString(R.string.msg_photo_unavailable), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Deleting before calling super removes the file on every back path, including the system back
     * gesture, but not on confirm.
     */
    override fun onBackPressed() {
        photoFile?.delete()
        super.onBackPressed()
    }
}
