/*
 * Launches CameraActivity with the capture settings as intent extras and turns its reply into a
 * CameraContractResult. It returns null when the capture was cancelled or came back without an
 * image path. Each setting travels under a literal string key, so renaming a key here needs the
 * same change wherever the extras are read.
 */
package com.elnera.common.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CameraContract : ActivityResultContract<DataCamera, CameraContractResult?>() {

    override fun createIntent(context: Context, input: DataCamera): Intent {
        return Intent(context, CameraActivity::class.java).apply {
            putExtra("filename", input.filename)
            putExtra("orientation", input.orientation)
            putExtra("photo_title", input.photoTitle)
            putExtra("event_journey", input.eventJourney)
            putExtra("enable_location_watermark", input.enableLocationWatermark)
            putExtra("hide_camera_border", input.hideCameraBorder)
            putExtra("location_card_title", input.locationCardTitle)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CameraContractResult? {
        // A non-OK result code or a missing reply intent both mean no photo, and callers get null.
        if (resultCode != Activity.RESULT_OK || intent == null) return null

        val path = intent.getStringExtra("result_path").orEmpty()
        if (path.isEmpty()) return null

        // The hasExtra check keeps a missing coordinate null. getDoubleExtra alone would return
        // its 0.0 default, which cannot be told apart from a real zero coordinate.
        val lat = if (intent.hasExtra("result_latitude")) {
            intent.getDoubleExtra("result_latitude", 0.0)
        } else {
            null
        }
        val lng = if (intent.hasExtra("result_longitude")) {
            intent.getDoubleExtra("result_longitude", 0.0)
        } else {
            null
        }
        // An address that is blank or whitespace-only becomes null, so callers see only null or
        // text.
        val addressLine = intent.getStringExtra("result_address_line")
            ?.takeIf { it.isNotBlank() }

        return CameraContractResult(
            imagePath = path,
            latitude = lat,
            longitude = lng,
            addressLine = addressLine,
        )
    }
}
