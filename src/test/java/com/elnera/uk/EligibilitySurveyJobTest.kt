package com.elnera.uk

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.DialogMessageBinding
import com.elnera.disbursement.checkered
import com.elnera.start.OfficerRule
import com.elnera.superapp.ui.sendtask.sendFromTaskList
import com.elnera.start.awaitSync
import com.elnera.start.openTaskSheet
import com.elnera.start.row
import com.elnera.superapp.data.local.SuperDatabase
import com.elnera.superapp.release.R as AppR
import com.elnera.superapp.ui.fragmenttask.TaskFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import com.elnera.uk.databinding.ActivityFormBinding
import com.elnera.uk.databinding.ActivityUkHomeBinding
import com.elnera.uk.databinding.ActivityUkScheduleBinding
import com.elnera.uk.databinding.FragmentBottomSheetUkTaskDetailBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 11 (../shared/JOBS.md): the officer opens today's UK task from the task list, saves the
 * survey's section once with the name left empty (the form's own message), then fills it (name,
 * identity number, a photo and the borrower's signature), finishes the survey and sends it from
 * the send screen: the photos uploaded, the survey at the server waiting for approval.
 */
@RunWith(RobolectricTestRunner::class)
class EligibilitySurveyJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun officerFillsTheSurveyAndSendsIt() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitForms()
        // The misc work filled the lists that the survey's bank and address fields offer: the CSR banks and Jawa's places.
        assertEquals(listOf(3, 1, 1), listOf("Bank", "Province", "City").map { rows(it) })
        // Today's UK task from the task list: its detail sheet.
        val sheet = officer.openTaskSheet(home, 1004)
        val detail = (sheet as BaseBottomSheetDialog<*>).binding as FragmentBottomSheetUkTaskDetailBinding
        officer.until { detail.tvUkTerlambatUser.text.isNotEmpty() }
        assertEquals("Maya Sari", detail.tvUkTerlambatUser.text.toString())
        detail.btnStartUk.performClick()
        val survey = officer.open(officer.next(home))
        val sections = bindingOf<ActivityUkHomeBinding>(survey)
        officer.until { sections.primaryText.text.isNotEmpty() }
        assertEquals("0/1", sections.primaryText.text.toString())

        // The section saved with the name left empty: the form marks the field, the section stays incomplete.
        var form = openSection(survey, sections)
        fill(form, "client_ktp", "3271014500000801")
        form.btnSave.performClick()
        assertEquals("Wajib diisi", field(form, "client_fullname").error?.toString())
        officer.until { formClosed(form) }
        assertEquals("0/1", sections.primaryText.text.toString())

        form = openSection(survey, sections)
        fill(form, "client_fullname", "Maya Sari")
        takePhoto(form, "photo_client")
        takePhoto(form, "client_digital_signature")
        form.btnSave.performClick()
        officer.until { sections.primaryText.text.toString() == "1/1" }
        assertEquals("1/1", sections.primaryText.text.toString())

        sections.button.performClick()
        officer.until { survey.isFinishing }
        assertTrue(survey.isFinishing)

        // The task list's "send tasks" screen: the finished survey checked and sent to the server.
        officer.sendFromTaskList(home)
        officer.until { officer.server.received("api/v3/submit-survey").isNotEmpty() }
        val sent = officer.server.received("api/v3/submit-survey").single().json().asJsonObject.getAsJsonObject("raw")
        assertEquals("Maya Sari", sent.get("client_fullname").asString)
        assertTrue(sent.get("photo_client").asString.startsWith(officer.server.baseUrl + "files/"))
        assertEquals("READY_TO_BE_APPROVED", officer.server.state.find("surveys", "id", 801)?.get("stage")?.asString)
    }

    @Test
    fun aNewBorrowersNikIsEligibleAndHerSurveyIsScheduled() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitSync()
        home.findViewById<BottomNavigationView>(AppR.id.nav_view).selectedItemId = AppR.id.navigation_task
        officer.settle()
        val tasks = officer.await { home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().singleOrNull()?.view }
        tasks.findViewById<View>(AppR.id.btn_add_task).performClick()
        officer.await { ShadowDialog.getLatestDialog()?.findViewById<View>(AppR.id.opt_uk) }.performClick()
        val schedule = officer.open(officer.next(home))
        val b = bindingOf<ActivityUkScheduleBinding>(schedule)
        officer.until { b.firstInput.text.isNotEmpty() }
        b.secondInput.setText("Sari Wulandari")
        b.fourthInput.performClick()
        val slots = officer.await { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.Z0) }
        row(slots, 2).performClick()
        assertEquals("10.00 \u2013 10.30", b.fourthInput.text.toString())

        // A borrower whose loan is still open is refused with the back end's reason.
        b.thirdInput.setText("3271014500000601")
        b.actionButton.performClick()
        assertEquals("Mitra masih memiliki pinjaman aktif", answer(schedule).titleText.text.toString())
        answer(schedule).button.performClick()
        officer.settle()

        // A new borrower's NIK: eligible, and her survey task is made for today.
        b.thirdInput.setText("3271014500000999")
        b.actionButton.performClick()
        officer.await { answer(schedule).takeIf { it.titleText.text.toString() != "Mitra masih memiliki pinjaman aktif" } }.button.performClick()
        officer.until { schedule.isFinishing && surveyTask("3271014500000999") != null }
        assertTrue(surveyTask("3271014500000999")!!.startsWith(LocalDate.now().toString() + "T10:00"))
    }

    /** The message dialog the schedule screen shows, once it shows. */
    private fun answer(screen: Activity) = officer.await {
        (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("TAG_MESSAGE_DIALOG")?.view?.let { DialogMessageBinding.bind(it) }
    }

    private fun rows(table: String): Int =
        GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    /** The start of the UK task made for the survey of [nik], if any. */
    private fun surveyTask(nik: String): String? =
        GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase
            .query("SELECT t.startDateTime FROM Survey s JOIN Task t ON t.id = s.localTaskId WHERE t.type = 'UK' AND s.raw LIKE ?", arrayOf<Any>("%$nik%"))
            .use { c -> if (c.moveToFirst()) c.getString(0) else null }

    private fun openSection(survey: Activity, sections: ActivityUkHomeBinding): ActivityFormBinding {
        officer.await { sections.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val form = officer.open(officer.next(survey))
        val binding = bindingOf<ActivityFormBinding>(form)
        officer.until { binding.compoundView.getCompoundViewInfo("client_fullname") != null }
        return binding
    }

    private fun formClosed(form: ActivityFormBinding) = (form.root.context as Activity).isFinishing

    private fun field(form: ActivityFormBinding, key: String): EditText =
        form.compoundView.getCompoundViewInfo(key)!!.view!!.findViewById(com.elnera.ukpublic.R.id.edit_text_input)

    private fun fill(form: ActivityFormBinding, key: String, value: String) = field(form, key).setText(value)

    /** The camera answers the photo field's request with a picture (a sharp one). */
    private fun takePhoto(form: ActivityFormBinding, key: String) {
        val activity = form.root.context as Activity
        val box = form.compoundView.getCompoundViewInfo(key)!!.view as android.view.ViewGroup
        (0 until box.childCount).map { box.getChildAt(it) }.filterIsInstance<android.widget.Button>().single().performClick()
        val request = startedForResult(activity) { it.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", checkered()))
    }
}
