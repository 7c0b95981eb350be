/*
 * Input for the frame use case; compressionQuality defaults to 90 when omitted.
 */
package com.elnera.common.domain.usecase

import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CropImageFileFittedToFrameUseCaseParam(
    val imageUri: Uri, val compressionQuality: Int = 90, val frameDrawableInt: Int
)
