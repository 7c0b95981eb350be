/*
 * Declares one Intent factory that takes a category, a Google Maps LatLng location and a source
 * string.
 */
package com.elnera.common.navigation

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface UkValNavigationContract {
    fun createValidationIntent(context: Context, category: String, location: LatLng, source: String): Intent
}
