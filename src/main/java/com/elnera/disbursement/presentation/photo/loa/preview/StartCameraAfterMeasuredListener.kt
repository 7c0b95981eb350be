/*
 * Waits until the view has a nonzero measured size, then detaches itself and installs tap-to-focus
 * on the activity's preview.
 */
package com.elnera.disbursement.presentation.photo.loa.preview

import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.core.Camera

class StartCameraAfterMeasuredListener(private val view: View,
                                       private val activity: DisbursementPhotoPreviewActivity,
                                       private val camera: Camera
): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Installing only after measurement means the touch listener's metering point factory
            // reads the preview's real width and height, not zero.
            activity.binding.previewView.setOnTouchListener(StartCameraTouchListener(activity, camera))
        }
    }
}
