package com.elnera.homevisit

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelper
import com.elnera.homevisit.data.local.room.HomeVisitDao
import com.elnera.homevisit.databinding.ActivityHomeVisitCheckInBinding
import com.elnera.homevisit.databinding.ActivityHomeVisitMitraBinding
import com.elnera.homevisit.databinding.ActivityHomeVisitSummaryBinding
import com.elnera.homevisit.databinding.BottomSheetHomeVisitPaymentBinding
import com.elnera.homevisit.databinding.BottomSheetHomeVisitStartBinding
import com.elnera.homevisit.databinding.LayoutDropdownBinding
import com.elnera.homevisit.databinding.ActivityScheduleHomeVisitBinding
import com.elnera.homevisit.databinding.FragmentBottomSheetHomeVisitCreateV2Binding
import com.elnera.homevisit.domain.usecase.GetHomeVisitTaskTodayPrioUseCase
import com.elnera.homevisit.presentation.payment.dropoutform.DropOutFormBottomSheet
import com.elnera.repaymentPublic.databinding.BottomSheetDropOutFormBinding
import com.elnera.repaymentPublic.databinding.ItemDropOutFormBinding
import com.elnera.disbursement.root
import com.elnera.start.OfficerRule
import com.elnera.start.awaitSync
import com.elnera.start.listedToday
import com.elnera.start.openTaskSheet
import com.elnera.start.reSyncAndAssertAccepted
import com.elnera.start.remainingToday
import com.elnera.start.row
import com.elnera.stub.server.int
import com.elnera.stub.server.objects
import com.elnera.stub.server.str
import com.elnera.superapp.release.R as AppR
import com.elnera.superapp.ui.fragmenttask.TaskFragment
import com.elnera.superapp.ui.sendtask.sendFinishedTasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.ui.databinding.FundsCardPhotoUploadBinding
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.flow.first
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
 * An officer visits an overdue borrower at home, takes a PAR payment
 * in the payment sheet, saves the visit from its summary and sends it from the home's send screen
 * to the Firestore stand-in, with the last PAR reason picked from its list. The seed's visit 1005
 * is opened from the Task tab's row; a visit the officer schedules for today, from the add sheet's
 * list of overdue borrowers, is worked the same way. The seed's visit 1025 is to a modal loan's
 * borrower, whose payment also names where the cash goes (to the BP, or paid by herself). A
 * drop-out ends the loan with what is left of it, once the drop-out form is answered.
 */
