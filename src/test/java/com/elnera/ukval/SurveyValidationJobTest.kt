package com.elnera.ukval

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.base.BaseActivity
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.start.Officer
import com.elnera.start.openTaskSheet
import com.elnera.start.ShadowFusedLocation
import com.elnera.uk.bindingOf
import com.elnera.uk.startedForResult
import com.elnera.uk.until
import com.elnera.ukval.databinding.ActivityUkValCheckInMainRevampBinding
import com.elnera.ukval.databinding.ActivityUkValCheckInMapRevampBinding
import com.elnera.ukval.databinding.ActivityUkValHomeRevampBinding
import com.elnera.ukval.databinding.ActivityUkValQuizBinding
import com.elnera.ukval.databinding.ActivityUkValTrBinding
import com.elnera.ukval.databinding.ActivityUkValidationBinding
import com.elnera.ukval.databinding.ActivityUkValidationFormBinding
import com.elnera.ukval.databinding.FragmentSheetDetailUkValBinding
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.ukval.domain.usecase.SendUkValRevampTaskUseCase
import com.elnera.ukval.domain.usecase.SendUkValRevampTaskUseCaseParam
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Job 12 (../shared/JOBS.md): the officer validates a borrower's survey: checks in (live photo,
 * location outside the radius with a reason), answers the UPK quiz, ...
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class])
class SurveyValidationJobTest {
    lateinit var officer: Officer

    @Before
    fun setUp() {
        officer = Officer()
        publishSurveyForm(officer.app)
    }

    @After
    fun tearDown() = officer.stop()

    @Test
    fun officerValidatesTheSurvey() = validate(officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity)

