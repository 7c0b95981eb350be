package com.elnera.common

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.TextView
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import com.elnera.common.ui.camera.CameraActivity
import com.elnera.common.ui.camera.CameraResultActivity
import com.elnera.disbursement.root
import com.elnera.homevisit.databinding.ActivityHomeVisitCheckInBinding
import com.elnera.homevisit.databinding.BottomSheetHomeVisitStartBinding
import com.elnera.start.OfficerRule
import com.elnera.start.ShadowCamera
import com.elnera.start.ShadowCamera.Shutter
import com.elnera.start.ShadowFusedLocation
import com.elnera.start.openTaskSheet
import com.elnera.ui.databinding.FundsCardPhotoUploadBinding
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The camera of a job's photo step, the home visit's check-in (with the location
 * watermark): its capture, rotation, watermark, save and blur check, with the frames that the
 * device's back camera ([ShadowCamera]) takes of a scene in and out of focus.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFusedLocation::class, ShadowCamera.BackCamera::class, ShadowCamera.Shutter::class])
class CameraJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun aBlurredCheckInPhotoIsRefusedAndASharpOneIsHandedBackToTheVisit() {
        ShadowFusedLocation.standAt(-6.5931, 106.7952)
        // CameraX's default implementation, as the camera2 library's manifest names it.
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        val start = BottomSheetHomeVisitStartBinding.bind(officer.openTaskSheet(home, 1005).requireView())
        officer.until { !start.labelText2.text.isNullOrEmpty() }
        start.startButton.performClick()
        val checkIn = officer.open(officer.next(home)) as FragmentActivity
        val c = ActivityHomeVisitCheckInBinding.bind(checkIn.root())
        FundsCardPhotoUploadBinding.bind(c.photoUploadCard.getChildAt(0)).contentLayout.performClick()
        val cameraAsked = officer.next(checkIn)
        val camera = officer.open(cameraAsked) as CameraActivity

        /** The shutter pressed on [frame] (once CameraX is up and the place known); the result screen it opens. */
        fun shoot(frame: Bitmap): Pair<Intent, CameraResultActivity> {
            Shutter.frame = frame
            officer.until { ProcessCameraProvider.getInstance(camera).isDone && camera.binding.imageSix.isEnabled }
            officer.settle()
            camera.binding.imageSix.performClick()
            val asked = officer.next(camera)
            return asked to officer.open(asked) as CameraResultActivity
        }
        // Out of focus: refused with the screen's message, Simpan off; the officer takes it again.
        val (_, blurred) = shoot(scene(sharp = false))
        val warning = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_message_title)
        assertEquals(blurred.getString(R.string.blur_warning_message), warning?.text?.toString())
        assertFalse(blurred.binding.buttonFour.isEnabled)
        blurred.binding.buttonOne.performClick()

        // In focus: saved, and handed back to the check-in, which uploads it.
        val (asked, sharp) = shoot(scene(sharp = true))
        assertTrue(sharp.binding.buttonFour.isEnabled)
        sharp.binding.buttonFour.performClick()
        officer.until { sharp.isFinishing }
        shadowOf(camera).receiveResult(asked, shadowOf(sharp).resultCode, shadowOf(sharp).resultIntent)
        shadowOf(checkIn).receiveResult(cameraAsked, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val doc = FirebaseFirestore.getInstance().collection("tasks").document("1005")
        val url = officer.await { ((doc.get().result.data?.get("payload") as? Map<*, *>)?.get("checkIn") as? Map<*, *>)?.get("url") as String? }
        // The photo uploaded, turned upright (the sensor's frame is landscape) as the officer held the phone.
        val photo = officer.server.state.files.getValue(url.substringAfterLast('/')).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(480, 640), listOf(photo.width, photo.height))
    }

    /** A scene of squares 40 px wide, as the sensor gives it (landscape); out of focus, smoothed into each other. */
    private fun scene(sharp: Boolean): Bitmap {
        val squares = Bitmap.createBitmap(IntArray(640 * 480) { if ((it % 640 / 40 + it / 640 / 40) % 2 == 0) -0x1000000 else -0x777778 }, 640, 480, Bitmap.Config.ARGB_8888)
        return if (sharp) squares else Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(squares, 32, 24, true), 640, 480, true)
    }
}
