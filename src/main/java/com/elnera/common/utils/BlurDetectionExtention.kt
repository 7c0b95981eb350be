/*
 * Adds an isSharp check to BlurDetectionEngine that decodes an image file, runs detectBlur and
 * returns true only when the result is not blurred.
 */
package com.elnera.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elnera.common.data.local.model.BlurDetectionData
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import timber.log.Timber

fun BlurDetectionEngine.isSharp(
    path: String,
    onDetected: ((bitmap: Bitmap, blurnessModel: BlurDetectionData) -> Unit)? = null,
    onFailure: ((e: Exception) -> Unit)? = null
): Boolean {
    try {
        // The !! turns a null decode from a missing or unreadable file into an exception, which
        // the catch routes to onFailure and a false result.
        val bitmap = BitmapFactory.decodeFile(path)!!
        val data = detectBlur(bitmap)
        onDetected?.invoke(bitmap, data)
        return !data.isBlur
    } catch (e: Exception) {
        onFailure?.invoke(e)
        Timber.d(e)
        e.printStackTrace()
    }
    return false
}
