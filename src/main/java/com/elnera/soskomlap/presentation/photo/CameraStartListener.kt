/*
 * Registered after each camera bind, it waits for the first layout pass with a nonzero measured
 * size, unregisters itself, then gives the activity's view finder a TouchFocusListener bound to
 * that camera.
 */
package com.elnera.soskomlap.presentation.photo

import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.core.Camera

// Attaches tap-to-focus once the view finder has been measured.
class CameraStartListener(
    private val view: View,
    private val activity: SoskomlapPhotoPreviewActivity,
    private val camera: Camera,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            activity.binding.viewFinder.setOnTouchListener(TouchFocusListener(activity, camera))
        }
    }
}
