/*
 * Waits until the watched view has a nonzero measured size, then unregisters itself and attaches a
 * TouchFocusListener for camera to the activity's cameraPreview, so tap-to-focus starts only after
 * layout.
 */
package com.elnera.uk.ui.photo

import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.core.Camera

class CameraPreviewLayoutListener(
    private val view: View,
    private val activity: PhotoCameraActivity,
    private val camera: Camera
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {

            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            activity.binding.cameraPreview.setOnTouchListener(TouchFocusListener(activity, camera))
        }
    }
}
