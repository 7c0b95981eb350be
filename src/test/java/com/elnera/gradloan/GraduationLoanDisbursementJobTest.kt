package com.elnera.gradloan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.disbursementpublic.databinding.ActivityDisbSummaryBinding
import com.elnera.disbursementpublic.databinding.ActivityDocumentPickerBinding
import com.elnera.gradloan.databinding.ActivityGraduationLoanDisbursementMainBinding
import com.elnera.gradloan.databinding.ActivityGraduationLoanDocumentGuidanceBinding
import com.elnera.gradloan.presentation.disbursement.contract.select.BottomSheetGraduationLoanContractImageSelect
import com.elnera.gradloan.presentation.disbursement.main.GraduationLoanDisbursementMainActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.start.openTaskSheet
import com.elnera.start.startTask
import com.elnera.uk.awaitForms
import com.elnera.uk.bindingOf
import com.elnera.uk.openNext
import com.elnera.start.row
import com.elnera.ukval.databinding.ActivityUkValHomeRevampBinding
import com.elnera.ukval.databinding.ActivityUkValidationBinding
import com.elnera.ukval.databinding.ActivityUkValidationFormBinding
import com.elnera.ukval.databinding.FragmentSheetDetailUkValBinding
import com.elnera.ukval.ui.home.UkValHomeRevampViewModel
import com.elnera.ukval.ui.validation.summary.UkValidationSummaryActivity
import com.elnera.ukval.databinding.ActivityUkValidationSummaryBinding
import com.elnera.superapp.data.local.SuperDatabase
import org.koin.core.context.GlobalContext
import com.elnera.disbursement.galleryPhoto
import com.elnera.disbursement.root
import com.elnera.start.OfficerRule
import com.elnera.start.awaitSync
import com.elnera.start.ShadowFusedLocation
import com.elnera.superapp.ui.sendtask.sendFinishedTasks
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * A graduation-loan disbursement task of the seeded officer started from
 * today's task list, its loan shown; the agreement's photos picked
 * (a blurred one refused with the code's message) and made one PDF; the summary from the seeded
 * loan; the task finished at the meeting place and sent from home, the agreement reaching the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFusedLocation::class])
class GraduationLoanDisbursementJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer



    /** The officer adds a photo of the agreement from the gallery in the document picker. */
    private fun pick(picker: Activity, file: File) = pick(picker, Uri.fromFile(file))

    private fun pick(picker: Activity, photo: Uri) {
        ActivityDocumentPickerBinding.bind(picker.root()).linearLayout.performClick()
        officer.settle()
        val select = (picker as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BottomSheetGraduationLoanContractImageSelect>().last()
        FragmentBottomSheetImageSelectBinding.bind(select.requireView()).secondLayout.performClick()
        val gallery = shadowOf(picker).nextStartedActivityForResult.intent
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(photo))
    }

    @Test
    fun officerDisbursesAGraduationLoan() {
        // The device's shared storage, where the picker writes the agreement's PDF.
        ShadowEnvironment.addExternalDir("sdcard")
        val home = officer.signIn()
        // Home's own sync after sign-in brings the officer's graduation-loan agreements.
        officer.awaitSync()
        // Today's graduation-loan task started from the Task tab: its sheet opens the loan's own screen.
        val start = officer.startTask(home, 1171, com.elnera.disbursement.R.id.btn_start_task)
        assertEquals(GraduationLoanDisbursementMainActivity::class.java.name, start.component?.className)
        val main = officer.open(start)
        val mainViews = ActivityGraduationLoanDisbursementMainBinding.bind(main.root())
        officer.until { mainViews.thirdLabel.text.toString() == "Lina Marlina" }
        assertEquals("0/1", mainViews.secondLabel.text.toString())
        assertTrue(mainViews.sixthLabel.text.endsWith("Loan ID: 706"))

        mainViews.leftImage.performClick()
        val guidance = officer.open(officer.next(main))
        ActivityGraduationLoanDocumentGuidanceBinding.bind(guidance.root()).continueButton.performClick()
        val picker = officer.open(officer.next(guidance))
        val pickerViews = ActivityDocumentPickerBinding.bind(picker.root())
        // No agreement photo yet: the convert button stays hidden.
        officer.until { pickerViews.button2.visibility == View.VISIBLE }
        assertEquals(View.GONE, pickerViews.button.visibility)
        // A blurred photo is refused with the code's message, and nothing is kept.
        pick(picker, officer.galleryPhoto("buram", sharp = false))
        officer.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(officer.texts(refused.window!!.decorView).contains("Foto dari galeri buram, pilih foto lain"))
        refused.dismiss()
        assertEquals(View.GONE, pickerViews.button.visibility)

        // A sharp photo is kept and the agreement becomes one PDF.
        pick(picker, officer.galleryPhoto("akad"))
        officer.until { pickerViews.button.visibility == View.VISIBLE }
        // A second page as the gallery hands it: a content Uri, copied off the main thread.
        val page = Uri.parse("content://gallery/akad2")
        shadowOf(picker.contentResolver).registerInputStream(page, officer.galleryPhoto("akad2").inputStream())
        pick(picker, page)
        officer.until { pickerViews.recyclerView.adapter?.itemCount == 2 }
        pickerViews.button.performClick()
        officer.until { picker.isFinishing }
        guidance.finish()

        // The loan's summary, from the seeded loan; finished at the meeting place.
        officer.until { mainViews.primaryButton.visibility == View.VISIBLE }
        assertEquals("1/1", mainViews.secondLabel.text.toString())
        mainViews.primaryButton.performClick()
        officer.settle()
        val summaryAsked = shadowOf(main).nextStartedActivityForResult.intent
        val summary = officer.open(summaryAsked)
        val summaryViews = ActivityDisbSummaryBinding.bind(summary.root())
        officer.until { summaryViews.textPlafond.text.toString() == "Rp5.000.000" }
        assertEquals("Lina Marlina", summaryViews.textName.text.toString())
        ShadowFusedLocation.standAt(-6.5911, 106.7911)
        summaryViews.buttonMainMenu.performClick()
        officer.until { summary.isFinishing }
        shadowOf(main).receiveResult(summaryAsked, shadowOf(summary).resultCode, shadowOf(summary).resultIntent)
        assertTrue(main.isFinishing)

        // Sent from home: the disbursement's agreement submitted.
        officer.sendFinishedTasks(home)
        officer.until { officer.server.received("disb/v2/individual-loans/agreements").any { it.method == "POST" } }
        val sent = officer.server.received("disb/v2/individual-loans/agreements").last { it.method == "POST" }.json().asJsonObject
        assertEquals(1171, sent["taskId"].asInt)
        assertEquals("COMPLETED", sent["status"].asString)
        assertTrue(sent["isLocationMatched"].asBoolean)
        assertEquals(-6.5911, sent["actualLocation"].asJsonObject["latitude"].asDouble, 1e-6)
        val agreement = sent["agreement"].asJsonObject
        assertEquals(706, agreement["loanId"].asInt)
        // The task's participant (not the borrower, 606), as the Firestore mode sends.
        assertEquals(607, agreement["participantId"].asInt)
        assertEquals("SUCCESS", agreement["status"].asString)
        // The agreement's URL names the PDF that the stand-in received.
        val pdf = officer.server.state.files[agreement["loaDocumentUrl"].asString.substringAfterLast("files/")]
        assertEquals("%PDF", pdf?.copyOf(4)?.toString(Charsets.US_ASCII))
    }

    /**
     * A graduation loan's survey (its form: A+) validated from today's UK validation task: the
     * validation step opens GradLoanUkValActivity, whose sections come from the A+ form; once each
     * is checked, its confirmation opens the validation summary for the task, whose continue saves
     * the validation on the task.
     */
    @Test
    fun officerValidatesAGraduationLoansSurvey() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        officer.awaitForms()
        val sheet = officer.openTaskSheet(home, 1172) as BaseBottomSheetDialog<*>
        val detail = sheet.binding as FragmentSheetDetailUkValBinding
        officer.until { detail.textView5.text.toString() == "Rini Handayani" }
        detail.button.performClick()
        val validation = officer.openNext(home, "UkValHomeRevampActivity")
        // The survey's loan type read, the validation step goes to the graduation loan's screen.
        val vm = ViewModelProvider(validation as ViewModelStoreOwner)[UkValHomeRevampViewModel::class.java]
        officer.until { vm.state.isGradLoan }
        bindingOf<ActivityUkValHomeRevampBinding>(validation).sectionSeven.performClick()
        val sections = officer.openNext(validation, "GradLoanUkValActivity")
        val sectionsView = bindingOf<ActivityUkValidationBinding>(sections)
        officer.until { sectionsView.thirdText.text.toString() == "0/1" }
        assertFalse(sectionsView.button.isEnabled)

        row(sectionsView.recyclerView, 0).performClick()
        val section = officer.openNext(sections, "UkValidationFormActivity")
        assertTrue(section.intent.getBooleanExtra("isGradloan", false))
        val sectionView = bindingOf<ActivityUkValidationFormBinding>(section)
        sectionView.radioOption1.performClick()
        sectionView.button.performClick()
        officer.until { sectionsView.thirdText.text.toString() == "1/1" && sectionsView.button.isEnabled }
        sectionsView.button.performClick()
        officer.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        val summaryAsked = shadowOf(sections).nextStartedActivityForResult.intent
        val summary = officer.open(summaryAsked) as UkValidationSummaryActivity
        assertEquals(1172, summary.intent.getIntExtra("taskId", 0))
        bindingOf<ActivityUkValidationSummaryBinding>(summary).textView1.performClick()
        officer.until { summary.isFinishing }
        shadowOf(sections).receiveResult(summaryAsked, shadowOf(summary).resultCode, shadowOf(summary).resultIntent)

        // The validation is saved on the task, the survey found matching, and its step shows done.
        val db = GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase
        val saved = { db.query("SELECT isValidationDone, formUkVal FROM UkValRevampEntity WHERE taskId = 1172").use { if (it.moveToFirst()) "${it.getInt(0)} ${it.getString(1)}" else null } }
        officer.until { saved() == "1 {\"isSurveyValidated\":true}" }
        assertEquals("1 {\"isSurveyValidated\":true}", saved())
        val steps = bindingOf<ActivityUkValHomeRevampBinding>(validation)
        officer.until { steps.sectionSeven.completed.isShown }
        assertEquals("Selesai", steps.sectionSeven.completed.text.toString())
    }
}
