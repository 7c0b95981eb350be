/*
 * Opens PhotoLandscapePreviewActivity with only a field key, unlike the preview contracts that
 * also pass an image path. It reads back the chosen path from RESULT_PATH.
 */
package com.elnera.uk.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.elnera.uk.ui.photo.PhotoLandscapePreviewActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LandscapeImageSelectContract : ActivityResultContract<String?, String?>() {
    companion object {
    }

    override fun createIntent(context: Context, input: String?): Intent {
        val intent = Intent(context, PhotoLandscapePreviewActivity::class.java)
        intent.putExtra("FIELD_KEY", input)

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Any result code other than RESULT_OK, such as a cancel, gives null. An OK with no path
        // gives an empty string.
        return if (resultCode == Activity.RESULT_OK) {
            val imagePath = intent?.getStringExtra("RESULT_PATH")
            imagePath ?: ""
        } else {
            null
        }
    }
}
