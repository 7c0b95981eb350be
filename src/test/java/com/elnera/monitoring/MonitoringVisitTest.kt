package com.elnera.monitoring

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import com.elnera.common.helper.DisplayHelper
import com.elnera.disbursement.checkered
import com.elnera.disbursement.galleryPhoto
import com.elnera.monitoring.presentation.checkin.MonitoringCheckinFragment
import com.elnera.monitoring.presentation.main.MonitoringMainActivity
import com.elnera.monitoring.presentation.map.MonitoringMapActivity
import com.elnera.monitoring.presentation.photo.guidance.MonitoringSelfieGuidanceActivity
import com.elnera.monitoring.presentation.photo.preview.MonitoringPhotoPreviewActivity
import com.elnera.monitoring.presentation.photo.result.MonitoringPhotoResultActivity
import com.elnera.monitoring.presentation.task.detail.SheetDetailMonusDialog
import com.elnera.start.OfficerRule
import com.elnera.start.ShadowCamera
import com.elnera.superapp.ui.sendtask.sendFromTaskList
import com.elnera.start.ShadowFusedLocation
import com.elnera.start.openTaskSheet
import com.elnera.superapp.data.local.SuperDatabase
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.superapp.release.R as AppR
import com.elnera.superapp.databinding.ActivitySendTaskBinding
import com.elnera.superapp.ui.sendtask.SendTaskActivity
import com.elnera.uk.data.local.room.FormDao
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * An officer with a monitoring (MU) task today checks in at the
 * borrower's business on the map, takes the selfie with the borrower, answers the questions and sends
 * the visit from the home's send screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFusedLocation::class, ShadowCamera.BackCamera::class, ShadowCamera.Shutter::class])
class MonitoringVisitTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    private fun checkIn(loanId: Int): Map<String, String?> =
        GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase
            .query("SELECT chosenLocation, isCheckInDone, isLocationMatched, livePhotoUrl FROM MonusLoan WHERE id = ?", arrayOf<Any>(loanId)).use { c ->
                c.moveToFirst()
                (0 until c.columnCount).associate { c.getColumnName(it) to c.getString(it) }
            }

    @Test
    fun monitoringVisitIsRecordedAndSent() {
        val home = officer.signIn()
        // The home screen's sync brings the day's monitoring loans (borrower, plafond, addresses).
        officer.until { officer.server.received("go-monitoring/api/v1/monitoring/sync").isNotEmpty() }
        // The monitoring screen reads the MONUS form once, when it starts: the form that home's misc work stores.
        officer.until { officer.awaitOnMain { GlobalContext.get().get<FormDao>().findByType(FormType.MONUS) }?.sections.orEmpty().isNotEmpty() }
        val sheet = officer.openTaskSheet(home, 1106) as SheetDetailMonusDialog
        officer.until { sheet.binding.titleText.text.isNotEmpty() }
        assertEquals("Nur Aisyah", sheet.binding.titleText.text.toString())
        sheet.binding.layoutActions.performClick()
        val main = officer.open(officer.next(home)) as MonitoringMainActivity
        val checkInPage = main.supportFragmentManager.fragments.filterIsInstance<MonitoringCheckinFragment>().single()
        checkInPage.binding.radioSecond.performClick()
        checkInPage.binding.layoutRight.performClick()
        val map = officer.open(officer.next(main)) as MonitoringMapActivity

        // Two kilometres from the borrower's business: out of the check-in radius, no check-in;
        // the screen says how far from which place, and offers the manual check-in.
        assertFalse(map.binding.containerDistance.isShown || map.binding.tvBypass.isShown)
        ShadowFusedLocation.standAt(-6.605, 106.810)
        map.binding.btnCheckIn.performClick()
        officer.settle()
        assertFalse(map.isFinishing)
        assertEquals(null, checkIn(705)["isCheckInDone"])
        val far = officer.texts(map.binding.containerDistance)
        assertTrue(far.toString(), far.size == 2 && far.last() == "Tempat Usaha Mitra")
        assertTrue(map.binding.tvBypass.isShown && map.binding.tvBypass.text.isNotBlank())

        // At the business (the monitoring sync's business geotag, where the borrower trades from home): checked in.
        ShadowFusedLocation.standAt(-6.5941, 106.7941)
        map.binding.btnCheckIn.performClick()
        officer.until { map.isFinishing }
        officer.until { checkIn(705)["isCheckInDone"] == "1" }
        assertEquals("WORK", checkIn(705)["chosenLocation"])

        // The selfie: guidance, the camera screen, its result confirmed.
        checkInPage.binding.compoundSelfieContainer.performClick()
        officer.settle()
        val guidanceStart = officer.await { shadowOf(main).nextStartedActivityForResult }
        val guidance = officer.open(guidanceStart.intent) as MonitoringSelfieGuidanceActivity
        guidance.binding.actionButton.performClick()
        shadowOf(main).receiveResult(guidanceStart.intent, shadowOf(guidance).resultCode, shadowOf(guidance).resultIntent)
        officer.settle()
        // CameraX's default implementation, as the camera2 library's manifest names it.
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
        val previewStart = officer.await { shadowOf(main).nextStartedActivityForResult }
        val preview = officer.open(previewStart.intent) as MonitoringPhotoPreviewActivity
        // The selfie with the borrower, taken with the screen's shutter.
        ShadowCamera.Shutter.frame = checkered()
        officer.until { ProcessCameraProvider.getInstance(preview).isDone }
        preview.binding.secondImage.performClick()
        officer.settle()
        val resultStart = officer.await { shadowOf(preview).nextStartedActivityForResult }
        val result = officer.open(resultStart.intent) as MonitoringPhotoResultActivity
        result.binding.button.performClick()
        shadowOf(preview).receiveResult(resultStart.intent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        shadowOf(main).receiveResult(previewStart.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        officer.until { checkIn(705)["livePhotoUrl"] != null }
        assertTrue(File(checkIn(705)["livePhotoUrl"]!!).isFile)
        assertEquals("1", checkIn(705)["isLocationMatched"])
        officer.until { main.binding.button.isEnabled }
        // The loading dialog, hidden once the loan arrived, stays hidden as the check-in updates it.
        assertFalse(main.progressBar.dialog?.isShowing == true)

        // Check-in done with the borrower met: the questions follow, in the MONUS form that the
        // misc work downloaded.
        assertTrue(main.binding.button.isEnabled)
        main.binding.button.performClick()
        val form = main.binding.compoundView
        officer.until { form.getCompoundViewInfo("client_sector") != null && main.binding.fragmentContainer.visibility == View.GONE }
        assertEquals(View.GONE, main.binding.fragmentContainer.visibility)
        fun field(key: String) = form.getCompoundViewInfo(key)!!.view
        fun type(key: String, text: String) = field(key).findViewById<EditText>(com.elnera.ukpublic.R.id.edit_text_input).setText(text)
        fun choose(key: String, value: String) = field(key).findViewWithTag<RadioButton>(value).performClick()

        // Next with the business page empty: refused with the screen's own message.
        main.binding.button.performClick()
        officer.settle()
        officer.until { ShadowToast.getTextOfLatestToast() == main.getString(R.string.required_fields_incomplete) }
        assertEquals(main.getString(R.string.required_fields_incomplete), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, field("client_sector").visibility)

        // The business page: its photo, sector, ownership, condition and income.
        (field("photo_client_business") as ViewGroup).let { box -> box.getChildAt(box.childCount - 1).performClick() }
        // Its guidance confirmed, then the camera screen's photo.
        val businessGuidance = officer.await { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(businessGuidance.intent, Activity.RESULT_OK, Intent())
        val photoStart = officer.await { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(photoStart.intent, Activity.RESULT_OK, Intent().putExtra("imgPath", officer.galleryPhoto("usaha").path))
        choose("client_sector", "PERDAGANGAN")
        choose("client_business_ownership", "MILIK_SENDIRI")
        choose("client_business_condition", "BERKEMBANG")
        type("client_income_before", "1500000")
        type("client_income_after", "2500000")
        main.binding.button.performClick()
        officer.settle()
        officer.until { field("purchase_goods").visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, field("purchase_goods").visibility)

        // The goods bought with the loan: two rows of the table, and their total under it.
        val table = field("purchase_goods")
        val inputs = ArrayList<EditText>().also { collect(table, it) }
        for (row in listOf(listOf("Mesin jahit", "1", "1750000"), listOf("Kain", "3", "85000"))) {
            row.forEachIndexed { i, text -> inputs[i].setText(text) }
            ArrayList<View>().also { table.findViewsWithText(it, "Tambah", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        }
        officer.settle()
        val total = DisplayHelper.formatCurrencyLong(2005000)
        assertEquals(listOf("Total pembelian", total), officer.texts(main.binding.containerTotalPurchaseGoods))
        assertTrue(main.binding.txtTotalPurchase.isShown)
        main.binding.button.performClick()
        officer.settle()
        officer.until { field("total_other_institution").visibility == View.VISIBLE }
        assertFalse(main.binding.txtTotalPurchase.isShown)

        // Other lenders, then submit: the answers are saved and the task is finished.
        type("total_other_institution", "0")
        type("other_institution_installment", "0")
        choose("interest_continue_loan", "true")
        main.binding.button.performClick()
        officer.until { main.isFinishing && taskStatus(1106) == "FINISHED" }

        // Sent from the task list's send screen (the officer is still on the Task tab), each
        // finished row ticked: the survey reached the server, its photos uploaded.
        officer.sendFromTaskList(home)
        val path = "go-monitoring/api/v1/business-monitoring/submit"
        officer.until { officer.server.received(path).isNotEmpty() }
        val sent = officer.server.received(path).single().json().asJsonObject
        assertEquals(1106, sent["taskId"].asInt)
        val raw = sent.getAsJsonObject("raw")
        assertEquals("PERDAGANGAN", raw["client_sector"].asString)
        assertEquals("Cabang Bogor", raw["branch_name"].asString)
        assertEquals(2500000, raw["client_income_after"].asInt)
        assertEquals(listOf(1750000, 255000), raw.getAsJsonArray("purchase_goods").map { it.asJsonObject["purchase_goods_total"].asInt })
        assertEquals(true, raw.getAsJsonObject("client_loan")["interest_continue_loan"].asBoolean)
        assertTrue(raw["photo_client_business"].asString.startsWith(officer.server.baseUrl))
        assertTrue(raw["photo_client_selfie"].asString.startsWith(officer.server.baseUrl))
    }

    private fun collect(view: View, into: MutableList<EditText>) {
        if (view is EditText) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun taskStatus(taskId: Int): String? =
        GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase
            .query("SELECT status FROM Monus WHERE taskId = ?", arrayOf<Any>(taskId)).use { c -> if (c.moveToFirst()) c.getString(0) else null }
}
