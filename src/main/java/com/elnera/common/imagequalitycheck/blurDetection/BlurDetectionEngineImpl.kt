/*
 * Runs a remotely configured blur check on a Bitmap. detectBlur reads the blur config first. When
 * the check is enabled, the image goes through runBlurDetection and classifyBitmap to the TFLite
 * helper, and the result is labelled with the configured process name. When it is disabled, the
 * result is a fixed not-blurred record marked "non active". Exceptions raised inside the try
 * become a not-blurred result, and close releases the shared helper.
 */
package com.elnera.common.imagequalitycheck.blurDetection

import android.graphics.Bitmap
import com.elnera.common.data.local.model.BlurDetectionData
import com.elnera.common.helper.BlurTFLiteHelper
import com.elnera.common.utils.CommonRemoteConfig
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber
import java.util.Locale

@Instrumented
class BlurDetectionEngineImpl(
    private val blurTFLiteHelper: BlurTFLiteHelper,
    private val configManager: CommonRemoteConfig
) : BlurDetectionEngine {


    private fun runBlurDetection(bitmap: Bitmap): BlurDetectionData {
        return classifyBitmap(bitmap)
    }

    private fun classifyBitmap(bitmap: Bitmap): BlurDetectionData {
        // classify yields a nullable pair of label text and numeric score; a label such as
        // "Blurred" lowercases to "blurred", contains "blur", and so gives isBlur true with the
        // score as a Double.
        val actualResult = blurTFLiteHelper.classify(bitmap)
        actualResult?.let {
            return BlurDetectionData(
                it.first.lowercase(Locale.getDefault()).contains("blur"),
                it.second.toDouble()
            )

        }

        // A null classifier result is reported as not blurred with score 0.0.
        return BlurDetectionData(false, 0.0)

    }

    override fun detectBlur(bitmap: Bitmap): BlurDetectionData {
        // The config is read before the try, so a failure here is not caught below, and the catch
        // can use config.processWhenError.
        val config = configManager.getBlurDetectionConfig()
        try {
            val currentProcess =  config.process?.lowercase(Locale.ROOT)
            val data: BlurDetectionData
            if (config.isEnable) {
                data = runBlurDetection(bitmap)
                // A null config.process becomes the text "null" through toString.
                data.process = currentProcess.toString()
            } else {
                data = BlurDetectionData(
                    false,
                    0.0,
                    "non active"
                )
            }

            return when (config.isEnable) {
                true -> {
                    data.process = currentProcess.toString()
                    data
                }

                false -> {
                    data.isBlur = false
                    data.score = 0.0
                    data.process = "non active"
                    data
                }

            }

        } catch (e: Exception) {
            Timber.d(e)
            // Any exception gives a not-blurred result with score 0.0 and tags it with the
            // error message.
            val processWhenError = config.processWhenError?.lowercase(Locale.ROOT)
            // The nullable value is interpolated as is, so a missing processWhenError yields
            // "processWhenError : null".
            return BlurDetectionData(false, 0.0).let {
                it.process = "processWhenError : $processWhenError"
                it.errorMessage = e.message
                it
            }
        }

    }

    override fun close() {
        blurTFLiteHelper.close()
    }
}
