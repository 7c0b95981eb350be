/*
 * Immutable photo record: its Uri, display strings for place, time and coordinates, and raw
 * latitude and longitude.
 */
package com.elnera.ui.component.card

import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PhotoUploadData(
    val photoUri: Uri,
    val locationName: String,
    val datetime: String,
    val coordinates: String,
    val latitude: Double,
    val longitude: Double
)
