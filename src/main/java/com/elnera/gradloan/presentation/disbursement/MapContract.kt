/*
 * Opens LocationMapActivity with the input string as its title extra, then turns the returned
 * latitude and longitude extras into a LocationData.
 */
package com.elnera.gradloan.presentation.disbursement

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.elnera.common.connection.model.LocationData
import com.elnera.superapp.ui.maps.LocationMapActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MapContract : ActivityResultContract<String?, LocationData?>() {

    override fun createIntent(context: Context, input: String?): Intent {
        return Intent(context, LocationMapActivity::class.java).apply {
            putExtra("title", input)
        }
    }

    /**
     * Any result code other than RESULT_OK yields null, which the launcher callback ignores. A
     * missing intent or extra falls back to 0.0, so an OK result without coordinates gives
     * LocationData(0.0, 0.0).
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LocationData? {
        if (resultCode == Activity.RESULT_OK) {
            val latitude = intent?.getDoubleExtra("latitude", 0.0) ?: 0.0
            val longitude = intent?.getDoubleExtra("longitude", 0.0) ?: 0.0
            return LocationData(latitude, longitude)
        }
        return null
    }

    companion object
}
