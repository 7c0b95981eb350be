/*
 * Input for the gallery save: rotation 0f skips rotating, otherwise it is truncated to Int; a null
 * watermark skips drawing.
 */
package com.elnera.common.domain.usecase

import com.elnera.common.ui.camera.PhotoWatermarkSpec
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SaveImageFromCacheToGalleryUseCaseParam(
    val cachedImagePath: String,
    val filename: String,
    val rotation: Float,
    val watermark: PhotoWatermarkSpec?,
)
