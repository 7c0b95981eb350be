/*
 * Feeds device orientation from the sensor into the activity's imageCapture target rotation.
 */
package com.elnera.disbursement.presentation.photo.loa.preview

import android.view.OrientationEventListener
import android.view.Surface

class StartCameraOrientationListener(private val activity: DisbursementPhotoPreviewActivity):  OrientationEventListener(activity) {

    override fun onOrientationChanged(orientation: Int) {
        // Monitors orientation values to determine the target rotation value
        val rotation = when (orientation) {
            in 45..134 -> Surface.ROTATION_270
            in 135..224 -> Surface.ROTATION_180
            in 225..314 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }

        activity.imageCapture.targetRotation = rotation
    }
}
