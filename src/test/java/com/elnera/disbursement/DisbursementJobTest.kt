package com.elnera.disbursement

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import com.elnera.common.databinding.BottomSheetMitraValidationBinding
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.crosssellingpublic.databinding.BottomSheetDisbursementParticipantSummaryBinding
import com.elnera.disbursement.databinding.ActivityDisbHomeBinding
import com.elnera.disbursement.databinding.ActivityDisbursementMainBinding
import com.elnera.disbursement.databinding.ActivityDisbursementSelfieGuidanceBinding
import com.elnera.disbursement.databinding.ActivityDisbursementSelfiePreviewBinding
import com.elnera.disbursement.databinding.ActivityDisbursementSelfieResultBinding
import com.elnera.disbursement.databinding.ActivityDisbursementDigitalContractBinding
import com.elnera.disbursement.databinding.ActivityDisbursementTncBinding
import com.elnera.disbursement.presentation.contract.select.BottomSheetContractImageSelect
import com.elnera.disbursement.presentation.digisignAkadPdf.DigisignAkadPdfActivity
import com.elnera.disbursement.presentation.digitalcontract.DisbursementDigitalContractActivity
import com.elnera.disbursement.presentation.home.DisbursementHomeActivity
import com.elnera.disbursement.presentation.main.BottomSheetDisbursementReason
import com.elnera.disbursementpublic.databinding.BottomSheetDisbTidakCairBinding
import com.elnera.disbursementpublic.databinding.ActivityDisbDocumentGuidanceBinding
import com.elnera.disbursementpublic.databinding.ActivityDisbSummaryBinding
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elnera.disbursementpublic.databinding.ActivityDocumentPickerBinding
import com.elnera.start.OfficerRule
import com.elnera.start.openTask
import com.elnera.start.row
import com.elnera.superapp.ui.sendtask.sendFinishedTasks
import com.elnera.start.ShadowCamera
import com.elnera.start.ShadowCamera.Shutter
import com.elnera.start.ShadowFusedLocation
import com.elnera.superapppublic.databinding.ItemAttendanceBinding
import com.elnera.superapppublic.ui.MitraValidationBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonObject
import com.google.firebase.firestore.FirebaseFirestore
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.TaskType
import com.elnera.disbursement.presentation.task.TaskDisbursementFragment
import com.elnera.disbursement.presentation.task.detail.DetailDisbursementBottomSheet
import com.elnera.start.awaitSync
import com.elnera.superapp.ui.tugas.TugasActivity