@RunWith(RobolectricTestRunner::class)
class HomeVisitJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    /** Home's count of today's tasks left, read by [saveAndSend] before it sends. */
    private var leftBeforeSend = 0

    /** Signs in, opens today's home visit [taskId] from the Task tab's row and starts its check-in. */
    private fun openCheckIn(taskId: Int = 1005): Pair<FragmentActivity, FragmentActivity> {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        val start = BottomSheetHomeVisitStartBinding.bind(officer.openTaskSheet(home, taskId).requireView())
        officer.until { !start.labelText2.text.isNullOrEmpty() }
        start.startButton.performClick()
        return home to officer.open(officer.next(home)) as FragmentActivity
    }

    @Test
    fun officerVisitsOverdueBorrowerTakesPaymentAndSendsTheVisit() {
        val (home, checkIn) = openCheckIn()
        val (sent, url) = workVisit(home, checkIn, 1005, "(PAR) Sakit")
        officer.until { todayTasks().single { it.taskId == 1005 }.status == TaskStatus.SENT }
        assertEquals(TaskStatus.SENT, todayTasks().single { it.taskId == 1005 }.status)
        // A visit without a task id in its document is keyed by its schedule (the loan) and the day.
        assertEquals(sent, FirebaseFirestore.getInstance().collection("homeVisit").document(DateHelper.formatWithPrefix(703)).get().result.data)
        assertEquals(110000, (sent["paidInstallment"] as Number).toInt())
        assertEquals("(PAR) Sakit", sent["reasonPAR"])
        assertEquals(url, sent["photoUrl"])
        assertAccepted(home, 1005, DateHelper.formatWithPrefix(703))
    }

    /**
     * The visit kept in Firestore (Remote Config's enable_home_visit_firestore): its row is titled
     * by the borrower, and the finished visit is sent from its task's document. A modal loan's
     * partial payment left with the BP is paid in for its loan when the visit is sent.
     */
    @Test
    fun firestoreModeSendsTheVisitFromItsTask() {
        System.setProperty("remote.config", "enable_home_visit_firestore=true")
        try {
            val (home, checkIn) = openCheckIn(1025)
            assertEquals("Euis Komalasari", listedToday(home).single { it.taskId == 1025 }.title)
            val (p, _) = meetAndOpenPayment(checkIn, 1025)
            p.selectableTextFifth.performClick()
            officer.settle()
            officer.until { p.dropdownSixth.layout.isShown }
            pick(p.dropdownFifth, "Pembayaran sebagian")
            p.inputEditText.setText("135000")
            pick(p.dropdownSixth, "Titip bayar ke BP")
            pick(p.dropdownSecond, "(PAR) Sakit")
            officer.until { p.fundsButton.isEnabled }
            p.fundsButton.performClick()
            val sent = saveAndSend(home, checkIn, 1025, "Rp135.000", "Euis Komalasari")
            assertEquals(sent, FirebaseFirestore.getInstance().collection("homeVisit").document(DateHelper.formatWithPrefix(707)).get().result.data)
            assertEquals(listOf(135000, "(PAR) Sakit", "Titip bayar ke BP"), listOf((sent["partialInstallment"] as Number).toInt(), sent["reasonPAR"], sent["paymentMethod"]))
            val item = officer.server.received("go-collection-kube/api/v1/payments").single().json().asJsonObject.getAsJsonArray("itemDetails").single().asJsonObject
            assertEquals(listOf("707", "135000"), listOf(item["id"]?.asString, item["amount"]?.asString))
            assertAccepted(home, 1025, DateHelper.formatWithPrefix(707))
        } finally {
            System.clearProperty("remote.config")
        }
    }

    @Test
    fun borrowerNotMetButARelativeGoesOnToThePayment() {
        val (_, checkIn) = openCheckIn()
        val c = ActivityHomeVisitCheckInBinding.bind(checkIn.root())
        c.radioGroup1.check(R.id.x1); c.radioGroup2.check(R.id.A1); c.radioGroup4.check(R.id.z1); c.radioGroup3.check(R.id.v1)
        officer.settle()
        // Only Save stands while no relative is chosen; choosing one brings Next back.
        assertTrue(c.button1.isShown && !c.button2.isShown)
        takeCheckInPhoto(checkIn, c, 1005)
        // A pick reaches the screen's state on the spinner's next layout; a render of the state
        // before it (the photo's upload) puts the earlier "Pilih" back, and the officer picks again.
        officer.until { if (c.spinner.selectedItemPosition != 2) c.spinner.setSelection(2); c.button2.isShown && c.button2.isEnabled }
        c.button2.performClick()
        officer.until { checkIn.supportFragmentManager.fragments.isNotEmpty() }
        BottomSheetHomeVisitPaymentBinding.bind(checkIn.supportFragmentManager.fragments.single().requireView())
    }

    /** The payment sheet shows the loan's count of unpaid PAR instalments (703's two) as a badge. */
    @Test
    fun thePaymentSheetShowsTheLoansUnpaidParCount() {
        val (_, checkIn) = openCheckIn()
        val (p, _) = meetAndOpenPayment(checkIn, 1005)
        officer.until { p.chipGroup.childCount > 0 }
        assertEquals(listOf("PAR 2"), officer.texts(p.chipGroup))
    }

    @Test
    fun aHomeVisitScheduledForTodayIsInTodaysList() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitSync()
        // The Task tab's add sheet lists the overdue borrowers; the candidate sheet of 703's opens the schedule screen.
        home.findViewById<BottomNavigationView>(AppR.id.nav_view).selectedItemId = AppR.id.navigation_task
        val tasks = officer.await { home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().singleOrNull()?.view }
        tasks.findViewById<View>(AppR.id.btn_add_task).performClick()
        officer.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(AppR.id.opt_home_visit) }.performClick()
        val mitra = officer.open(officer.next(home)) as FragmentActivity
        val list = ActivityHomeVisitMitraBinding.bind(mitra.root()).recyclerView
        officer.await { (0 until list.adapter!!.itemCount).map { row(list, it) }.firstOrNull { "Yuli Handayani" in officer.texts(it) } }.performClick()
        val candidate = FragmentBottomSheetHomeVisitCreateV2Binding.bind(officer.await { mitra.supportFragmentManager.fragments.singleOrNull()?.view })
        officer.until { candidate.actionButton.isEnabled }
        // What is left of the loan: its 38 instalments not yet paid, less its savings.
        val remaining = candidate.labelText10.text.toString()
        assertEquals("Rp4.175.000", remaining)
        candidate.actionButton.performClick()
        val schedule = officer.open(officer.next(mitra))
        val b = ActivityScheduleHomeVisitBinding.bind(schedule.root())
        b.firstText.performClick()
        officer.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(com.elnera.common.R.id.L) }.performClick()
        officer.until { b.submitButton.isEnabled }
        b.submitButton.performClick()
        officer.until { schedule.isFinishing }
        val made = officer.server.state.list("tasks").objects().last()
        assertEquals(703, made.int("targetId"))
        // The slot the officer picked ("HH:mm - HH:mm") starts the task today.
        val slot = officer.server.received("go-agent-serverless/home-visit/v1/task").single().json().asJsonObject["scheduledTime"].asString
        assertEquals("${LocalDate.now()}T${slot.substringBefore(" -")}:00", made.str("startDateTime")!!.take(19))
        // Today's list holds it, and its sheet is the home visit's: the visit is worked from there and sent.
        val id = made.int("id")!!
        val sheet = BottomSheetHomeVisitStartBinding.bind(officer.openTaskSheet(home, id).requireView())
        officer.until { !sheet.labelText2.text.isNullOrEmpty() }
        assertEquals(remaining, sheet.labelText8.text.toString())
        sheet.startButton.performClick()
        val (sent, url) = workVisit(home, officer.open(officer.next(home)) as FragmentActivity, id, "(PAR) Masalah keluarga")
        assertEquals("(PAR) Masalah keluarga", sent["reasonPAR"])
        assertEquals(url, sent["photoUrl"])
    }

    @Test
    fun aModalLoansVisitPaidThroughTheBpIsSentWithThatOption() {
        val (home, checkIn) = openCheckIn(1025)
        val (p, _) = meetAndOpenPayment(checkIn, 1025)
        p.selectableTextFifth.performClick()
        officer.settle()
        // A modal loan's payment is full (its two missed instalments) or partial, and goes to the BP or not.
        officer.until { p.dropdownSixth.layout.isShown }
        pick(p.dropdownFifth, "Pembayaran penuh")
        pick(p.dropdownSixth, "Titip bayar ke BP")
        pick(p.dropdownSecond, "(PAR) Usaha merugi")
        officer.until { p.fundsButton.isEnabled }
        p.fundsButton.performClick()
        val sent = saveAndSend(home, checkIn, 1025, "Rp300.000", "Euis Komalasari")
        assertEquals("Titip bayar ke BP", sent["paymentMethod"])
        assertEquals(listOf("PAR_PAYMENT", 300000), listOf(sent["installmentType"], (sent["paidInstallment"] as Number).toInt()))
        // The cash entrusted to the BP went to the collection service as the loan's payment.
        val payment = officer.server.received("go-collection-kube/api/v1/payments").single().json().asJsonObject
        val item = payment.getAsJsonArray("itemDetails").single().asJsonObject
        assertEquals(listOf("707", "300000"), listOf(item["id"].asString, item["amount"].asString))
    }

    @Test
    fun aDropOutVisitAnswersTheFormAndIsSentWithTheLoansRemainder() {
        val (home, checkIn) = openCheckIn()
        val (p, _) = meetAndOpenPayment(checkIn, 1005)
        p.selectableTextFifth.performClick()
        officer.settle()
        pick(p.dropdownFifth, "Drop Out")
        p.selectableTextThird.performClick()
        officer.settle()
        pick(p.dropdownFirst, "Pindah rumah")
        officer.until { p.selectableTextFirst.isShown }
        p.selectableTextFirst.performClick()
        // The form shows the shipped questions; Simpan waits until each is answered.
        val form = BottomSheetDropOutFormBinding.bind(officer.await { checkIn.supportFragmentManager.fragments.filterIsInstance<DropOutFormBottomSheet>().singleOrNull()?.view })
        officer.until { form.recyclerView.adapter?.itemCount == 2 }
        ItemDropOutFormBinding.bind(row(form.recyclerView, 0)).optionThree.performClick()
        officer.settle()
        assertTrue(!form.button.isEnabled)
        ItemDropOutFormBinding.bind(row(form.recyclerView, 1)).etAnswer.setText("Ikut suami pindah kota")
        officer.until { form.button.isEnabled }
        form.button.performClick()
        pick(p.dropdownSecond, "(PAR) Sakit")
        officer.until { p.fundsButton.isEnabled }
        p.fundsButton.performClick()
        // Ending the loan takes what is left of it: 38 instalments of Rp110.000, less Rp5.000 of savings.
        val sent = saveAndSend(home, checkIn, 1005, "Rp4.175.000", "Yuli Handayani")
        assertEquals(listOf("DROPOUT", 4175000, "Pindah rumah"), listOf(sent["installmentType"], (sent["paidInstallment"] as Number).toInt(), sent["reason"]))
        // The answers stay with the visit in the app's store.
        val answers = officer.awaitOnMain { GlobalContext.get().get<HomeVisitDao>().getHomeVisitEntity(1005) }!!.dropOutForm.orEmpty()
        assertEquals(listOf("Puas", "Ikut suami pindah kota"), answers.map { it.value })
    }

    /**
     * Works the visit [taskId] from its check-in screen: the borrower met, the check-in photo (Next
     * waits for it), a PAR payment of one instalment (a partial amount above the arrears refused
     * with the sheet's message) with the last PAR [reason] picked from its list, saved from the
     * summary and sent from home's send screen. Returns the visit as Firestore got it, and the
     * photo's URL.
     */
    private fun workVisit(home: FragmentActivity, checkIn: FragmentActivity, taskId: Int, reason: String): Pair<Map<String, Any?>, String> {
        val (p, url) = meetAndOpenPayment(checkIn, taskId)
        // Nothing of the paid or the not-paid layout shows before the officer picks one.
        assertTrue(!p.dropdownFifth.layout.isShown && !p.dropdownThird.layout.isShown && !p.dropdownSecond.layout.isShown)
        p.selectableTextFifth.performClick()
        officer.settle()
        pick(p.dropdownFifth, "Partial Repayment")
        p.inputEditText.setText("99000000")
        officer.settle()
        officer.until { p.inputLayout.error == "Lebih dari tunggakan" }
        assertTrue(p.inputLayout.isShown)
        pick(p.dropdownFifth, "PAR Payment")
        pick(p.dropdownFourth, "1x")
        // The payment option (modal loans only) stays hidden for this loan.
        assertTrue(!p.dropdownSixth.layout.isShown)
        pick(p.dropdownSecond, reason)
        officer.until { p.fundsButton.isEnabled }
        p.fundsButton.performClick()
        return saveAndSend(home, checkIn, taskId, "Rp110.000", "Yuli Handayani") to url
    }

    /**
     * The check-in of the visit [taskId]: the borrower met, the check-in photo (Next waits for it),
     * then Next. Returns the payment sheet, once shown, and the photo's URL.
     */
    private fun meetAndOpenPayment(checkIn: FragmentActivity, taskId: Int): Pair<BottomSheetHomeVisitPaymentBinding, String> {
        val c = ActivityHomeVisitCheckInBinding.bind(checkIn.root())
        c.radioGroup1.check(R.id.C1); c.radioGroup2.check(R.id.A1); c.radioGroup4.check(R.id.z1); c.radioGroup3.check(R.id.v1)
        officer.settle()
        assertTrue(!c.button2.isEnabled)
        val url = takeCheckInPhoto(checkIn, c, taskId)
        assertTrue(officer.server.state.files.containsKey(url.substringAfterLast('/')))
        officer.until { c.button2.isEnabled }
        c.button2.performClick()
        officer.until { checkIn.supportFragmentManager.fragments.isNotEmpty() }
        val p = BottomSheetHomeVisitPaymentBinding.bind(checkIn.supportFragmentManager.fragments.single().requireView())
        officer.until { p.linearFirst.isShown }
        return p to url
    }

    /**
     * The summary that the saved payment opens, showing the [paid] amount and the [borrower], saved;
     * then home's send screen. Returns the visit [taskId] as Firestore got it.
     */
    private fun saveAndSend(home: FragmentActivity, checkIn: FragmentActivity, taskId: Int, paid: String, borrower: String): Map<String, Any?> {
        val summary = officer.open(officer.next(checkIn))
        val s = ActivityHomeVisitSummaryBinding.bind(summary.root())
        officer.until { s.phoneText.text.toString() == paid && s.locationText.text.toString() == borrower }
        assertEquals("Cabang Bogor", s.nameText.text.toString())
        s.cancelButton.performClick()
        officer.until { summary.isFinishing }

        home.findViewById<BottomNavigationView>(AppR.id.nav_view).selectedItemId = AppR.id.navigation_home
        leftBeforeSend = officer.await { remainingToday(home) }
        officer.sendFinishedTasks(home)
        val visits = FirebaseFirestore.getInstance().collection("homeVisit")
        return officer.await { visits.get().result.documents.mapNotNull { it.data }.singleOrNull { (it["targetId"] as? Number)?.toInt() == taskId } }
    }

    /**
     * The back end accepts the sent visit [taskId]: after home's re-sync its row reads as done, one
     * fewer counted as left than before the send (Firestore's list counts the accepted visit done at
     * once), and its document [visit] reads COMPLETED.
     */
    private fun assertAccepted(home: FragmentActivity, taskId: Int, visit: String) {
        officer.reSyncAndAssertAccepted(home, taskId, leftBeforeSend)
        assertEquals("COMPLETED", FirebaseFirestore.getInstance().collection("homeVisit").document(visit).get().result.data["status"])
    }

    /**
     * Takes the check-in photo from the photo card's camera; returns its URL once the upload has
     * written it into the task's document and the card shows it.
     */
    private fun takeCheckInPhoto(checkIn: FragmentActivity, c: ActivityHomeVisitCheckInBinding, taskId: Int): String {
        FundsCardPhotoUploadBinding.bind(c.photoUploadCard.getChildAt(0)).contentLayout.performClick()
        val camera = officer.next(checkIn)
        val photo = File(checkIn.cacheDir, "home.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(checkIn).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("result_path", photo.absolutePath)
            .putExtra("result_latitude", -6.21).putExtra("result_longitude", 106.85))
        val doc = FirebaseFirestore.getInstance().collection("tasks").document(taskId.toString())
        val url = { ((doc.get().result.data?.get("payload") as? Map<*, *>)?.get("checkIn") as? Map<*, *>)?.get("url") as String? }
        return officer.await { url()?.takeIf { c.photoUploadCard.isShown && FundsCardPhotoUploadBinding.bind(c.photoUploadCard.getChildAt(0)).cardView.isShown } }
    }

    private fun todayTasks(): List<TaskView> =
        officer.awaitOnMain { GlobalContext.get().get<GetHomeVisitTaskTodayPrioUseCase>()().first().getOrNull().orEmpty() }

    /** Opens the dropdown and taps the item showing [name] (the first item when null). */
    private fun pick(d: LayoutDropdownBinding, name: String?) {
        d.dropdownHeader.performClick()
        officer.settle()
        val rv = d.rvDropdown
        officer.await {
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { v ->
                name == null || ArrayList<View>().also { v.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            }
        }.performClick()
        officer.settle()
    }
}
