package com.elnera.common.imagequalitycheck.blackoutDetection

import android.graphics.Color
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.utils.CommonRemoteConfig

/**
 * Samples every `sampleStep`-th pixel in both directions; a pixel is black when each colour
 * channel is at most `blackPixelTolerance`. The photo is a blackout when the black share reaches
 * `blackoutThresholdPercentage`. With detection off, every photo passes.
 */
class BlackoutDetectionEngineImpl(
    private val commonRemoteConfig: CommonRemoteConfig,
    private val bitmapHelperWrapper: BitmapHelperWrapper,
) : BlackoutDetectionEngine {

    override fun isBlackout(imagePath: String): BlackoutResult {
        val config = commonRemoteConfig.getBlackoutDetectionConfig()
        if (!config.isEnable) return BlackoutResult.Success(isBlackout = false, blackRatio = 0f)
        val bitmap = bitmapHelperWrapper.decodeBitmapFile(imagePath)
            ?: return BlackoutResult.Failure("Gambar tidak dapat dibaca: $imagePath")
        return try {
            val step = config.sampleStep.coerceAtLeast(1)
            val tolerance = config.blackPixelTolerance
            var sampled = 0
            var black = 0
            for (y in 0 until bitmap.height step step) {
                for (x in 0 until bitmap.width step step) {
                    val pixel = bitmap.getPixel(x, y)
                    sampled++
                    if (Color.red(pixel) <= tolerance && Color.green(pixel) <= tolerance &&
                        Color.blue(pixel) <= tolerance
                    ) black++
                }
            }
            val ratio = if (sampled == 0) 0f else black.toFloat() / sampled
            BlackoutResult.Success(ratio >= config.blackoutThresholdPercentage, ratio)
        } catch (e: Exception) {
            BlackoutResult.Failure(e.message)
        } finally {
            bitmap.recycle()
        }
    }
}
