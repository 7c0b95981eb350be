package com.elnera.majelisVisitPublic

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.majelisVisitPublic.databinding.ActivityMajelisVisitDetailMitraBinding
import com.elnera.majelisVisitPublic.databinding.ActivityMajelisVisitMainBinding
import com.elnera.majelisVisitPublic.databinding.ActivityMajelisVisitSummaryBinding
import com.elnera.majelisVisitPublic.databinding.FragmentBottomSheetDetailTaskMvBinding
import com.elnera.majelisVisitPublic.databinding.ItemMajelisVisitAttendanceBinding
import com.elnera.majelisVisitPublic.databinding.ItemModalCashAmountBinding
import com.elnera.majelisVisitPublic.domain.usecase.GetMvTaskViewUseCase
import com.elnera.majelisVisitPublic.ui.detail.MajelisVisitDetailMitraActivity
import com.elnera.majelisVisitPublic.ui.main.MajelisVisitMainActivity
import com.elnera.majelisVisitPublic.ui.summary.MajelisVisitSummaryActivity
import com.elnera.disbursement.root
import com.elnera.start.OfficerRule
import com.elnera.start.row
import com.elnera.superapp.ui.sendtask.sendFromTaskList
import com.elnera.start.openTaskSheet
import com.elnera.start.reSyncAndAssertAccepted
import com.elnera.start.remainingToday
import com.elnera.superapp.release.R as AppR
import com.elnera.superapp.databinding.ActivitySendTaskBinding
import com.elnera.superapp.databinding.HomeCashHandlingSummaryBinding
import com.elnera.superapp.ui.sendtask.SendTaskActivity
import com.elnera.superapppublic.domain.model.TaskView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The group meeting opened from today's task list, each borrower's
 * attendance taken on the borrower's screen (with the bills the code totals, and the cash a
 * borrower entrusts to the officer), the meeting closed through its summary and sent from the task
 * list's send screen to the Firestore stand-in, the entrusted cash to the collection service. A borrower
 * is saved only once a meeting place is chosen; while one is still unmarked, the screen keeps its
 * finish button inactive.
 */
