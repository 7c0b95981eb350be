package com.elnera.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.roundToInt

/**
 * Shrinks encoded images toward configManager.getBlurScoreThreshold(), which both methods compare
 * against a byte count.
 */
class ImageCompressor(
    private val configManager: CommonRemoteConfig,
    private val context: Context
) {

    /**
     * Compresses an image by reducing the quality.
     *
     * @param bitmap The bitmap to compress.
     * @return The compressed image byte array.
     */
    suspend fun compressBitmap(bitmap: Bitmap): ByteArray {
        return withContext(Dispatchers.Default) {
            try {
                val stream = ByteArrayOutputStream()
                var quality = 100 // Quality drops by 10% per pass until the output fits the threshold or quality reaches 5.
                // Quality runs 100, 90, 81, 73, 66; the exit check reads the reduced value, and
                // cancellation ends the loop with the last output.
                do {
                    // Without the reset, each pass would append to the previous attempt.
                    stream.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                    quality -= (quality * 0.10).roundToInt()
                } while (isActive && stream.size() > configManager.getBlurScoreThreshold() && quality > 5)
                stream.toByteArray()
            } catch (exception: Exception) {
                Timber.d(exception)
                // Rethrown after logging so callers still see the failure, including cancellation.
                throw exception
            }
        }
    }

    /**
     * Compresses the image file at the given path, keeping its format where possible.
     * Returns null when the file is already below the threshold or cannot be opened.
     */
    suspend fun compressImageFromPath(imgPath: String): ByteArray? {
        return withContext(Dispatchers.IO) {
            val imageFile = File(imgPath)
            // A missing file has length 0, so it also returns null here.
            if (imageFile.length() < configManager.getBlurScoreThreshold()) {
                null
            } else {
                val contentFile = Uri.fromFile(imageFile)

                val imgFormat = context.contentResolver.getType(contentFile)

                // Open an InputStream and read the file's contents into a byte array
                context.contentResolver.openInputStream(contentFile)
                    ?.use { it.readBytes() }
                    ?.let { imageByteArray ->

                        ensureActive()

                        val bitmap =
                            BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
                                ?: return@let null

                        // A null or unrecognised MIME type falls back to JPEG.
                        val compressionFormat = when (imgFormat) {
                            "image/png" -> Bitmap.CompressFormat.PNG
                            "image/webp" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // WEBP_LOSSLESS exists only from API 30.
                                Bitmap.CompressFormat.WEBP_LOSSLESS
                            } else {
                                Bitmap.CompressFormat.WEBP
                            }
                            else -> Bitmap.CompressFormat.JPEG
                        }

                        // Starts at 90, so even the first pass lowers quality.
                        var quality = 90 // Quality drops by 10% per pass until the output fits the threshold or quality reaches 5.

                        // PNG is lossless and ignores quality, so it gets a single pass.
                        var imageChunk: ByteArray
                        do {
                            val stream = ByteArrayOutputStream()
                            imageChunk = stream.use { output ->
                                bitmap.compress(compressionFormat, quality, output)
                                output.toByteArray()
                            }
                            quality -= (quality * 0.10).roundToInt()
                        } while (isActive &&
                            imageChunk.size > configManager.getBlurScoreThreshold() &&
                            quality > 5 &&
                            compressionFormat != Bitmap.CompressFormat.PNG
                        )
                        // Can still exceed the threshold when quality bottoms out or the format is
                        // PNG.
                        imageChunk
                    }
            }
        }
    }
}
