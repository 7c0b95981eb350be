/*
 * Prepares image files in a cache directory. compressToJpeg reads a source image's EXIF
 * orientation, decodes it, turns it upright, crops it to a frame bitmap's size and writes it as
 * JPEG. getOrCreateJpegFile names that target file under a cache subfolder, and clearCacheFolder
 * empties the subfolder again. The remaining methods are thin wrappers over java.io.File for paths
 * and existence checks.
 */
package com.elnera.common.helper

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

@Instrumented
class FileHelper {

    /**
     * postRotate turns the pixels about the origin, and createBitmap shifts the result back into
     * view. So a 100x50 bitmap turned 90 degrees comes back 50x100; the final true asks for
     * filtering while resampling.
     */
    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun compressToJpeg(
        inputPngFile: File,
        compressedFile: File,
        quality: Int,
        frameBitmap: Bitmap
    ) {
        try {
            // Read EXIF orientation
            val exif = ExifInterface(inputPngFile.path)
            // A file without the tag reads as ORIENTATION_NORMAL, which leaves the decoded bitmap
            // unrotated below.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            // Load the bitmap
            var bitmap = BitmapFactoryInstrumentation.decodeFile(inputPngFile.path)

            // Rotate the bitmap if needed
            bitmap = when (orientation) {
                // Only the three pure rotations are handled; mirrored orientations fall through to
                // else and keep the decoded pixels as they are.
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
                else -> bitmap
            }

            // Scales and centre-crops the upright bitmap to exactly the frame bitmap's width and
            // height; only the frame's dimensions are used, not its pixels.
            val thumbnailBitmap = ThumbnailUtils.extractThumbnail(bitmap, frameBitmap.width, frameBitmap.height)

            // Compress to JPEG
            val outputStream = FileOutputStream(compressedFile)
            // use closes the stream even if compress throws; quality goes straight to compress,
            // which takes 0 to 100.
            outputStream.use {
                thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                outputStream.flush()
            }
        } catch (e: IOException) {
            // Only IOException is caught, for example from ExifInterface or from opening the
            // output file; it is printed and the method returns normally.
            e.printStackTrace()
        }
    }

    fun clearCacheFolder(cacheDir: File, folderName: String) {
        val folder = File(cacheDir, folderName)

        // A missing path, or one that names a plain file, leaves nothing to clear.
        if (!folder.exists() || !folder.isDirectory) {
            return
        }

        try {
            // Only direct children are deleted and the folder itself is kept; a subfolder that
            // still holds files is not removed by File.delete and is just logged. If listFiles
            // returns null, nothing happens.
            folder.listFiles()?.forEach { file ->
                val deleted = file.delete()
                if (!deleted) {
                    Timber.e("Failed to delete file: ${file.absolutePath}")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while deleting cache folder: ${folder.absolutePath}")
        }
    }

    fun resolveAbsolutePath(pathname: String): String = File(pathname).absolutePath

    fun getOrCreateJpegFile(
        cacheDir: File,
        folderName: String,
        filename: String
    ): File {
        val folder = File(cacheDir, folderName)
        // Only the folder is created, not the file, and .jpg is appended, so filename photo gives
        // folderName/photo.jpg.
        if (!folder.exists()) folder.mkdirs()
        return File(folder, "$filename.jpg")
    }

    fun toFile(pathName: String): File {
        return File(pathName)
    }

    fun getFileName(file: File): String {
        return file.name
    }

    fun fileExists(path: String): Boolean {
        return toFile(path).exists()
    }
}
