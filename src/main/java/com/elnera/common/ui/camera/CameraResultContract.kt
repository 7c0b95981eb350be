/*
 * Builds the launch intent for CameraResultActivity from a DataCameraResult and converts the
 * activity's result intent into a CameraContractResult. Each input field maps to one
 * CameraResultActivity extra key. Parsing yields null unless the result is OK and carries a
 * non-empty path. The location fields are optional and are each read only when present.
 */
package com.elnera.common.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Opens [CameraResultActivity] to review a captured photo and returns the saved
 * path together with the location, if one was attached.
 */
@Instrumented
class CameraResultContract : ActivityResultContract<DataCameraResult, CameraContractResult?>() {

    override fun createIntent(context: Context, input: DataCameraResult): Intent {
        return Intent(context, CameraResultActivity::class.java).apply {
            putExtra(CameraResultActivity.KEY_PHOTO_TITLE, input.photoTitle)
            putExtra(CameraResultActivity.KEY_TEMP_PATH, input.temporaryPath)
            putExtra(CameraResultActivity.KEY_FILENAME, input.filename)
            putExtra(CameraResultActivity.KEY_EVENT_JOURNEY, input.eventJourney)
            putExtra(CameraResultActivity.KEY_LOCATION_SNAPSHOT, input.locationSnapshot)
            putExtra(CameraResultActivity.KEY_WATERMARK_EMBEDDED_IN_IMAGE, input.watermarkEmbeddedInImage)
            putExtra(CameraResultActivity.KEY_LOCATION_CARD_TITLE, input.locationCardTitle)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CameraContractResult? {
        // A cancel, any other non-OK code, or a missing intent all give null, so callers see a
        // result only after a successful save.
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val path = intent.getStringExtra(CameraResultActivity.KEY_RESULT_PATH).orEmpty()
        if (path.isEmpty()) return null
        // Coordinates are null only when the extra is absent, so a real
        // (0.0, 0.0) reading is kept.
        val latitude = if (intent.hasExtra(KEY_LATITUDE)) intent.getDoubleExtra(KEY_LATITUDE, 0.0) else null
        val longitude = if (intent.hasExtra(KEY_LONGITUDE)) intent.getDoubleExtra(KEY_LONGITUDE, 0.0) else null
        // A blank address line is treated the same as a missing one and becomes null.
        val addressLine = intent.getStringExtra(KEY_ADDRESS_LINE)?.takeIf { it.isNotBlank() }
        return CameraContractResult(imagePath = path, latitude = latitude, longitude = longitude, addressLine = addressLine)
    }

    /**
     * CameraResultActivity writes these keys into its RESULT_OK intent, and only when it has a
     * location snapshot.
     */
    companion object {
        const val KEY_LATITUDE = "result_latitude"
        const val KEY_LONGITUDE = "result_longitude"
        const val KEY_ADDRESS_LINE = "result_address_line"
    }
}