@RunWith(RobolectricTestRunner::class)
class MajelisVisitJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun officerTakesTheGroupMeetingsAttendanceClosesItAndSendsIt() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        val sheet = FragmentBottomSheetDetailTaskMvBinding.bind(officer.openTaskSheet(home, 1002).requireView())
        officer.until { sheet.tvGroupName.text.isNotEmpty() }
        sheet.btnStartTask.performClick()

        val main = officer.open(officer.next(home)) as MajelisVisitMainActivity
        val m = ActivityMajelisVisitMainBinding.bind(main.root())
        officer.until { m.rvList.adapter?.itemCount == 3 }
        assertEquals("0/3 hadir", m.textView4.text.toString())
        val at = { name: String -> (0 until 3).first { ItemMajelisVisitAttendanceBinding.bind(row(m.rvList, it)).textOne.text.toString() == name } }
        val label = { name: String -> ItemMajelisVisitAttendanceBinding.bind(row(m.rvList, at(name))).labelStatus.text.toString() }
        // The two borrowers with this week's bill unpaid (their loans' bills in Firestore) are listed as not paid;
        // Lina, whose loan awaits its disbursement, owes nothing.
        officer.until { label("Sri Mulyani") == "Belum bayar" && label("Nur Aisyah") == "Belum bayar" }
        assertEquals(listOf("Belum bayar", "Belum bayar", "Lunas"), listOf(label("Sri Mulyani"), label("Nur Aisyah"), label("Lina Marlina")))

        // Two borrowers came to the meeting, Sri entrusting Rp50.000 of her Rp110.000 bill to the
        // officer; with the third unmarked the meeting cannot be closed.
        val sri = attend(main, m, at("Sri Mulyani"), entrust = 50000) { it.chipMeetingGroup }
        assertEquals("Rp110.000", sri.tvTotalBill.text.toString())
        assertEquals("Rp50.000", sri.tvTotalTitipBayar.text.toString())
        attend(main, m, at("Nur Aisyah")) { it.chipMitraHouse }
        officer.until { m.textView4.text.toString() == "2/3 hadir" && m.btnSubmitInactive.isShown }
        assertTrue(m.btnSubmitInactive.isShown)
        assertFalse(m.btnSubmitActive.isShown)
        // Her detail agrees with the list: nothing due.
        val lina = attend(main, m, at("Lina Marlina")) { it.chipNotMeet }
        assertEquals(listOf("Rp0", "Lunas"), listOf(lina.tvTotalBill.text.toString(), lina.labelBillStatus.text.toString()))
        officer.until { m.btnSubmitActive.isShown }

        m.btnSubmitActive.performClick()
        val asked = officer.await { shadowOf(main).nextStartedActivityForResult }
        val summary = officer.open(asked.intent) as MajelisVisitSummaryActivity
        val s = ActivityMajelisVisitSummaryBinding.bind(summary.root())
        officer.until { s.tvGroupName.text.isNotEmpty() }
        assertEquals("Majelis Mawar", s.tvGroupName.text.toString())
        // No borrower of this meeting pays through the wallet: the cash entrusted is all that was paid.
        officer.until { s.tvTotalPaidLoan.text.toString() == "Rp50.000" }
        assertEquals("Rp50.000", s.tvTotalPaidLoan.text.toString())
        s.btnSave.performClick()
        officer.until { summary.isFinishing }
        shadowOf(main).receiveResult(asked.intent, shadowOf(summary).resultCode, shadowOf(summary).resultIntent)
        officer.until { main.isFinishing && meetings().single { it.taskId == 1002 }.status == TaskStatus.FINISHED }
        assertEquals(TaskStatus.FINISHED, meetings().single { it.taskId == 1002 }.status)

        // Sent from the task list's send card, each finished task ticked on the send screen.
        officer.sendFromTaskList(home)
        officer.until { meetings().single { it.taskId == 1002 }.status == TaskStatus.SENT }
        val sent = FirebaseFirestore.getInstance().collection("repayment").document("1002").get().result.data
        assertEquals(502, (sent["targetId"] as Number).toInt())
        @Suppress("UNCHECKED_CAST")
        val presence = (sent["participants"] as List<Map<String, Any?>>).map { it["presence"] }
        assertEquals(listOf(true, true, false), presence)
        // The entrusted cash went with it to the collection service, for Sri's loan.
        val payment = officer.server.received("go-collection-kube/api/v1/payments").single().json().asJsonObject
        assertEquals("cash_handling", payment["paymentType"].asString)
        val item = payment.getAsJsonArray("itemDetails").single().asJsonObject
        assertEquals(listOf("704", "50000"), listOf(item["id"].asString, item["amount"].asString))

        // Back on home, the cash card counts her cash as not yet deposited, and its list gives her VA number.
        home.findViewById<BottomNavigationView>(AppR.id.nav_view).selectedItemId = AppR.id.navigation_home
        val cash = officer.await { home.findViewById<View>(AppR.id.layout_cash_handling_summary)?.takeIf { "Uang tunai dari 1 mitra belum disetor" in officer.texts(it) } }
        HomeCashHandlingSummaryBinding.bind(cash).cashHandlingSummaryContainer.performClick()
        val list = officer.open(officer.next(home))
        val entries = listOf("Majelis: Majelis Mawar", "Sri Mulyani", "No. 88009001200604")
        officer.until { officer.texts(list.window.decorView).containsAll(entries) }
        assertTrue(officer.texts(list.window.decorView).containsAll(entries))

        // The back end accepts the meeting: after home's re-sync its row reads as done, no longer counted as left.
        list.finish()
        val left = officer.await { remainingToday(home) }
        officer.reSyncAndAssertAccepted(home, 1002, left)
    }

    /**
     * Opens the borrower at [position], picks where the officer met them, says whether she
     * entrusted cash ([entrust], for her first loan) and saves; returns the borrower's screen.
     */
    private fun attend(main: Activity, m: ActivityMajelisVisitMainBinding, position: Int, entrust: Int? = null, place: (ActivityMajelisVisitDetailMitraBinding) -> android.view.View): ActivityMajelisVisitDetailMitraBinding {
        ItemMajelisVisitAttendanceBinding.bind(row(m.rvList, position)).iconOne.performClick()
        val asked = officer.await { shadowOf(main).nextStartedActivityForResult }
        val detail = officer.open(asked.intent) as MajelisVisitDetailMitraActivity
        val d = ActivityMajelisVisitDetailMitraBinding.bind(detail.root())
        officer.until { d.tvName.text.isNotEmpty() && !d.loadingIndicator.isShown }
        // No meeting place chosen yet: the borrower can't be saved.
        assertFalse(d.btnSave.isEnabled)
        place(d).performClick()
        officer.settle()
        // With cash handling on, the officer says whether the borrower entrusted her payment.
        if (entrust == null) {
            if (d.cvEntrust.isShown) d.chipSecond.performClick()
        } else {
            assertTrue(d.cvEntrust.isShown)
            d.chip.performClick()
            officer.until { d.llCashAmount.isShown && (d.rvItems.adapter?.itemCount ?: 0) > 0 }
            ItemModalCashAmountBinding.bind(row(d.rvItems, 0)).etCashAmount.setText(entrust.toString())
            officer.settle()
        }
        officer.until { d.btnSave.isEnabled }
        assertTrue(d.btnSave.isEnabled)
        d.btnSave.performClick()
        officer.until { detail.isFinishing }
        shadowOf(main).receiveResult(asked.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        officer.settle()
        return d
    }

    private fun meetings(): List<TaskView> =
        officer.awaitOnMain { GlobalContext.get().get<GetMvTaskViewUseCase>()().first().getOrNull().orEmpty() }
}
