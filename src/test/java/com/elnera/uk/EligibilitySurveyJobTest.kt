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
import android.net.Uri
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.common.helper.DisplayHelper
import com.elnera.disbursement.galleryPhoto
import com.elnera.uk.databinding.ActivityOcrPersonalDataBinding
import com.elnera.uk.databinding.ActivityPhotoGuidanceBinding
import com.elnera.uk.ui.photo.BottomSheetLandscapeImageSelect
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import com.elnera.start.OfficerRule
import com.elnera.superapp.ui.sendtask.sendFromTaskList
import com.elnera.start.awaitSync
import com.elnera.start.openTaskSheet
import com.elnera.start.reSync
import com.elnera.start.listedToday
import com.elnera.start.row
import com.elnera.superapp.data.local.SuperDatabase
import com.elnera.superapp.release.R as AppR
import com.elnera.superapp.ui.fragmenttask.TaskFragment
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.data.local.entities.Field
import com.elnera.ukpublic.data.local.entities.Section
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.time.OffsetDateTime
import com.elnera.uk.databinding.ActivityFormBinding
import com.elnera.uk.databinding.ActivityUkHomeBinding
import com.elnera.uk.databinding.ActivityUkScheduleBinding
import com.elnera.uk.databinding.FragmentBottomSheetUkTaskDetailBinding
import com.elnera.ukpublic.databinding.ItemCompoundSelectBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The officer opens today's UK task from the task list and its survey's
 * section: the ID card through the OCR screen (read by the server), a 15-digit KTP refused with the
 * form's message, a province searched in its sheet and its city, a bank, the home's place on the
 * map, a purchase whose total the form computes, a photo through the guidance and its camera, one
 * from the camera screen and the signature; then the survey is finished and sent from the send
 * screen: the photos uploaded, the survey at the server waiting for approval.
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
        val detail = ukSheet(home, 1004)
        assertEquals("Maya Sari", detail.tvUkTerlambatUser.text.toString())
        detail.btnStartUk.performClick()
        val survey = officer.open(officer.next(home))
        val sections = bindingOf<ActivityUkHomeBinding>(survey)
        officer.until { sections.primaryText.text.isNotEmpty() }
        assertEquals("0/1", sections.primaryText.text.toString())

        // The ID card: the OCR screen takes its photo, the server reads it, the form opens again.
        val form = ktpThroughOcr(openSection(survey, sections))
        assertEquals(1, officer.server.received("api/v3/ocr-ktp").size)

        // A KTP number one digit short: the form's message, nothing saved.
        fill(form, "client_ktp", "327101450000080")
        form.btnSave.performClick()
        assertEquals("Nomor KTP yang Anda masukan kurang dari 16", field(form, "client_ktp").error?.toString())
        assertFalse(screen(form).isFinishing)
        fill(form, "client_ktp", "3271014500000802")
        fill(form, "client_fullname_id_card", "Maya Sari Dewi")

        // The group searched in its sheet; the address from the synced lists: the province searched
        // in its sheet, then its city.
        pick(form, "group", "melati")
        pick(form, "client_provinsi", "jawa")
        pickCity(form)
        pick(form, "rekening_mitra_bank_tujuan", "mandiri")
        button(form, "geotagging").performClick()
        answer(form, "UkMapActivity", Intent().putExtra("latitude", -6.5941).putExtra("longitude", 106.7941))

        // A purchase: its total follows quantity and price.
        val table = form.compoundView.getCompoundViewInfo("purchase_goods")!!.view as ViewGroup
        val inputs = (0 until table.childCount).map { table.getChildAt(it) }.filterIsInstance<EditText>()
        listOf("Mesin jahit", "2", "15000").forEachIndexed { i, text -> inputs[i].setText(text) }
        assertEquals(DisplayHelper.formatCurrencyLong(30000), table.findViewWithTag<TextView>("purchase_goods_total").text.toString())
        ArrayList<View>().also { table.findViewsWithText(it, "Tambah", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()

        // The business photo through its guidance and the camera the guidance opens.
        button(form, "photo_client").performClick()
        val guidanceStart = startedForResult(screen(form)) { it.component?.className?.endsWith("PhotoGuidanceActivity") == true }
        val guidance = officer.open(guidanceStart.intent) as FragmentActivity
        bindingOf<ActivityPhotoGuidanceBinding>(guidance).button.performClick()
        officer.settle()
        val source = guidance.supportFragmentManager.fragments.filterIsInstance<BottomSheetLandscapeImageSelect>().single()
        FragmentBottomSheetImageSelectBinding.bind(source.requireView()).firstLayout.performClick()
        val camera = officer.await { shadowOf(guidance).nextStartedActivityForResult }
        shadowOf(guidance).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("RESULT_PATH", officer.galleryPhoto("usaha").path))
        officer.until { guidance.isFinishing }
        shadowOf(screen(form)).receiveResult(guidanceStart.intent, shadowOf(guidance).resultCode, shadowOf(guidance).resultIntent)
        // The house from the camera screen, the signature from the signature pad's screen.
        button(form, "photo_client_house").performClick()
        answer(form, "PhotoCameraActivity", Intent().putExtra("imgPath", officer.galleryPhoto("rumah").path))
        button(form, "client_digital_signature").performClick()
        answer(form, "UkSignatureActivity", Intent().putExtra("signature", officer.galleryPhoto("ttd").path))
        form.btnSave.performClick()
        officer.until { sections.primaryText.text.toString() == "1/1" }

        sections.button.performClick()
        officer.until { survey.isFinishing }

        // The task list's "send tasks" screen: the finished survey checked and sent to the server.
        officer.sendFromTaskList(home)
        officer.until { officer.server.received("api/v3/submit-survey").isNotEmpty() }
        val sent = officer.server.received("api/v3/submit-survey").single().json().asJsonObject.getAsJsonObject("raw")
        assertEquals("Maya Sari Dewi", sent.get("client_fullname").asString)
        assertEquals("3271014500000802", sent.get("client_ktp").asString)
        assertEquals("Majelis Melati / 501 / Jawa Barat / Kota Bogor / Bank Mandiri",
            listOf("group", "groupId", "client_provinsi", "client_kota_kab", "rekening_mitra_bank_tujuan").joinToString(" / ") { sent.get(it).asString })
        assertTrue(sent.get("geotagging").asString.contains("106.7941"))
        assertEquals("15000", sent.getAsJsonArray("purchase_goods")[0].asJsonObject.get("purchase_goods_price").asString)
        assertTrue(listOf("photo_ktp", "photo_client", "client_digital_signature").all { sent.get(it).asString.startsWith(officer.server.baseUrl + "files/") })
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
        // No time chosen yet: the sheet marks no slot.
        assertTrue((0 until slots.adapter!!.itemCount).none { ItemCompoundSelectBinding.bind(row(slots, it)).icon.visibility == View.VISIBLE })
        row(slots, 2).performClick()
        assertEquals("10.00 \u2013 10.30", b.fourthInput.text.toString())

        // A borrower whose loan is still open is refused with the back end's reason.
        b.thirdInput.setText("3271014500000601")
        b.actionButton.performClick()
        assertEquals("Mitra masih memiliki pinjaman aktif", answer(schedule).messageText.text.toString())
        answer(schedule).button.performClick()
        officer.settle()

        // A new borrower's NIK: eligible, and her survey task is made for today.
        b.thirdInput.setText("3271014500000999")
        b.actionButton.performClick()
        officer.await { answer(schedule).takeIf { it.messageText.text.toString() != "Mitra masih memiliki pinjaman aktif" } }.button.performClick()
        officer.until { schedule.isFinishing && surveyTask("3271014500000999") != null }
        assertTrue(surveyTask("3271014500000999")!!.startsWith(LocalDate.now().toString() + "T10:00"))

        // Her survey finished and sent: the server gives it its own id. The OCR stand-in reads
        // nothing off the card, so her name and NIK are typed again.
        val taskId = surveyTask("3271014500000999", "id")!!.toInt()
        // The sheet starts the survey it has loaded.
        val detail = ukSheet(home, taskId)
        detail.btnStartUk.performClick()
        val survey = officer.open(officer.next(home))
        val sections = bindingOf<ActivityUkHomeBinding>(survey)
        val form = ktpThroughOcr(openSection(survey, sections))
        fill(form, "client_ktp", "3271014500000999")
        fill(form, "client_fullname_id_card", "Sari Wulandari")
        pick(form, "group", "melati")
        pick(form, "client_provinsi", "jawa")
        pickCity(form)
        button(form, "geotagging").performClick()
        answer(form, "UkMapActivity", Intent().putExtra("latitude", -6.5941).putExtra("longitude", 106.7941))
        button(form, "photo_client").performClick()
        answer(form, "PhotoGuidanceActivity", Intent().putExtra("imgPath", officer.galleryPhoto("usaha").path))
        button(form, "client_digital_signature").performClick()
        answer(form, "UkSignatureActivity", Intent().putExtra("signature", officer.galleryPhoto("ttd").path))
        form.btnSave.performClick()
        officer.until { sections.primaryText.text.toString() == "1/1" }
        sections.button.performClick()
        officer.until { survey.isFinishing }
        officer.sendFromTaskList(home)
        // Her row, sent, keeps her name (read from her survey by the task's target).
        officer.until { shownTask(home, taskId)?.status == TaskStatus.COMPLETED }
        assertEquals("Sari Wulandari", shownTask(home, taskId)!!.title)

        // The home's re-sync keeps her task, sent, and its survey.
        officer.reSync(home)
        assertEquals(1, rows("Task t JOIN Survey s ON s.id = t.targetId WHERE t.type = 'UK' AND t.status = 'COMPLETED' AND s.raw LIKE ?", "%3271014500000999%"))
        // Her sent task's sheet, opened from the list after the re-sync, shows her name and today's schedule.
        val synced = ukSheet(home, surveyTask("3271014500000999", "id", on = "s.id = t.targetId")!!.toInt())
        assertEquals("Sari Wulandari", synced.tvUkTerlambatUser.text.toString())
        assertTrue(synced.tvTanggal.text.startsWith(DisplayHelper.formatOffsetDateTime(OffsetDateTime.now().toString()) + ", "))
    }

    @Test
    fun aCitySearchedInItsOwnSheetFollowsTheProvincePicked() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitForms()
        ukSheet(home, 1004).btnStartUk.performClick()
        val survey = officer.open(officer.next(home))
        val form = openSection(survey, bindingOf<ActivityUkHomeBinding>(survey))
        // A form whose city, too, is searched in its own sheet.
        val province = Field.getDummy().apply { key = "client_provinsi"; typeField = "select_searchable"; dataSource = "province"; childKey = "client_kota_kab" }
        val city = Field.getDummy().apply { key = "client_kota_kab"; typeField = "select_searchable"; dataSource = "city"; parentKey = "client_provinsi" }
        form.compoundView.renderSection(Section(fields = listOf(province, city), key = "alamat"), null, FormType.NORMAL, false, TaskType.UK)
        pick(form, "client_provinsi", "jawa")
        pick(form, "client_kota_kab", "bogor")
        assertEquals("Jawa Barat / Kota Bogor", listOf("client_provinsi", "client_kota_kab").joinToString(" / ") { form.compoundView.getJsonObject()!!.optString(it) })
    }

    /** Task [id]'s UK sheet, opened from the task list, once it shows the task's detail. */
    private fun ukSheet(home: Activity, id: Int) =
        ((officer.openTaskSheet(home, id) as BaseBottomSheetDialog<*>).binding as FragmentBottomSheetUkTaskDetailBinding)
            .also { detail -> officer.until { detail.tvUkTerlambatUser.text.isNotEmpty() } }

    /** The message dialog the schedule screen shows, once it shows. */
    private fun answer(screen: Activity) = officer.await {
        (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("TAG_MESSAGE_DIALOG")?.view?.let { DialogMessageBinding.bind(it) }
    }

    private fun rows(table: String, vararg args: Any): Int =
        GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table", args).use { it.moveToFirst(); it.getInt(0) }

    /** The start (or another [column]) of the UK task made for the survey of [nik] (the phone's; [on] its target for the server's), if any. */
    private fun surveyTask(nik: String, column: String = "startDateTime", on: String = "t.id = s.localTaskId"): String? =
        GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase
            .query("SELECT t.$column FROM Survey s JOIN Task t ON $on WHERE t.type = 'UK' AND s.raw LIKE ?", arrayOf<Any>("%$nik%"))
            .use { c -> if (c.moveToFirst()) c.getString(0) else null }

    /** Task [id] as today's task list on the Task tab shows it, if it does. */
    private fun shownTask(home: FragmentActivity, id: Int): TaskView? = listedToday(home).firstOrNull { it.taskId == id }

    /** The ID card's photo through the OCR screen, which the server reads; the form it opens again. */
    private fun ktpThroughOcr(form: ActivityFormBinding): ActivityFormBinding {
        button(form, "photo_ktp").performClick()
        val ocr = officer.openNext(screen(form), "OcrPersonalDataActivity")
        assertTrue(screen(form).isFinishing)
        val ocrButtons = bindingOf<ActivityOcrPersonalDataBinding>(ocr)
        // No photo yet: the guidance and its button, not the result.
        officer.until { ocrButtons.layoutGuidance.isShown && !ocrButtons.thirdButton.isShown }
        ocrButtons.firstButton.performClick()
        val ktpCamera = officer.await { shadowOf(ocr).nextStartedActivityForResult }
        shadowOf(ocr).receiveResult(ktpCamera.intent, Activity.RESULT_OK, Intent().putExtra("imgSource", Uri.fromFile(officer.galleryPhoto("ktp")).toString()))
        officer.until { ocrButtons.thirdButton.isShown && !ocrButtons.layoutGuidance.isShown }
        ocrButtons.thirdButton.performClick()
        return formOf(officer.openNext(ocr, "FormActivity"))
    }

    /** The address's city: the first one its list offers for the province picked. */
    private fun pickCity(form: ActivityFormBinding) {
        val city = form.compoundView.getCompoundViewInfo("client_kota_kab")!!.view.findViewById<AutoCompleteTextView>(com.elnera.ukpublic.R.id.auto_complete_input)
        city.onItemClickListener.onItemClick(ListView(screen(form)).apply { adapter = city.adapter }, null, 0, 0)
    }

    private fun openSection(survey: Activity, sections: ActivityUkHomeBinding): ActivityFormBinding {
        officer.await { sections.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        return formOf(officer.open(officer.next(survey)))
    }

    private fun formOf(screen: Activity): ActivityFormBinding = bindingOf<ActivityFormBinding>(screen).also { form ->
        officer.until { form.compoundView.getCompoundViewInfo("client_fullname_id_card") != null }
    }

    private fun screen(form: ActivityFormBinding) = form.root.context as Activity

    private fun field(form: ActivityFormBinding, key: String): EditText =
        form.compoundView.getCompoundViewInfo(key)!!.view.findViewById(com.elnera.ukpublic.R.id.edit_text_input)

    private fun fill(form: ActivityFormBinding, key: String, value: String) = field(form, key).setText(value)

    private fun button(form: ActivityFormBinding, key: String): Button = views(form.compoundView.getCompoundViewInfo(key)!!.view, Button::class.java).single()

    /** The screen a field opened for its answer answers [result]. */
    private fun answer(form: ActivityFormBinding, screen: String, result: Intent) {
        val request = startedForResult(screen(form)) { it.component?.className?.endsWith(".$screen") == true }
        shadowOf(screen(form)).receiveResult(request.intent, Activity.RESULT_OK, result)
    }

    /** A searchable select field's sheet: [search] typed, the first choice left picked. */
    private fun pick(form: ActivityFormBinding, key: String, search: String) {
        form.compoundView.getCompoundViewInfo(key)!!.view.findViewById<View>(com.elnera.ukpublic.R.id.auto_complete_input).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        views(sheet, EditText::class.java).single().setText(search)
        officer.settle()
        officer.await { views(sheet, RecyclerView::class.java).single().findViewHolderForAdapterPosition(0) }.itemView.performClick()
        officer.settle()
    }

    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
