package com.elnera.soskomlap

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursement.checkered
import com.elnera.soskomlap.data.firestore.datasource.KomLapFirestoreDataSource
import com.elnera.soskomlap.presentation.bottomsheetimage.BottomSheetSoskomlapImage
import com.elnera.soskomlap.presentation.bottomsheettask.BottomSheetKomLapTask
import com.elnera.soskomlap.presentation.geotagging.SoskomlapGeotaggingActivity
import com.elnera.soskomlap.presentation.main.SoskomlapMainActivity
import com.elnera.soskomlap.presentation.mitra.SoskomlapMitraActivity
import com.elnera.soskomlap.presentation.photo.SoskomlapPhotoPreviewActivity
import com.elnera.soskomlap.presentation.photo.SoskomlapPhotoReviewActivity
import com.elnera.start.OfficerRule
import com.elnera.start.ShadowCamera
import com.elnera.start.row
import com.elnera.start.ShadowFusedLocation
import com.elnera.start.ShadowMap
import com.elnera.start.openTaskSheet
import com.elnera.superapp.release.R as AppR
import com.elnera.superapp.ui.sendtask.sendFinishedTasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.Source
import java.io.File
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Officer AG1001 opens today's Komite Lapang task from the task list,
 * starts it, completes the PIC and adds a participant, sets the participant count, geotags the
 * place, takes and reviews the photo, saves the report and sends it; once the back end accepts it,
 * its photo is uploaded. A photo taken again is thrown away.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFusedLocation::class, ShadowMap::class, ShadowCamera.BackCamera::class, ShadowCamera.Shutter::class])
class SoskomlapJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Before
    fun setUp() {
        ShadowFusedLocation.standAt(-6.5921, 106.7923)
    }

    @Test
    fun reportWithParticipantsLocationAndPhotoIsSent() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        val sheet = officer.openTaskSheet(home, 1017) as BottomSheetKomLapTask
        officer.until { sheet.binding.tvAreaName.text.isNotEmpty() }
        assertEquals("Desa Cibeureum", sheet.binding.tvAreaName.text.toString())
        // The sheet gives the task's own start (and a half-hour slot), as the send screen will.
        val (start, end) = listOf("startDateTime", "endDateTime").map { officer.server.state.task("1017")!!.get(it).asString.substring(11, 16) }
        val slot = " $start-${LocalTime.parse(start).plusMinutes(30)}"
        officer.until { sheet.binding.tvSchedule.text.endsWith(slot) }
        assertTrue(sheet.binding.tvSchedule.text.toString(), sheet.binding.tvSchedule.text.endsWith(slot))
        sheet.binding.btnStartTask.performClick()
        val main = officer.open(officer.next(home)) as SoskomlapMainActivity
        officer.until { (main.binding.firstList.adapter?.itemCount ?: 0) > 0 }

        // The PIC from the task is a participant already; the officer completes her data.
        mitra(main, row(main.binding.firstList, 0).findViewById(R.id.button), "3201010101010001", null, null)
        // A new participant; a 15-digit ID card number keeps saving off.
        main.binding.firstButton.performClick()
        mitra(main, null, "3201010101010002", "Bapak Udin", "081234500002")

        main.binding.selectField.findViewById<View>(com.elnera.common.R.id.m0).performClick()
        val amounts = officer.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        amounts.findViewById<RecyclerView>(com.elnera.common.R.id.K1).smoothScrollToPosition(12)
        repeat(3) { officer.settle() }
        amounts.findViewById<View>(com.elnera.common.R.id.K).performClick()
        officer.settle()

        main.binding.firstCardField.performClick()
        val place = officer.open(officer.next(main)) as SoskomlapGeotaggingActivity
        place.binding.button.performClick()
        officer.until { place.isFinishing }

        main.binding.secondCardField.performClick()
        officer.settle()
        val photoSheet = officer.await { main.supportFragmentManager.fragments.filterIsInstance<BottomSheetSoskomlapImage>().singleOrNull()?.takeIf { it.view != null } }
        photoSheet.binding.firstLayout.performClick()
        officer.settle()
        val asked = officer.await { shadowOf(main).nextStartedActivityForResult }
        assertEquals(SoskomlapPhotoPreviewActivity::class.java.name, asked.intent.component!!.className)
        // The camera screen: each press of its shutter saves the photo and opens its review.
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
        ShadowCamera.Shutter.frame = checkered()
        val camera = officer.open(asked.intent) as SoskomlapPhotoPreviewActivity
        fun shoot(): Pair<Intent, SoskomlapPhotoReviewActivity> {
            officer.until { ProcessCameraProvider.getInstance(camera).isDone }
            officer.settle()
            camera.binding.takePhotoButton.performClick()
            officer.settle()
            val reviewAsked = shadowOf(camera).nextStartedActivityForResult.intent
            return reviewAsked to officer.open(reviewAsked) as SoskomlapPhotoReviewActivity
        }
        // Taken again: the first photo is thrown away, and the shutter takes the next.
        val first = shoot().second
        val firstFile = File(first.intent.getStringExtra("imgPath")!!)
        assertTrue(firstFile.exists())
        first.binding.btnCDismiss.performClick()
        officer.until { first.isFinishing }
        assertFalse(firstFile.exists())
        val (reviewAsked, review) = shoot()
        val file = File(review.intent.getStringExtra("imgPath")!!)
        review.binding.btnCApprove.performClick()
        officer.until { review.isFinishing }
        shadowOf(camera).receiveResult(reviewAsked, shadowOf(review).resultCode, shadowOf(review).resultIntent)
        shadowOf(main).receiveResult(asked.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        officer.settle()

        main.binding.secondButton.performClick()
        officer.until { main.isFinishing && task().status == TaskStatus.FINISHED }
        val saved = task()
        val payload = saved.payload!!
        assertEquals(listOf("Ibu Sari", "Bapak Udin"), payload.participants!!.map { it.name })
        assertEquals(listOf("3201010101010001", "3201010101010002"), payload.participants!!.map { it.idCard })
        assertEquals(main.binding.selectField.valueText, payload.numberParticipantKomite.toString())
        assertTrue(payload.numberParticipantKomite!! > 0)
        assertEquals(listOf(true, true), payload.participants!!.map { it.isSelfService })
        assertEquals(-6.5921, payload.actualLocation!!.latitude, 1e-6)
        assertEquals(file.absolutePath, payload.photoPath)
        assertEquals(TaskStatus.FINISHED, saved.status)

        // Sent from the home's send screen; the back end accepts it, and the home then uploads its
        // photo (UploadKomLapMultipartWorker), whose address the task keeps.
        home.findViewById<BottomNavigationView>(AppR.id.nav_view).selectedItemId = AppR.id.navigation_home
        officer.settle()
        val send = officer.sendFinishedTasks(home)
        val sent = (0 until send.binding.rvTask.adapter!!.itemCount).map { officer.texts(row(send.binding.rvTask, it)) }
        assertTrue(sent.toString(), sent.any { "Desa Cibeureum" in it && "$start - $end" in it })
        officer.until { task().status == TaskStatus.COMPLETED }
        assertEquals(TaskStatus.COMPLETED, task().status)
        officer.until { !task().payload!!.photoPath!!.startsWith("/") }
        val url = task().payload!!.photoPath!!
        assertTrue(url, url.startsWith(officer.server.baseUrl + "files/") && url.contains("_FotoKomiteLapang_"))
        // The photo reached the file store, compressed to a JPEG on the way.
        val stored = officer.server.state.files[url.substringAfterLast('/')]!!
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), stored.take(2))

        // The back end's other Komite Lapang of today (task 1016, a SOSKOMLAP) is in the list too, ready to start.
        val other = officer.openTaskSheet(home, 1016) as BottomSheetKomLapTask
        officer.until { other.binding.tvAreaName.text.isNotEmpty() }
        assertEquals("Desa Sukamaju", other.binding.tvAreaName.text.toString())
        other.binding.btnStartTask.performClick()
        assertEquals(SoskomlapMainActivity::class.java.name, officer.next(home).component!!.className)
    }

    /** Fills the participant screen the main screen opened (from [row] when given) and saves it. */
    private fun mitra(main: Activity, row: View?, idCard: String, name: String?, phone: String?) {
        row?.performClick()
        val m = officer.open(officer.next(main)) as SoskomlapMitraActivity
        name?.let { m.binding.borrowerAddressTextName.textField.setText(it) }
        phone?.let { m.binding.borrowerPhoneTextName.textField.setText(it) }
        m.binding.genderFemaleRadioButton.isChecked = true
        m.binding.borrowerNameField.textField.setText(idCard.dropLast(1))
        officer.settle()
        assertFalse(m.binding.actionButton1.isEnabled)
        m.binding.borrowerNameField.textField.setText(idCard)
        officer.settle()
        officer.until { m.binding.actionButton1.isEnabled }
        m.binding.actionButton1.performClick()
        officer.until { m.isFinishing }
        officer.settle()
    }

    private fun task() = officer.awaitOnMain { GlobalContext.get().get<KomLapFirestoreDataSource>().fetchTask("1017", Source.CACHE)!! }
}
