/*
 * Declares the blur check contract: detectBlur turns a Bitmap into a BlurDetectionData result, and
 * close releases the engine.
 */
package com.elnera.common.imagequalitycheck.blurDetection

import android.graphics.Bitmap
import com.elnera.common.data.local.model.BlurDetectionData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BlurDetectionEngine {
    fun detectBlur(bitmap: Bitmap): BlurDetectionData
    fun close()
}