    fun validate(home: FragmentActivity) {
        val sheet = officer.openTaskSheet(home, 1007)
        val misc = { androidx.work.WorkManager.getInstance(officer.app).getWorkInfosForUniqueWork("SaveMiscWorker").get() }
        officer.until { misc().all { it.state.isFinished } }
        val detail = (sheet as BaseBottomSheetDialog<*>).binding as FragmentSheetDetailUkValBinding
        officer.until { detail.textView5.text.toString() == "Dina Puspita" }
        assertEquals("Dina Puspita", detail.textView5.text.toString())
        detail.button.performClick()
        val validation = officer.open(officer.next(home))
        val steps = bindingOf<ActivityUkValHomeRevampBinding>(validation)
        officer.until { steps.appbar.subtitleText.text.isNotEmpty() }
        println("STEPS ${steps.appbar.subtitleText.text}")

        // Check-in: a live photo, and the home location checked outside its radius, with a reason.
        steps.sectionOne.performClick()
        val checkIn = officer.open(officer.next(validation))
        val checkInView = bindingOf<ActivityUkValCheckInMainRevampBinding>(checkIn)
        officer.until { checkInView.firstGeotagging.tvAddress.text.isNotEmpty() }
        checkInView.photoCapture.performClick()
        val guidance = startedForResult(checkIn) { it.component?.className?.endsWith("UkValGuidancePhotoActivity") == true }
        shadowOf(checkIn).receiveResult(guidance.intent, Activity.RESULT_OK, Intent())
        val preview = startedForResult(checkIn) { it.component?.className?.endsWith("UkvalPhotoPreviewRevampActivity") == true }
        val photo = File(officer.app.cacheDir, "live.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(checkIn).receiveResult(preview.intent, Activity.RESULT_OK, Intent().putExtra("imgPath", photo.path))
        officer.settle()
        checkInView.firstGeotagging.performClick()
        val mapIntent = startedForResult(checkIn) { it.component?.className?.endsWith("UkValCheckInMapRevampActivity") == true }
        val map = officer.open(mapIntent.intent)
        val mapView = bindingOf<ActivityUkValCheckInMapRevampBinding>(map)
        officer.until { mapView.btnCheckIn.isEnabled }
        ShadowFusedLocation.standAt(-6.6051, 106.7962)
        mapView.btnCheckIn.performClick()
        officer.until { mapView.tvOutOfRadius.isShown }
        assertTrue(mapView.tvOutOfRadius.isShown)
        mapView.tvOutOfRadius.performClick()
        officer.settle()
        val reasonSheet = (map as FragmentActivity).supportFragmentManager.fragments.last().requireView()
        reasonSheet.findViewById<android.widget.RadioButton>(com.elnera.ukval.R.id.radioButton1).performClick()
        reasonSheet.findViewById<android.view.View>(com.elnera.ukval.R.id.btnDone).performClick()
        officer.until { map.isFinishing }
        assertTrue(map.isFinishing)
        shadowOf(checkIn).receiveResult(mapIntent.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        officer.settle()
        assertTrue(checkInView.button.isEnabled)
        checkInView.button.performClick()
        officer.settle()
        assertTrue(checkIn.isFinishing)

        // The UPK quiz: saving stays off until every question is answered.
        steps.sectionTwo.performClick()
        val quiz = officer.open(officer.next(validation))
        val quizView = bindingOf<ActivityUkValQuizBinding>(quiz)
        officer.until { quizView.recyclerView.adapter!!.itemCount > 0 }
        val rows = quizView.recyclerView.adapter!!.itemCount
        assertEquals(3, rows)
        assertFalse(quizView.button.isEnabled)
        for (i in 0 until rows) {
            row(quizView.recyclerView, i).findViewById<android.view.View>(com.elnera.ukval.R.id.containerCorrect).performClick()
            officer.settle()
        }
        assertTrue(quizView.button.isEnabled)
        quizView.button.performClick()
        officer.settle()
        assertTrue(quiz.isFinishing)
        officer.settle()
        println("STEPS ${steps.appbar.subtitleText.text}")

        // Each survey section checked against what the officer sees: this one matches.
        steps.sectionSeven.performClick()
        officer.settle()
        val sections = officer.open(officer.next(validation))
        val sectionsView = bindingOf<ActivityUkValidationBinding>(sections)
        officer.until { sectionsView.recyclerView.adapter!!.itemCount > 0 }
        row(sectionsView.recyclerView, 0).performClick()
        val section = officer.open(officer.next(sections))
        officer.settle()
        val sectionView = bindingOf<ActivityUkValidationFormBinding>(section)
        sectionView.radioOption1.performClick()
        sectionView.button.performClick()
        officer.settle()
        assertTrue(section.isFinishing)
        assertEquals("1/1", sectionsView.thirdText.text.toString())
        sectionsView.button.performClick()
        officer.settle()
        assertTrue(sections.isFinishing)

        // The borrower agrees to the TR.
        steps.sectionFive.performClick()
        val tr = officer.open(officer.next(validation))
        bindingOf<ActivityUkValTrBinding>(tr).button.performClick()
        officer.settle()
        click(tr as FragmentActivity, tr.getString(com.elnera.ukval.R.string.uk_val_tr_agree))
        officer.settle()
        println("STEPS ${steps.appbar.subtitleText.text}")

        // The FPPM form: the borrower's and the guarantor's pages picked from the gallery, then
        // saved as one document.
        steps.sectionSix.performClick()
        officer.settle()
        val fppmGuide = officer.open(officer.next(validation))
        bindingOf<com.elnera.ukval.databinding.ActivityUkValFppmGuidanceBinding>(fppmGuide).button.performClick()
        val pickerStart = startedForResult(fppmGuide) { it.component?.className?.endsWith("FppmPickerRevampActivity") == true }
        val picker = officer.open(pickerStart.intent) as FragmentActivity
        val pickerView = bindingOf<com.elnera.ukval.databinding.ActivityFppmPickerRevampBinding>(picker)
        for ((n, item) in listOf(pickerView.firstUploadItem, pickerView.secondUploadItem).withIndex()) {
            officer.settle()
            item.image.performClick()
            officer.settle()
            val select = picker.supportFragmentManager.fragments.last().requireView()
            select.findViewById<android.view.View>(com.elnera.ukval.R.id.selectTextView2).performClick()
            val pick = startedForResult(picker) { it.component == null }
            val page = File(officer.app.cacheDir, "fppm$n.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
            shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(page)))
            officer.settle()
            val resultStart = startedForResult(picker) { it.component?.className?.endsWith("UkValFppmPhotoResultActivity") == true }
            val result = officer.open(resultStart.intent)
            bindingOf<com.elnera.ukval.databinding.ActivityUkValFppmPhotoResultBinding>(result).secondButton.performClick()
            officer.settle()
            assertTrue(result.isFinishing)
        }
        officer.until { pickerView.button.isEnabled }
        pickerView.button.performClick()
        officer.until { picker.isFinishing }
        assertTrue(picker.isFinishing)
        officer.until { steps.button.isEnabled }
        println("STEPS ${steps.appbar.subtitleText.text}")

        // Sent before it is saved as done: the send step refuses it with its message.
        val statuses = Statuses().also { NYBus.get().register(it) }
        send()
        assertEquals("Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim", statuses.messages.last())
        assertTrue(officer.server.received("api/v4/survey-validation").isEmpty())

        steps.button.performClick()
        officer.until { validation.isFinishing }
        send()
        println("STATUS ${statuses.messages}")
        val sent = officer.server.received("api/v4/survey-validation").single().json().asJsonObject
        println("SENT $sent")
        assertEquals(802, sent.get("targetId").asInt)
        assertEquals("COMPLETED", officer.server.state.task(1007)?.get("status")?.asString)
    }

    /** Sends the task as the task list's send screen sends a UK validation task. */
    private fun send() {
        val job = GlobalScope.launch(Dispatchers.IO) {
            GlobalContext.get().get<SendUkValRevampTaskUseCase>()(SendUkValRevampTaskUseCaseParam(1007, ""))
        }
        officer.until { job.isCompleted }
    }

    /** The send results the program posts on its bus. */
    class Statuses {
        val messages = mutableListOf<String>()

        @Subscribe
        fun onStatus(event: UpdateStatusEvent) {
            messages += event.message
        }
    }

    /** Clicks the shown button labelled [label] in the screen's dialogs. */
    private fun click(screen: FragmentActivity, label: String) {
        fun find(v: android.view.View): android.view.View? {
            if (v is android.widget.TextView && v.isShown && v.text.toString() == label) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val dialogs = screen.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        dialogs.firstNotNullOf { it.dialog?.window?.decorView?.let(::find) }.performClick()
    }
}
