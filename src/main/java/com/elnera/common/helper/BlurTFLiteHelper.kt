package com.elnera.common.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

/**
 * Blur classifier of the photo checks. The trained TFLite blur model is not part of the sources,
 * so [classify] measures sharpness directly: the variance of the Laplacian of the photo's
 * grey levels, on a copy at most [MAX_SIDE] pixels wide. Below [SHARP_VARIANCE] the label is
 * "blur". The score is the label's confidence, from 0.5 at the threshold towards 1.
 * Only the frame above its bottom band is measured, a quarter of its width high: there the
 * location watermark (PhotoWatermarkDrawer) writes its text, whose sharp edges say nothing of
 * the photo's.
 */
class BlurTFLiteHelper(private val context: Context) {

    fun classify(bitmap: Bitmap): Pair<String, Float>? {
        if (bitmap.width < 3 || bitmap.height < 3) return null
        val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height))
        val small = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(3),
            (bitmap.height * scale).toInt().coerceAtLeast(3), true
        )
        val w = small.width
        val h = small.height
        val pixels = IntArray(w * h).also { small.getPixels(it, 0, w, 0, 0, w, h) }
        if (small !== bitmap) small.recycle()
        val grey = DoubleArray(pixels.size) {
            val p = pixels[it]
            0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p)
        }
        var sum = 0.0
        var sumSq = 0.0
        var count = 0
        val rows = (h - w / 4).coerceAtLeast(3)
        for (y in 1 until rows - 1) {
            for (x in 1 until w - 1) {
                val i = y * w + x
                val lap = grey[i - w] + grey[i + w] + grey[i - 1] + grey[i + 1] - 4 * grey[i]
                sum += lap
                sumSq += lap * lap
                count++
            }
        }
        val mean = sum / count
        val variance = (sumSq / count - mean * mean).toFloat()
        val isBlur = variance < SHARP_VARIANCE
        val distance = if (isBlur) (SHARP_VARIANCE - variance) / SHARP_VARIANCE
        else (variance - SHARP_VARIANCE) / variance
        return (if (isBlur) "blur" else "sharp") to (0.5f + distance / 2f)
    }

    /** Nothing is held between calls. */
    fun close() = Unit

    private companion object {
        const val MAX_SIDE = 512
        const val SHARP_VARIANCE = 100f
    }
}
