/*
 * Launches PhotoLandscapeReviewActivity with an image path and a field key, and turns its result
 * into the path the activity returns in RESULT_PATH. createIntent only casts the input and
 * delegates to createPreviewIntent.
 */
package com.elnera.uk.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.elnera.uk.ui.photo.PhotoLandscapeReviewActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LandscapeCameraPreviewContract : ActivityResultContract<Any?, String?>() {
    override fun createIntent(context: Context, input: Any?): Intent {
        return createPreviewIntent(context, input as Pair<String, String>?)
    }

    fun createPreviewIntent(context: Context, value: Pair<String, String>?): Intent {
        val intent = Intent(context, PhotoLandscapeReviewActivity::class.java)
        intent.putExtra("IMAGE_PATH", value?.first)
        intent.putExtra("FIELD_KEY", value?.second)

        return intent
    }

    /**
     * RESULT_OK without a RESULT_PATH extra gives an empty string. Cancellation or any other code
     * gives null, so callers can tell the two apart.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return if (resultCode == Activity.RESULT_OK) {
            val imagePath = intent?.getStringExtra("RESULT_PATH")
            imagePath ?: ""
        } else {
            null
        }
    }

    companion object {
    }
}
