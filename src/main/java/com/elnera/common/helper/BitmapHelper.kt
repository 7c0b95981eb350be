package com.elnera.common.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.annotation.DrawableRes
import androidx.camera.core.ImageProxy
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.net.URL

/**
 * Decoding, rotating and caching of bitmaps. Decoders return null for what they cannot read.
 */
object BitmapHelper {

    private const val QUALITY_IMAGE = 80

    fun getQualityImage(): Int = QUALITY_IMAGE

    fun decodeBitmapFile(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    fun decodeBitmapFromUrl(url: String): Bitmap? =
        runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()

    /** Decodes [path] turned upright by its EXIF orientation. */
    fun decodeBitmapWithOrientation(path: String): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val degrees = runCatching {
            when (ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }.getOrDefault(0)
        return rotateBitmap(bitmap, degrees)
    }

    /** Decodes [file] at the largest power-of-two reduction that still covers the size asked. */
    fun decodeSampledBitmap(file: File, reqWidth: Int, reqHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= reqWidth &&
            bounds.outHeight / (sampleSize * 2) >= reqHeight
        ) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return BitmapFactory.decodeFile(file.absolutePath, options)
    }

    /** Returns [bitmap] itself for a zero turn, else a rotated copy. */
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Decodes a JPEG capture from the camera. */
    fun imageProxyToBitmap(image: ImageProxy): Bitmap {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun loadBitmapFromResource(context: Context, @DrawableRes resId: Int): Bitmap? =
        BitmapFactory.decodeResource(context.resources, resId)

    /** Writes [bitmap] as a JPEG named [imageName] in the cache folder and returns that file. */
    fun saveBitmapToCache(context: Context, bitmap: Bitmap, imageName: String): File {
        val file = File(context.cacheDir, imageName)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY_IMAGE, it) }
        return file
    }

    fun loadBitmapFromCache(context: Context, imageName: String): Bitmap? {
        val file = File(context.cacheDir, imageName)
        return if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
    }
}
