/*
 * Writes a bitmap into the file as JPEG at quality 90, closing the stream afterwards and returning
 * whether compression succeeded.
 */
package com.elnera.ukval.domain.usecase

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

private suspend fun handleFileWithBitmap(file: File, bitmap: Bitmap): Boolean {
    return FileOutputStream(file).use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
    }
}
