package com.elnera.ukval

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.start.OfficerRule
import com.elnera.start.listedToday
import com.elnera.start.ShadowFusedLocation
import com.elnera.start.openTaskSheet
import com.elnera.superapp.ui.sendtask.sendFromTaskList
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elnera.uk.awaitForms
import com.elnera.uk.bindingOf
import com.elnera.uk.openNext
import com.elnera.disbursement.galleryPhoto
import com.elnera.start.row
import com.elnera.start.shownSheet
import com.elnera.start.whileDatabaseBusy
import com.elnera.uk.startedForResult
import com.elnera.ukval.databinding.ActivityFppmPickerRevampBinding
import com.elnera.ukval.databinding.ActivityFppmReviewBinding
import com.elnera.ukval.databinding.ActivityUkValCheckInMainRevampBinding
import com.elnera.ukval.databinding.ActivityUkValCheckInMapRevampBinding
import com.elnera.ukval.databinding.ActivityUkValFppmGuidanceBinding
import com.elnera.ukval.databinding.ActivityUkValFppmPhotoResultBinding
import com.elnera.ukval.databinding.ActivityUkValHomeRevampBinding
import com.elnera.ukval.databinding.ActivityUkValQuizBinding
import com.elnera.ukval.databinding.ActivityUkValTrBinding
import com.elnera.ukval.databinding.ActivityUkValidationBinding
import com.elnera.ukval.databinding.ActivityUkValidationFormBinding
import com.elnera.ukval.databinding.FragmentSheetDetailUkValBinding
import com.elnera.ukval.ui.checkin.map.BottomSheetUkValCheckInRevamp
import com.elnera.ukval.ui.fppm.sheet.BottomSheetUkValImageSelectRevamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The officer validates a borrower's survey from today's UK validation
 * task: checks in (live photo, at the home, then again outside the radius, where the program asks a reason),
 * answers the UPK quiz, checks the survey's section, has the TR agreed, picks the FPPM pages from
 * the gallery (a page gone from it shows the program's "photo not found" message) and saves them as
 * one document, then sends the task from the task list's send screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class])
class SurveyValidationJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer


    @Test
    fun officerValidatesTheSurvey() {
        // The device's shared storage, where the FPPM picker writes the form's PDF.
        ShadowEnvironment.addExternalDir("sdcard")
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitForms()
        // The sheet reads the task's survey once, as it opens: first today's list shows the
        // borrower's name, which it reads from that survey once home's sync has stored it.
        home.findViewById<BottomNavigationView>(com.elnera.superapp.release.R.id.nav_view).selectedItemId =
            com.elnera.superapp.release.R.id.navigation_task
        officer.until { listedToday(home).any { it.taskId == 1007 && it.title == "Dina Puspita" } }
        val sheet = officer.openTaskSheet(home, 1007)
        val detail = (sheet as BaseBottomSheetDialog<*>).binding as FragmentSheetDetailUkValBinding
        officer.until { detail.textView5.text.toString() == "Dina Puspita" }
        assertEquals("Alamat Rumah", detail.addressLayout1.street.text.toString())
        // Today's task can be started from its sheet.
        assertTrue(detail.button.isShown)
        detail.button.performClick()
        val validation = officer.openNext(home, "UkValHomeRevampActivity")
        val steps = bindingOf<ActivityUkValHomeRevampBinding>(validation)
        officer.until { steps.appbar.subtitleText.text.isNotEmpty() }
        assertEquals("Check-in Lokasi", steps.sectionOne.title.text.toString())

        // Check-in: a live photo, and the home location checked outside its radius, with a reason.
        steps.sectionOne.performClick()
        val checkIn = officer.openNext(validation, "UkValCheckInMainRevampActivity")
        val checkInView = bindingOf<ActivityUkValCheckInMainRevampBinding>(checkIn)
        officer.until { checkInView.firstGeotagging.tvAddress.text.isNotEmpty() }
        checkInView.photoCapture.performClick()
        val guidance = startedForResult(checkIn) { it.component?.className?.endsWith("UkValGuidancePhotoActivity") == true }
        shadowOf(checkIn).receiveResult(guidance.intent, Activity.RESULT_OK, Intent())
        val preview = startedForResult(checkIn) { it.component?.className?.endsWith("UkvalPhotoPreviewRevampActivity") == true }
        val photo = officer.galleryPhoto("live")
        shadowOf(checkIn).receiveResult(preview.intent, Activity.RESULT_OK, Intent().putExtra("imgPath", photo.path))
        officer.settle()
        // First at the home itself (no reason asked, none shown), then again outside the radius.
        for (inside in listOf(true, false)) {
            checkInView.firstGeotagging.performClick()
            val mapIntent = startedForResult(checkIn) { it.component?.className?.endsWith("UkValCheckInMapRevampActivity") == true }
            val map = officer.open(mapIntent.intent) as FragmentActivity
            val mapView = bindingOf<ActivityUkValCheckInMapRevampBinding>(map)
            officer.until { mapView.btnCheckIn.isEnabled }
            assertFalse(mapView.tvOutOfRadius.isShown)
            if (inside) ShadowFusedLocation.standAt(-6.5951, 106.7962) else ShadowFusedLocation.standAt(-6.6051, 106.7962)
            mapView.btnCheckIn.performClick()
            var shown: Activity = map
            if (!inside) {
                officer.until { mapView.tvOutOfRadius.isShown }
                mapView.tvOutOfRadius.performClick()
                officer.await { map.supportFragmentManager.fragments.lastOrNull()?.view?.takeIf { it.findViewById<android.view.View>(com.elnera.ukval.R.id.radioButton1) != null } }
                // Turned while the reason sheet shows, the screen shows it again, and its save still ends the check-in where she stood.
                map.recreate()
                officer.settle()
                val again = officer.shownSheet<BottomSheetUkValCheckInRevamp>()
                shown = again.requireActivity()
                val reasonSheet = again.requireView()
                reasonSheet.findViewById<android.widget.RadioButton>(com.elnera.ukval.R.id.radioButton1).performClick()
                reasonSheet.findViewById<android.view.View>(com.elnera.ukval.R.id.btnDone).performClick()
            }
            officer.until { shown.isFinishing }
            shadowOf(checkIn).receiveResult(mapIntent.intent, shadowOf(shown).resultCode, shadowOf(shown).resultIntent)
            val reason = if (inside) emptyList() else listOf("Alasan check-in: Mitra sudah pindah alamat")
            officer.until { checkInView.button.isEnabled && officer.texts(checkInView.firstGeotagging).containsAll(reason) }
            repeat(3) { officer.settle() }
            assertEquals(reason, officer.texts(checkInView.firstGeotagging.tvReasonCheckIn))
        }
        checkInView.button.performClick()
        officer.until { checkIn.isFinishing }
        officer.until { steps.sectionOne.completed.isShown }
        assertEquals("Selesai", steps.sectionOne.completed.text.toString())

        // The UPK quiz: saving stays off until every question is answered.
        steps.sectionTwo.performClick()
        val quiz = officer.openNext(validation, "UkValQuizActivity")
        val quizView = bindingOf<ActivityUkValQuizBinding>(quiz)
        officer.until { quizView.recyclerView.adapter!!.itemCount == 3 }
        for (i in 0 until 3) {
            assertFalse(quizView.button.isEnabled)
            // The borrower gets the second question wrong.
            val option = if (i == 1) com.elnera.ukval.R.id.containerIncorrect else com.elnera.ukval.R.id.containerCorrect
            row(quizView.recyclerView, i).findViewById<android.view.View>(option).performClick()
            officer.settle()
        }
        officer.until { quizView.button.isEnabled }
        quizView.button.performClick()
        officer.until { quiz.isFinishing }
        // The answers stay on the device (the validation request carries none): each as tapped.
        assertEquals("1:1 0:1 1:1", org.koin.core.context.GlobalContext.get().get<com.elnera.superapp.data.local.SuperDatabase>().openHelper.readableDatabase
            .query("SELECT answer, isAnswered FROM UkValQuizEntity ORDER BY id").use { c -> generateSequence { if (c.moveToNext()) "${c.getInt(0)}:${c.getInt(1)}" else null }.joinToString(" ") })

        // Each survey section checked against what the officer sees: this one does not match.
        steps.sectionSeven.performClick()
        val sections = officer.openNext(validation, "UkValidationActivity")
        val sectionsView = bindingOf<ActivityUkValidationBinding>(sections)
        officer.until { sectionsView.recyclerView.adapter!!.itemCount > 0 }
        row(sectionsView.recyclerView, 0).performClick()
        val section = officer.openNext(sections, "UkValidationFormActivity")
        val sectionView = bindingOf<ActivityUkValidationFormBinding>(section)
        val notMatched = ArrayList<android.view.View>().also { sectionView.radioOption2.findViewsWithText(it, "Tidak Sesuai", android.view.View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, notMatched.size)
        sectionView.radioOption2.performClick()
        sectionView.button.performClick()
        officer.until { section.isFinishing && sectionsView.thirdText.text.toString() == "1/1" }
        assertEquals("Tidak Sesuai", row(sectionsView.recyclerView, 0).findViewById<android.widget.TextView>(com.elnera.ukval.R.id.statusText).text.toString())
        // Closing the screen ends its work, so it closes only once the flags are stored: with the
        // database busy for a moment, it waits for the write.
        val closedBeforeStored = whileDatabaseBusy {
            sectionsView.button.performClick()
            repeat(3) { officer.settle() }
            sections.isFinishing
        }
        assertFalse(closedBeforeStored)
        officer.until { sections.isFinishing }
        // Home's validation step is done, and says what the officer found.
        val flagged = "Perlu diperbaiki: Data survei tidak sesuai"
        officer.until { flagged in officer.texts(steps.sectionSeven) }
        assertTrue(officer.texts(steps.sectionSeven).containsAll(listOf("Selesai", flagged)))

        // The borrower agrees to the TR.
        steps.sectionFive.performClick()
        val tr = officer.openNext(validation, "UkValTrActivity") as FragmentActivity
        bindingOf<ActivityUkValTrBinding>(tr).button.performClick()
        officer.until { shownText(tr, tr.getString(com.elnera.ukval.R.string.uk_val_tr_agree)) != null }
        shownText(tr, tr.getString(com.elnera.ukval.R.string.uk_val_tr_agree))!!.performClick()

        // The FPPM form: the borrower's and the guarantor's pages picked from the gallery, then
        // saved as one document.
        steps.sectionSix.performClick()
        val fppmGuide = officer.openNext(validation, "UkValFppmGuidanceActivity")
        bindingOf<ActivityUkValFppmGuidanceBinding>(fppmGuide).button.performClick()
        val pickerStart = startedForResult(fppmGuide) { it.component?.className?.endsWith("FppmPickerRevampActivity") == true }
        val picker = officer.open(pickerStart.intent) as FragmentActivity
        val pickerView = bindingOf<ActivityFppmPickerRevampBinding>(picker)
        fun pick(item: android.view.View, page: Uri): Activity {
            val sheets = picker.supportFragmentManager.fragments.size
            item.performClick()
            officer.until { picker.supportFragmentManager.fragments.size > sheets }
            val select = picker.supportFragmentManager.fragments.last().requireView()
            select.findViewById<android.view.View>(com.elnera.ukval.R.id.selectTextView2).performClick()
            val pick = startedForResult(picker) { it.component == null }
            shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(page))
            officer.settle()
            return officer.open(startedForResult(picker) { it.component?.className?.endsWith("UkValFppmPhotoResultActivity") == true }.intent)
        }
        // A page that is no longer in the gallery: the result screen has no photo, and says so.
        val gone = pick(pickerView.firstUploadItem.image, Uri.parse("file:///hilang/fppm.jpg"))
        assertEquals(gone.getString(com.elnera.ukval.R.string.V), ShadowToast.getTextOfLatestToast())
        gone.finish()
        for ((n, item) in listOf(pickerView.firstUploadItem, pickerView.secondUploadItem).withIndex()) {
            val result = pick(item.image, Uri.fromFile(officer.galleryPhoto("fppm$n")))
            bindingOf<ActivityUkValFppmPhotoResultBinding>(result).secondButton.performClick()
            officer.until { result.isFinishing }
        }
        // The borrower's page taken again from its review, turned while the photo sheet shows: the
        // sheet shown again still closes the review once the new page is saved.
        pickerView.firstUploadItem.image.performClick()
        val review = officer.openNext(picker, "FppmReviewActivity") as FragmentActivity
        bindingOf<ActivityFppmReviewBinding>(review).reviewImg.performClick()
        officer.until { review.supportFragmentManager.fragments.any { it is BottomSheetUkValImageSelectRevamp } }
        review.recreate()
        officer.settle()
        val select = officer.shownSheet<BottomSheetUkValImageSelectRevamp>()
        val reviewed = select.requireActivity()
        select.requireView().findViewById<android.view.View>(com.elnera.ukval.R.id.selectTextView2).performClick()
        shadowOf(reviewed).receiveResult(startedForResult(reviewed) { it.component == null }.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(officer.galleryPhoto("fppm2"))))
        officer.settle()
        val retaken = startedForResult(reviewed) { it.component?.className?.endsWith("UkValFppmPhotoResultActivity") == true }.intent
        val result = officer.open(retaken)
        bindingOf<ActivityUkValFppmPhotoResultBinding>(result).secondButton.performClick()
        officer.until { result.isFinishing }
        shadowOf(reviewed).receiveResult(retaken, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        officer.until { reviewed.isFinishing }
        officer.until { pickerView.button.isEnabled }
        pickerView.button.performClick()
        officer.until { picker.isFinishing }
        officer.until { steps.button.isEnabled }
        steps.button.performClick()
        officer.until { validation.isFinishing }

        officer.sendFromTaskList(home)
        officer.until { officer.server.received("api/v4/survey-validation").isNotEmpty() }
        val sent = officer.server.received("api/v4/survey-validation").single().json().asJsonObject
        assertEquals(802, sent.get("targetId").asInt)
        // What the officer entered on the way: the check-in outside the radius with its reason and
        // where she stood, the section she found not matching, the TR agreed, the photos uploaded.
        assertFalse(sent.get("isLocationMatched").asBoolean)
        assertEquals("Mitra sudah pindah alamat", sent.get("reason").asString)
        assertEquals(listOf(-6.6051, 106.7962), sent.getAsJsonObject("actualLocation").let { listOf(it.get("latitude").asDouble, it.get("longitude").asDouble) })
        assertFalse(sent.getAsJsonObject("formUkVal").get("isSurveyValidated").asBoolean)
        assertTrue(sent.getAsJsonObject("formTr").get("isConsent").asBoolean)
        assertTrue(listOf(sent.get("livePhoto"), sent.getAsJsonObject("formFPPM").get("url")).all { it.asString.startsWith(officer.server.baseUrl + "files/") })
        assertEquals("COMPLETED", officer.server.state.task(1007)?.get("status")?.asString)

        // Her sent task's sheet, opened again, says it is done and offers no change of schedule.
        officer.until { listedToday(home).any { it.taskId == 1007 && it.status == TaskStatus.COMPLETED } }
        val done = (officer.openTaskSheet(home, 1007) as BaseBottomSheetDialog<*>).binding as FragmentSheetDetailUkValBinding
        officer.until { done.textView5.text.toString() == "Dina Puspita" }
        assertTrue(done.tvCompleted.isShown)
        assertFalse(done.tvChangeSchedule.isShown)
    }

    /** The FPPM camera while the camera prompt is still open: the lens switch waits for the camera, the screen stays. */
    @Test
    fun fppmCameraSwitchedBeforeThePromptIsAnswered() {
        shadowOf(officer.app).denyPermissions(android.Manifest.permission.CAMERA)
        val camera = officer.open(Intent().setClassName(officer.app, "com.elnera.ukval.ui.fppm.photo.UkValFppmPhotoPreviewActivity"))
        bindingOf<com.elnera.common.databinding.LayoutCameraCaptureBinding>(camera).thirdImage.performClick()
        assertFalse(camera.isFinishing)
    }

    /** The shown view labelled [label] in the screen's dialogs. */
    private fun shownText(screen: FragmentActivity, label: String): android.view.View? {
        fun find(v: android.view.View): android.view.View? {
            if (v is android.widget.TextView && v.isShown && v.text.toString() == label) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val dialogs = screen.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        return dialogs.firstNotNullOfOrNull { it.dialog?.window?.decorView?.let(::find) }
    }
}
