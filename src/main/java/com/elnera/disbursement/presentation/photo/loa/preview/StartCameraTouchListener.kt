/*
 * Turns a tap on the camera preview into an autofocus request. The release point is mapped into
 * metering coordinates from the preview's size and handed to the camera control.
 */
package com.elnera.disbursement.presentation.photo.loa.preview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import timber.log.Timber

@SuppressLint("ClickableViewAccessibility")
class StartCameraTouchListener(private val activity: DisbursementPhotoPreviewActivity,
                               private val camera: Camera): View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        when (motionEvent?.action) {
            // ACTION_DOWN has to be consumed so that the view keeps delivering the gesture.
            // Returning false here would mean ACTION_UP never arrives.
            MotionEvent.ACTION_DOWN -> { }

            MotionEvent.ACTION_UP -> {
                // The factory scales touch coordinates by the preview's size, so a tap at 540,960
                // on a 1080x1920 preview meters the centre.
                val factory: MeteringPointFactory = SurfaceOrientedMeteringPointFactory(
                        activity.binding.previewView.width.toFloat(), activity.binding.previewView.height.toFloat())
                val autoFocusPoint = factory.createPoint(motionEvent.x, motionEvent.y)
                try {
                    camera.cameraControl.startFocusAndMetering(
                            FocusMeteringAction.Builder(autoFocusPoint,
                                    FocusMeteringAction.FLAG_AF).apply {
                                //focus only when the user tap the preview
                                disableAutoCancel()
                            }.build()
                    )
                } catch (e: CameraInfoUnavailableException) {
                    Timber.d("Cannot access camera")
                }
            }

            else -> return false
        }
        // Only DOWN and UP reach this line. Other actions, and a null event, return false above.
        return true
    }
}
