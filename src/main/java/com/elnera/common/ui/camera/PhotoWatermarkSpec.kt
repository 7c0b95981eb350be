/*
 * Holds the three watermark text lines: address, date-time and coordinates.
 */
package com.elnera.common.ui.camera

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PhotoWatermarkSpec(
    val addressLine: String,
    val dateTimeLine: String,
    val coordinateLine: String
)