/**
 * The disbursement in the back end's Firestore mode: the seeded officer's disbursement
 * task, published in Firestore, opened from the Task tab; the borrower attends, her deductions give what she receives, the terms are accepted, her
 * selfie is taken and the agreement's photos are picked, sent as one uploaded PDF. The photo check
 * refuses what fails it. A borrower not disbursed is sent with the reason the officer picked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFusedLocation::class, ShadowCamera.BackCamera::class, ShadowCamera.Shutter::class])
class DisbursementJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer


    /** The task's agreement as the app keeps it in Firestore (tasks/1003, payload.agreement). */
    private fun agreement(): Map<*, *>? =
        (FirebaseFirestore.getInstance().collection("tasks").document("1003").get().result.data?.get("payload") as? Map<*, *>)?.get("agreement") as? Map<*, *>

    /** Hands this screen the result of the screen [shown] that it opened with [asked], as the system does. */
    private fun Activity.resultOf(shown: Activity, asked: Intent) {
        shadowOf(this).receiveResult(asked, shadowOf(shown).resultCode, shadowOf(shown).resultIntent)
        officer.settle()
    }

    /** The officer adds a photo of the agreement from the gallery in the document picker. */
    private fun pick(picker: Activity, file: File) {
        ActivityDocumentPickerBinding.bind(picker.root()).btnAddImage.performClick()
        officer.settle()
        val select = officer.await { (picker as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BottomSheetContractImageSelect>().lastOrNull()?.takeIf { it.view != null } }
        FragmentBottomSheetImageSelectBinding.bind(select.requireView()).secondLayout.performClick()
        val gallery = officer.await { shadowOf(picker).nextStartedActivityForResult }.intent
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * The back end's operator turns the Firestore disbursement on (Remote Config's
     * enable_disbursement_firestore, through the stand-in's server values); the officer signs in
     * and starts today's disbursement from the Task tab: its home, then the borrower's screen.
     */
    private fun openGroup(flags: String = "enable_disbursement_deduction_api=true"): Triple<Activity, Activity, Activity> {
        System.setProperty("remote.config", "enable_disbursement_firestore=true;enable_new_contract_flow=true;$flags")
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        val disbHome = officer.openTask(home, 1003, com.elnera.disbursement.R.id.btn_start_task)
        assertTrue(disbHome is DisbursementHomeActivity)
        // The loan's plafond, from the task's loan in Firestore.
        officer.until { "Rp5.000.000" in officer.texts(disbHome.root()) }
        ActivityDisbHomeBinding.bind(disbHome.root()).detailsLayout.performClick()
        val main = officer.open(officer.next(disbHome))
        officer.until { "Lina Marlina" in officer.texts(main.root()) }
        return Triple(home, disbHome, main)
    }

    @After
    fun serverValuesOff() {
        System.clearProperty("remote.config")
    }

    /**
     * Every borrower done: the group's summary shows [disbursed], the task is finished at the
     * meeting place and sent from home; returns the agreement that reached the stand-in.
     */
    private fun finishAndSend(home: Activity, disbHome: Activity, main: Activity, disbursed: String): JsonObject {
        val mainViews = ActivityDisbursementMainBinding.bind(main.root())
        officer.until { mainViews.btnSubmitActive.visibility == View.VISIBLE }
        mainViews.btnSubmitActive.performClick()
        officer.settle()
        val summaryAsked = officer.await { shadowOf(main).nextStartedActivityForResult }.intent
        val summary = officer.open(summaryAsked)
        val summaryViews = ActivityDisbSummaryBinding.bind(summary.root())
        // What was disbursed: the plafond of each borrower whose disbursement succeeded.
        officer.until { summaryViews.tvSuccessNominal.text.toString() == disbursed }
        summaryViews.btnDone.performClick()
        main.resultOf(summary, summaryAsked)
        officer.until { main.isFinishing }

        val homeViews = ActivityDisbHomeBinding.bind(disbHome.root())
        officer.until { homeViews.btnSaveActive.visibility == View.VISIBLE }
        ShadowFusedLocation.standAt(-6.5911, 106.7911)
        homeViews.btnSaveActive.performClick()
        officer.until { disbHome.isFinishing }
        officer.sendFinishedTasks(home)
        officer.until { officer.server.received("disb/v2/individual-loans/agreements").any { it.method == "POST" } }
        val sent = officer.server.received("disb/v2/individual-loans/agreements").last { it.method == "POST" }.json().asJsonObject
        assertEquals(1003, sent["taskId"].asInt)
        assertTrue(sent["isLocationMatched"].asBoolean)
        return sent["agreement"].asJsonObject.also { assertEquals(706, it["loanId"].asInt) }
    }

    @Test
    fun officerDisbursesTheLoan() {
        val (home, disbHome, main) = openGroup()
        val mainViews = ActivityDisbursementMainBinding.bind(main.root())

        // The borrower's row, as the list binds it, and its "attend" action.
        val row = ItemAttendanceBinding.bind(row(mainViews.recyclerView, 0))
        assertEquals("Rp5.000.000 | Loan ID: 706", row.secondText.text.toString())
        row.firstImage.performClick()
        repeat(3) { officer.settle() }
        val sheet = officer.await { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        val sheetViews = BottomSheetDisbursementParticipantSummaryBinding.bind(
            sheet.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0)
        )
        // What the borrower receives: the plafond less the loan's deductions (Rp25.000 + Rp10.000).
        officer.until { sheetViews.labelText.text.toString() == "Rp4.965.000" && sheetViews.button.isEnabled }
        sheetViews.button.performClick()

        val tnc = officer.open(officer.next(main))
        val tncViews = ActivityDisbursementTncBinding.bind(tnc.root())
        tncViews.f.isChecked = true
        tncViews.d.performClick()
        officer.settle()
        val validation = officer.await { (tnc as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MitraValidationBottomSheet>().lastOrNull()?.takeIf { it.view != null } }
        val validationViews = BottomSheetMitraValidationBinding.bind(validation.requireView())
        validation.requireView().findViewById<View>(validationViews.groupFirst.referencedIds.first()).performClick()
        officer.settle()
        val guidanceAsked = officer.await { shadowOf(tnc).nextStartedActivityForResult }.intent
        val guidance = officer.open(guidanceAsked)
        ActivityDisbursementSelfieGuidanceBinding.bind(guidance.root()).continueButton.performClick()
        tnc.resultOf(guidance, guidanceAsked)
        // The selfie camera: at the meeting place, the officer presses the preview's shutter on an
        // even grey scene and keeps the photo; the preview draws the date, time and place on it.
        ShadowFusedLocation.standAt(-6.591, 106.791)
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
        Shutter.frame = Bitmap.createBitmap(IntArray(640 * 480) { -0x777778 }, 640, 480, Bitmap.Config.ARGB_8888)
        val cameraAsked = officer.await { shadowOf(tnc).nextStartedActivityForResult }.intent
        val camera = officer.open(cameraAsked)
        val cameraViews = ActivityDisbursementSelfiePreviewBinding.bind(camera.root())
        officer.until { ProcessCameraProvider.getInstance(camera).isDone && cameraViews.coordinatesText.text.isNotEmpty() }
        cameraViews.captureButton.performClick()
        // The shutter is off while the photo is processed, and on again as its result screen opens.
        officer.until { cameraViews.captureButton.isEnabled }
        val resultAsked = shadowOf(camera).nextStartedActivityForResult.intent
        val result = officer.open(resultAsked)
        ActivityDisbursementSelfieResultBinding.bind(result.root()).btnConfirm.performClick()
        camera.resultOf(result, resultAsked)
        tnc.resultOf(camera, cameraAsked)
        officer.until { "_DisbursementSelfie_706" in agreement()?.get("disbLivePhotoUrl").toString() }

        val docsAsked = officer.await { shadowOf(tnc).nextStartedActivityForResult }.intent
        val docs = officer.open(docsAsked)
        ActivityDisbDocumentGuidanceBinding.bind(docs.root()).openPickerButton.performClick()
        val pickerAsked = officer.await { shadowOf(docs).nextStartedActivityForResult }.intent
        val picker = officer.open(pickerAsked)
        repeat(2) { officer.settle() }
        val pickerViews = ActivityDocumentPickerBinding.bind(picker.root())
        // A blurred photo fails the photo check and is refused with the code's message; nothing is
        // kept and the agreement cannot be saved yet.
        pick(picker, officer.galleryPhoto("buram", sharp = false))
        val refused = officer.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && officer.texts(it.window!!.decorView).firstOrNull() == "1 foto buram tidak disimpan" } }
        assertEquals("1 foto buram tidak disimpan", officer.texts(refused.window!!.decorView).first())
        refused.dismiss()
        assertEquals(View.VISIBLE, pickerViews.btnSaveInactive.visibility)

        // A sharp photo is kept; the agreement's photos become one PDF.
        pick(picker, officer.galleryPhoto("akad"))
        officer.until { pickerViews.btnSaveActive.visibility == View.VISIBLE }
        pickerViews.btnSaveActive.performClick()
        officer.until { picker.isFinishing }
        docs.resultOf(picker, pickerAsked)
        tnc.resultOf(docs, docsAsked)
        officer.until { tnc.isFinishing }
        assertTrue(tnc.isFinishing)

        // Back on the group: the agreement PDF is uploaded and its address sent with the disbursement.
        val agreement = finishAndSend(home, disbHome, main, "Rp5.000.000")
        assertEquals("SUCCESS", agreement["status"].asString)
        // The selfie as uploaded: upright, the grey scene, and over its bottom tenth the geotag,
        // darker than the scene with its texts lighter.
        val selfie = officer.server.state.files.getValue(agreement["disbLivePhotoUrl"].asString.substringAfterLast("files/")).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(480, 640), listOf(selfie.width, selfie.height))
        val scene = Color.red(selfie.getPixel(240, 320))
        assertEquals(136f, scene.toFloat(), 16f)
        val band = (0 until 480).flatMap { x -> (580 until 640).map { y -> Color.red(selfie.getPixel(x, y)) } }
        assertTrue(band.count { it < scene - 0x30 } > band.size / 2 && band.count { it > scene + 0x40 } > 200)
        val pdf = officer.server.state.files[agreement["loaDocumentUrl"].asString.substringAfterLast("files/")]
        assertEquals("%PDF", pdf?.copyOf(4)?.toString(Charsets.US_ASCII))
    }

    /** With the deductions read from Firestore, the operator's admin fee for the borrower's bank is taken off. */
    @Test
    fun officerSeesTheAdminFeeOfTheBorrowersBank() {
        val (_, _, main) = openGroup("deduction_admin_fee={\"customs\":[{\"name\":\"BCA\",\"fee\":2500}]}")
        FirebaseFirestore.getInstance().collection("customers").document("CN0000606").update(mapOf("bankName" to "BCA"))
        ItemAttendanceBinding.bind(row(ActivityDisbursementMainBinding.bind(main.root()).recyclerView, 0)).firstImage.performClick()
        repeat(3) { officer.settle() }
        val sheet = officer.await { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        val sheetViews = BottomSheetDisbursementParticipantSummaryBinding.bind(
            sheet.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0)
        )
        officer.until { sheetViews.labelText.text.toString() == "Rp4.997.500" }
    }

    @Test
    fun officerRecordsWhyTheLoanIsNotDisbursed() {
        val (home, disbHome, main) = openGroup()
        ItemAttendanceBinding.bind(row(ActivityDisbursementMainBinding.bind(main.root()).recyclerView, 0)).secondImage.performClick()
        officer.settle()
        val sheet = officer.await { (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BottomSheetDisbursementReason>().lastOrNull()?.takeIf { it.view != null } }
        val reason = BottomSheetDisbTidakCairBinding.bind(sheet.requireView())
        reason.linearLayout2.performClick()
        // The list's prompt is no reason: the code's message, and the sheet stays.
        reason.button.performClick()
        assertEquals("Mohon pilih alasan terlebih dahulu", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)
        reason.spinner.setSelection((0 until reason.spinner.count).first { reason.spinner.getItemAtPosition(it) == "Lainnya" })
        reason.button.performClick()
        officer.until { agreement()?.get("reason") == "Lainnya" }

        val agreement = finishAndSend(home, disbHome, main, "Rp0")
        assertEquals("FAILED", agreement["status"].asString)
        assertEquals("Lainnya", agreement["reason"].asString)
    }

    /**
     * The borrower signs the digital contract and the screen closes; the system destroys it at
     * once, as it may while the writes still wait: the agreement is signed all the same. Its PDF,
     * kept in the back end's storage, is fetched through the image gateway's signed address.
     */
    @Test
    fun officerSignsTheDigitalContract() {
        val (home, _, _) = openGroup()
        val intent = DisbursementDigitalContractActivity.newIntent(home, bundleOf("loanId" to 706, "documentId" to "1003"))
        val contract = Robolectric.buildActivity(DisbursementDigitalContractActivity::class.java, intent).setup()
        ActivityDisbursementDigitalContractBinding.bind(contract.get().root()).signButton.performClick()
        contract.pause().stop().destroy()
        officer.until { agreement()?.get("status")?.toString() == "SUCCESS" }

        officer.open(DigisignAkadPdfActivity.createIntent(home, "https://storage.googleapis.com/akad-bucket/akad/706.pdf", 706))
        officer.until { officer.server.received("").any { it.query["file"] == listOf("akad/706.pdf") } }

        // The contract screen fetches the loan's agreement by its own name, folders and space kept.
        val loaDoc = "https://storage.googleapis.com/akad-bucket/akad/706 final.pdf"
        Robolectric.buildActivity(DisbursementDigitalContractActivity::class.java, DisbursementDigitalContractActivity.newIntent(home, bundleOf("loanId" to 706, "documentId" to "1003", "loaDoc" to loaDoc))).setup()
        officer.until { officer.server.received("").any { it.query["file"] == listOf("akad/706 final.pdf") } }
    }

    /** The Tugas screen's disbursement tab lists today's tasks; a task's sheet offers its start. */
    @Test
    fun officerStartsTheTaskFromTheDisbursementTab() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        officer.awaitSync()
        val tugas = officer.open(Intent(home, TugasActivity::class.java).putExtra("tugas", TaskType.DISBURSEMENT))
        val tab = officer.await { (tugas as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TaskDisbursementFragment>().singleOrNull()?.takeIf { it.view != null } }
        val list = tab.requireView().findViewById<RecyclerView>(com.elnera.disbursement.R.id.rv_task)
        officer.until { (list.adapter?.itemCount ?: 0) > 0 }
        row(list, 0).performClick()
        officer.settle()
        val sheet = officer.await { tab.childFragmentManager.fragments.filterIsInstance<DetailDisbursementBottomSheet>().lastOrNull()?.takeIf { it.view != null } }
        officer.until { sheet.requireView().findViewById<View>(com.elnera.disbursement.R.id.btn_start_task).visibility == View.VISIBLE }
    }
}
