/*
 * Carries the settings for one camera capture: file name, optional title, EXIF orientation (normal
 * by default), and optional watermark and border flags.
 */
package com.elnera.common.ui.camera

import android.media.ExifInterface
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DataCamera(
    val filename: String,
    val photoTitle: String?,
    val orientation: Int = ExifInterface.ORIENTATION_NORMAL,
    val eventJourney: String = "",
    val enableLocationWatermark: Boolean = false,
    val hideCameraBorder: Boolean = false,
    val locationCardTitle: String? = null
)
