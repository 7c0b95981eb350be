/*
 * CameraX save callback for a photo written to file. On success it resolves the saved Uri to a
 * path and posts the path with caption to activity.resultLiveData. Capture errors are only logged.
 */
package com.elnera.uk.ui.photo

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.elnera.uk.helper.ContentUriUtils
import java.io.File
import timber.log.Timber

class TakePhotoCallback(private val file: File, private val activity: PhotoCameraActivity, private val caption: String) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        var savedUri = output.savedUri

        if (savedUri == null) {
            // CameraX may report no Uri when it saved to a file, so the target file's Uri is used
            // instead.
            savedUri = Uri.fromFile(file)
        }

        val path = ContentUriUtils.getFilePathFromUri(activity, savedUri)
        // A Uri that cannot be resolved posts an empty path.
        activity.resultLiveData.value = Pair(path ?: "", caption)
    }

    override fun onError(exc: ImageCaptureException) {
        Timber.e("Photo capture failed: ${exc.message}")
    }
}
