/*
 * Launches PhotoResultActivity with an image path and a field key, then reads back RESULT_PATH:
 * the path on RESULT_OK, an empty string if that extra is absent, and null for any other result
 * code.
 */
package com.elnera.uk.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.elnera.uk.ui.photo.PhotoResultActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CameraPreviewContract : ActivityResultContract<Any?, String?>() {
    override fun createIntent(context: Context, input: Any?): Intent {
        // Input is expected to be a Pair of image path and field key; a null input sends both
        // extras as null.
        return createPreviewIntent(context, input as Pair<String, String>?)
    }

    fun createPreviewIntent(context: Context, value: Pair<String, String>?): Intent {
        val intent = Intent(context, PhotoResultActivity::class.java)
        intent.putExtra("IMAGE_PATH", value?.first)
        intent.putExtra("FIELD_KEY", value?.second)

        return intent
    }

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
