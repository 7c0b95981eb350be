package com.elnera.surprisevisit

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.elnera.start.OfficerRule
import com.elnera.start.ShadowFusedLocation
import com.elnera.start.openTaskSheet
import com.elnera.surprisevisit.databinding.DialogSheetDetailSvBinding
import com.elnera.surprisevisit.databinding.ItemFormVisitBinding
import com.elnera.surprisevisit.presentation.form.FormVisitActivity
import com.elnera.surprisevisit.presentation.main.SurpriseVisitMainActivity
import com.elnera.surprisevisit.presentation.mainform.SurpriseVisitMainFormActivity
import com.elnera.surprisevisit.presentation.map.SurpriseVisitMapActivity
import com.elnera.superapp.ui.sendtask.sendFinishedTasks
import com.elnera.superapp.release.R as AppR
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Job 13 (../shared/JOBS.md): officer AG1001 starts today's surprise visit from the task list,
 * adds a service visit to Majelis Melati, checks in on the map, answers the questions with a photo,
 * takes the visit photo, finishes the task and sends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class])
class SurpriseVisitJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun visitAnsweredWithPhotosIsSent() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        // The sheet's start hands on the task's detail: the agent whose groups the form offers.
        val sheet = DialogSheetDetailSvBinding.bind(officer.openTaskSheet(home, 1012).requireView())
        officer.until { sheet.label2Text.text.isNotEmpty() }
        assertEquals("Cabang Bogor", sheet.label2Text.text.toString())
        sheet.btnStartTask.performClick()
        val main = officer.open(officer.next(home)) as SurpriseVisitMainActivity

        main.binding.title.performClick()
        val form = officer.open(officer.next(main)) as SurpriseVisitMainFormActivity
        form.binding.spinnerTaskType.setSelection(2) // Pelayanan
        officer.until { form.binding.spinnerGroup.count >= 2 } // the agent's groups are read
        form.binding.spinnerGroup.setSelection(1) // Majelis Melati
        officer.settle()

        form.binding.txtGeotagging.performClick()
        val map = officer.open(officer.next(form)) as SurpriseVisitMapActivity
        ShadowFusedLocation.standAt(-6.5912, 106.7911)
        officer.until { map.binding.clCheckIn.hasOnClickListeners() } // the group's place is read
        map.binding.clCheckIn.performClick()
        officer.until { map.isFinishing }
        assertTrue(map.isFinishing)

        form.binding.containerForm.performClick()
        val questions = officer.open(officer.next(form)) as FormVisitActivity
        val rows = questions.findViewById<RecyclerView>(R.id.recycler_view)
        fun row(i: Int) = ItemFormVisitBinding.bind(rows.findViewHolderForAdapterPosition(i)!!.itemView)
        officer.until { rows.findViewHolderForAdapterPosition(3) != null } // the visit's questions are read
        // The photo of the activity asks for the kind of visit first.
        row(3).imagePickerLayout.root.performClick()
        officer.until { ShadowToast.getTextOfLatestToast() == "Pilih Jenis kunjungan dahulu" }
        assertEquals("Pilih Jenis kunjungan dahulu", ShadowToast.getTextOfLatestToast())
        row(0).spinnerLayout.spinner.setSelection(1)
        officer.settle() // the spinner tells its choice on its next layout, as on a device
        row(1).firstCard.performClick()
        row(2).secondCard.performClick()
        row(3).imagePickerLayout.root.performClick()
        takePhoto(questions, "kegiatan.jpg")
        assertFalse(questions.binding.button.isEnabled) // a "no" answer wants its note
        row(2).firstCard.performClick()
        officer.until { questions.binding.button.isEnabled }
        assertTrue(questions.binding.button.isEnabled)
        questions.binding.button.performClick()
        officer.until { questions.isFinishing }
        assertTrue(questions.isFinishing)

        form.binding.containerImage.performClick()
        takePhoto(form, "kunjungan.jpg")
        officer.until { form.binding.button.isEnabled }
        assertTrue(form.binding.button.isEnabled)
        form.binding.button.performClick()
        officer.until { form.isFinishing }
        assertTrue(form.isFinishing)

        officer.until { main.binding.button.isEnabled } // the visit is finished in the task's list
        // A second service visit to the same group is held back with the form's warning, and
        // dropped.
        main.binding.title.performClick()
        val again = officer.open(officer.next(main)) as SurpriseVisitMainFormActivity
        again.binding.spinnerTaskType.setSelection(2)
        officer.until { again.binding.spinnerGroup.count >= 2 && !again.binding.ivFormCheck.isShown } // groups read, kind stored
        again.binding.spinnerGroup.setSelection(1)
        officer.until { again.binding.txtWarningGroup.isShown }
        again.binding.button.performClick()
        officer.until { ShadowToast.getTextOfLatestToast() == "Mitra ini sudah dikunjungi" }
        assertEquals("Mitra ini sudah dikunjungi", ShadowToast.getTextOfLatestToast())
        again.binding.imgDelete.performClick()
        officer.until { again.isFinishing && main.binding.button.isEnabled }
        assertTrue(main.binding.button.isEnabled)
        main.binding.button.performClick()
        officer.settle()
        shadowOf(main).nextStartedActivity // the profile screen
        home.findViewById<BottomNavigationView>(AppR.id.nav_view).selectedItemId = AppR.id.navigation_home
        officer.settle()
        officer.sendFinishedTasks(home)
        val submit = "go-monitoring/api/v1/surprise-visit/submit"
        officer.until { officer.server.received(submit).isNotEmpty() }

        val sent = officer.server.received(submit).single().json().asJsonObject
        assertEquals(1012, sent.get("taskId").asInt)
        val visit = sent.getAsJsonObject("raw").getAsJsonArray("tasks").single().asJsonObject
        assertEquals("Majelis Melati", visit.get("target_name").asString)
        // The visit photo was uploaded first (compressed): its address holds the stored picture.
        val photo = visit.get("photo_url").asString.substringAfterLast("/files/")
        assertTrue(officer.server.state.files[photo]?.isNotEmpty() == true)
        assertEquals(true, visit.getAsJsonObject("tepat_waktu").get("answer").asBoolean)
    }

    /** The camera screen hands back the picture it saved. */
    private fun takePhoto(screen: Activity, name: String) {
        val file = File(screen.cacheDir, name).apply { writeBytes(JPEG) }
        officer.until { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("imgPath", file.absolutePath))
        officer.settle()
    }

    companion object {
        val JPEG: ByteArray by lazy {
            val bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
            java.io.ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        }
    }
}
