/*
 * Turns a tap on the view finder into a CameraX autofocus request at the tap position, using the
 * view's current size to normalize the coordinates.
 */
package com.elnera.soskomlap.presentation.photo

import android.view.MotionEvent
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import timber.log.Timber

// Tap to focus: the touch-up position becomes the autofocus point.
class TouchFocusListener(
    private val activity: SoskomlapPhotoPreviewActivity,
    private val camera: Camera,
) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean =
        when (motionEvent.action) {
            // Claiming the down event is what makes the view deliver the matching ACTION_UP.
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP -> {
                // Coordinates are divided by the view size, so a tap at (540, 960) on a 1080 by
                // 1920 view becomes the centre point (0.5, 0.5).
                val factory: MeteringPointFactory = SurfaceOrientedMeteringPointFactory(
                    activity.binding.viewFinder.width.toFloat(),
                    activity.binding.viewFinder.height.toFloat()
                )

                val autoFocusPoint = factory.createPoint(motionEvent.x, motionEvent.y)

                try {
                    camera.cameraControl.startFocusAndMetering(
                        FocusMeteringAction.Builder(
                            autoFocusPoint,
                            FocusMeteringAction.FLAG_AF
                        ).apply {
                            // Keeps the focus lock until the next focus request instead of
                            // releasing it after the default timeout.
                            disableAutoCancel()
                        }.build()
                    )
                } catch (e: CameraInfoUnavailableException) {
                    Timber.e("Cannot access camera")
                }
                true
            }
            else -> false
        }
}
