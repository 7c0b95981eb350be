/*
 * Holds what one capture returns: title, temporary path, file name, journey tag, optional location
 * snapshot and whether the watermark is embedded.
 */
package com.elnera.common.ui.camera

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DataCameraResult(
    val photoTitle: String,
    val temporaryPath: String,
    val filename: String,
    val eventJourney: String,
    val locationSnapshot: CameraLocationSnapshot?,
    val watermarkEmbeddedInImage: Boolean,
    val locationCardTitle: String?
)
