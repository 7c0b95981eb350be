package com.elnera.surprisevisit

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.elnera.start.OfficerRule
import com.elnera.start.ShadowFusedLocation
import com.elnera.start.openTaskSheet
import com.elnera.start.whileDatabaseBusy
import com.elnera.surprisevisit.databinding.DialogSheetDetailSvBinding
import com.elnera.surprisevisit.databinding.ItemFormVisitBinding
import com.elnera.surprisevisit.databinding.ItemMitraSvBinding
import com.elnera.surprisevisit.presentation.form.FormVisitActivity
import com.elnera.surprisevisit.presentation.main.SurpriseVisitMainActivity
import com.elnera.surprisevisit.presentation.mainform.SurpriseVisitMainFormActivity
import com.elnera.surprisevisit.presentation.mainform.SurpriseVisitMainFormViewModel
import com.elnera.surprisevisit.presentation.map.SurpriseVisitMapActivity
import com.elnera.surprisevisit.presentation.mitralist.SvMitraListActivity
import com.elnera.superapp.ui.sendtask.sendFinishedTasks
import com.elnera.superapp.release.R as AppR
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Officer AG1001 starts today's surprise visit from the task list,
 * adds a service visit to Majelis Melati, checks in on the map, answers the questions, takes the
 * visit photo; adds a disbursement visit to Majelis Mawar, an eligibility (UK) visit to a named
 * borrower and a post disbursement visit to a borrower of Majelis Melati with a photo of her
 * business; finishes the task and sends it.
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

        val form = newVisit(main, 2, "Majelis Melati") // Pelayanan
        checkIn(form, -6.5912, 106.7911)

        form.binding.containerForm.performClick()
        val questions = officer.open(officer.next(form)) as FormVisitActivity
        val rows = questions.findViewById<RecyclerView>(R.id.recycler_view)
        fun question(i: Int) = ItemFormVisitBinding.bind(row(rows, i))
        officer.until { rows.findViewHolderForAdapterPosition(2) != null } // the visit's questions are read
        question(0).firstCard.performClick()
        question(1).secondCard.performClick()
        question(2).firstCard.performClick()
        assertFalse(questions.binding.button.isEnabled) // a "no" answer wants its note
        question(1).firstCard.performClick()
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
        val again = newVisit(main, 2, "Majelis Melati")
        officer.until { again.binding.txtWarningGroup.isShown }
        again.binding.button.performClick()
        officer.until { ShadowToast.getTextOfLatestToast() == "Mitra ini sudah dikunjungi" }
        assertEquals("Mitra ini sudah dikunjungi", ShadowToast.getTextOfLatestToast())
        again.binding.imgDelete.performClick()
        officer.until { again.isFinishing && main.binding.button.isEnabled }
        assertTrue(main.binding.button.isEnabled)

        // A disbursement visit to the other group, its questions answered "yes".
        val disbursement = newVisit(main, 1, "Majelis Mawar")
        checkIn(disbursement, -6.594, 106.794)
        answerPhotographAndSave(disbursement, "pencairan.jpg")

        // An eligibility (UK) visit: the borrower named, no group or check-in, the UK questions.
        val uk = newVisit(main, 3, null)
        officer.until { uk.binding.containerMitraName.isShown && !uk.binding.containerGeotagging.isShown }
        uk.binding.etName.setText("Ibu Rina")
        officer.until { uk.getViewModel<SurpriseVisitMainFormViewModel>().visitState.value?.targetName == "Ibu Rina" }
        answerPhotographAndSave(uk, "uk.jpg")

        // A post disbursement visit: the group's borrower whose loan was just disbursed, her
        // questions and the photo of her business.
        val post = newVisit(main, 5, "Majelis Melati")
        post.binding.containerForm.performClick()
        val borrowers = officer.open(officer.next(post)) as SvMitraListActivity
        officer.until { (borrowers.binding.list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, borrowers.binding.list.adapter!!.itemCount)
        // Her loan was disbursed a week before the first of its eleven paid weekly instalments.
        val disbursedOn = LocalDate.now().minusWeeks(12).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        val borrower = ItemMitraSvBinding.bind(com.elnera.start.row(borrowers.binding.list, 0))
        assertEquals("Dicairkan $disbursedOn", borrower.nameText.text.toString())
        borrower.btnPilih.performClick()
        val loanForm = officer.open(officer.next(borrowers)) as FormVisitActivity
        officer.until { disbursedOn in officer.texts(loanForm.window.decorView) }
        assertTrue(disbursedOn in officer.texts(loanForm.window.decorView))
        answerAll(loanForm, 2)
        ItemFormVisitBinding.bind(row(loanForm.findViewById(R.id.recycler_view), 2)).imagePickerLayout.root.performClick()
        takePhoto(loanForm, "usaha.jpg")
        officer.until { loanForm.binding.button.isEnabled }
        loanForm.binding.button.performClick()
        officer.until { loanForm.isFinishing }
        borrowers.binding.button.performClick()
        officer.until { post.binding.button.isEnabled }
        post.binding.button.performClick()
        officer.until { post.isFinishing && main.binding.button.isEnabled }
        // The screen leaves for the send screen only once the task is marked finished (leaving
        // ends its work): with the database busy for a moment, it waits for the write.
        val leftBeforeStored = whileDatabaseBusy {
            main.binding.button.performClick()
            repeat(3) { officer.settle() }
            main.isFinishing
        }
        assertFalse(leftBeforeStored)
        officer.until { main.isFinishing }
        shadowOf(main).nextStartedActivityForResult // the send screen (createProfileIntent), left with back
        home.findViewById<BottomNavigationView>(AppR.id.nav_view).selectedItemId = AppR.id.navigation_home
        officer.settle()
        officer.sendFinishedTasks(home)
        val submit = "go-monitoring/api/v1/surprise-visit/submit"
        officer.until { officer.server.received(submit).isNotEmpty() }

        val sent = officer.server.received(submit).single().json().asJsonObject
        assertEquals(1012, sent.get("taskId").asInt)
        val visits = sent.getAsJsonObject("raw").getAsJsonArray("tasks").map { it.asJsonObject }.associateBy { it.get("task_type").asString }
        assertEquals(setOf("REPAYMENT", "DISBURSEMENT", "UK", "POST_DISBURSEMENT"), visits.keys)
        val visit = visits.getValue("REPAYMENT")
        assertEquals("Majelis Melati", visit.get("target_name").asString)
        // The visit photo was uploaded first (compressed): its address holds the stored picture.
        val photo = visit.get("photo_url").asString.substringAfterLast("/files/")
        assertTrue(officer.server.state.files[photo]?.isNotEmpty() == true)
        assertEquals(true, visit.getAsJsonObject("tepat_waktu").get("answer").asBoolean)
        val disbursed = visits.getValue("DISBURSEMENT")
        assertEquals("Majelis Mawar", disbursed.get("target_name").asString)
        assertEquals(true, disbursed.getAsJsonObject("dana_utuh").get("answer").asBoolean)
        val eligibility = visits.getValue("UK")
        assertEquals("Ibu Rina", eligibility.get("target_name").asString)
        assertEquals(true, eligibility.getAsJsonObject("paham_pinjaman").get("answer").asBoolean)
        val loan = visits.getValue("POST_DISBURSEMENT").getAsJsonArray("data").single().asJsonObject
        assertEquals(702, loan.get("loanId").asInt)
        assertEquals(true, loan.getAsJsonObject("dana_untuk_usaha").get("answer").asBoolean)
        assertTrue(officer.server.state.files[loan.get("photo_url").asString.substringAfterLast("/files/")]?.isNotEmpty() == true)
    }

    /** A new visit added to the task: its kind and group (if it has one) chosen. */
    private fun newVisit(main: SurpriseVisitMainActivity, type: Int, group: String?): SurpriseVisitMainFormActivity {
        main.binding.title.performClick()
        val form = officer.open(officer.next(main)) as SurpriseVisitMainFormActivity
        form.binding.spinnerTaskType.setSelection(type)
        if (group == null) return form
        val groups = form.binding.spinnerGroup
        val at = { (0 until groups.count).firstOrNull { groups.getItemAtPosition(it) == group } }
        val visit = form.getViewModel<SurpriseVisitMainFormViewModel>()
        officer.until { at() != null && visit.visitState.value?.taskType != null } // the agent's groups are read, the kind stored
        officer.settle() // the list shows its groups (the screen skips its first selection, the list's own) before the officer picks one
        groups.setSelection(at()!!)
        // The pick is stored in the background and read back, as an officer's next tap a moment
        // later finds it (a duplicate is held back instead).
        officer.until { visit.visitState.value?.targetName == group || visit.duplicateState.value }
        return form
    }

    /** Answers the visit's three questions "yes", takes its [photo] and saves it. */
    private fun answerPhotographAndSave(visit: SurpriseVisitMainFormActivity, photo: String) {
        visit.binding.containerForm.performClick()
        answerAll(officer.open(officer.next(visit)) as FormVisitActivity, 3)
        visit.binding.containerImage.performClick()
        takePhoto(visit, photo)
        officer.until { visit.binding.button.isEnabled }
        visit.binding.button.performClick()
        officer.until { visit.isFinishing }
    }

    /** Checks in on the map, standing at the group's place. */
    private fun checkIn(form: SurpriseVisitMainFormActivity, latitude: Double, longitude: Double) {
        form.binding.txtGeotagging.performClick()
        val map = officer.open(officer.next(form)) as SurpriseVisitMapActivity
        ShadowFusedLocation.standAt(latitude, longitude)
        officer.until { map.binding.clCheckIn.hasOnClickListeners() } // the group's place is read
        map.binding.clCheckIn.performClick()
        officer.until { map.isFinishing }
        assertTrue(map.isFinishing)
    }

    /** Answers the first [count] questions "yes"; with no other question the form is saved. */
    private fun answerAll(questions: FormVisitActivity, count: Int) {
        val rows = questions.findViewById<RecyclerView>(R.id.recycler_view)
        officer.until { rows.findViewHolderForAdapterPosition(count - 1) != null }
        (0 until count).forEach { ItemFormVisitBinding.bind(row(rows, it)).firstCard.performClick() }
        if (rows.adapter!!.itemCount > count) return
        officer.until { questions.binding.button.isEnabled }
        questions.binding.button.performClick()
        officer.until { questions.isFinishing }
    }

    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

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
