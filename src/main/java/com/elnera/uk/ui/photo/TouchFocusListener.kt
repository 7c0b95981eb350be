/*
 * Turns a tap on the camera preview into an autofocus request. ACTION_DOWN is consumed so that the
 * view also receives the matching ACTION_UP. On ACTION_UP, the tap position becomes a metering
 * point and camera starts focus-only metering there.
 */
package com.elnera.uk.ui.photo

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import timber.log.Timber

class TouchFocusListener(
    private val activity: PhotoCameraActivity,
    private val camera: Camera
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // do nothing to consume the motionevent
                return true
            }
            MotionEvent.ACTION_UP -> {
                val factory = SurfaceOrientedMeteringPointFactory(
                    activity.binding.cameraPreview.width.toFloat(),
                    activity.binding.cameraPreview.height.toFloat()
                )
                // Coordinates are normalized against the preview's current size; a tap at (540,
                // 960) on a 1080x1920 preview maps to the centre of the surface.
                val autoFocusPoint = factory.createPoint(motionEvent.x, motionEvent.y)
                try {
                    camera.cameraControl.startFocusAndMetering(
                        FocusMeteringAction.Builder(
                            autoFocusPoint,
                            FocusMeteringAction.FLAG_AF
                        ).apply {
                            // This keeps the focus lock in place instead of letting CameraX cancel
                            // it after its default timeout.
                            disableAutoCancel()
                        }.build()
                    )
                } catch (e: CameraInfoUnavailableException) {
                    Timber.d("cannot access camera")
                }
                return true
            }
        }
        // Other actions, such as ACTION_MOVE, are left unconsumed.
        return false
    }
}
