package com.elnera.common.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileManager(private val context: Context) {

    /**
     * Appends a suffix to a filename, before its extension if it has one.
     *
     * Example:
     * "output_images/blurry_stars.jpg" with "2" becomes
     * "output_images/blurry_stars-2.jpg"
     *
     * @param originalFilename The original filename.
     * @param suffix The suffix to append.
     * @return The new filename with the suffix.
     */
    fun appendSuffixToFilename(originalFilename: String, suffix: String): String {
        // Only the last dot splits the name, so "a.tar.gz" with "2" becomes "a.tar-2.gz".
        val lastDotIndex = originalFilename.lastIndexOf('.')
        return if (lastDotIndex != -1) {
            val name = originalFilename.substring(0, lastDotIndex)
            val extension = originalFilename.substring(lastDotIndex)
            "$name-${suffix}$extension"
        } else {
            "$originalFilename-$suffix"
        }
    }

    /**
     * Saves image bytes to the app's internal storage.
     *
     * @param image The image byte array.
     * @param filePath The file name to save the image under in the app's internal storage.
     * @return The path of the saved image inside the app's files directory.
     */
    suspend fun saveImage(image: ByteArray, filePath: String): String {
        // Writing a file blocks, so it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // MODE_PRIVATE replaces any existing file; the name must have no path separator or
            // openFileOutput throws.
            context.openFileOutput(filePath, Context.MODE_PRIVATE).use {
                it.write(image)
            }
            "${context.filesDir}/$filePath"
        }
    }
}
