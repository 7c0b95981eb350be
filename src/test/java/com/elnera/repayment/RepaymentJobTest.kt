package com.elnera.repayment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import com.elnera.common.ui.camera.CameraActivity
import com.elnera.common.ui.camera.CameraResultActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.repayment.databinding.ActivityRepaymentSummaryBinding
import com.elnera.repayment.databinding.ActivityRepaymentTrBinding
import com.elnera.repayment.databinding.BottomSheetRepaymentPaymentMethodBinding
import com.elnera.repayment.databinding.FragmentTaskRepaymentBinding
import com.elnera.repayment.databinding.ItemRepaymentParticipantBinding
import com.elnera.repayment.databinding.PaymentLocationDialogBinding
import com.elnera.repayment.ui.main.RepaymentMainActivity
import com.elnera.repayment.ui.method.BottomSheetPaymentMethod
import com.elnera.repayment.ui.method.PaymentMethodActivity
import com.elnera.repayment.ui.method.dialog.PaymentLocationDialog
import com.elnera.repayment.ui.summary.RepaymentSummaryActivity
import com.elnera.repayment.ui.tanggungrenteng.RepaymentTrActivity
import com.elnera.repayment.ui.task.TaskRepaymentFragment
import com.elnera.repaymentPublic.databinding.ItemRepaymentTanggungRentengBinding
import com.elnera.superapp.ui.sendtask.sendFinishedTasks
import com.elnera.superapp.ui.tugas.TugasActivity
import com.elnera.superapppublic.domain.model.TaskView
import com.google.firebase.firestore.FirebaseFirestore
import com.elnera.repayment.ui.task.detail.BottomSheetDetailRepayment
import com.elnera.disbursement.checkered
import com.elnera.disbursement.root
import com.elnera.start.Officer
import com.elnera.start.ShadowCamera
import com.elnera.start.ShadowCamera.Shutter
import com.elnera.start.ShadowFusedLocation
import com.elnera.start.row
import com.elnera.start.listedToday
import com.elnera.start.awaitSync
import com.elnera.start.openTaskSheet
import com.elnera.start.reSyncAndAssertAccepted
import com.elnera.start.remainingToday
import com.elnera.superapp.data.local.SuperDatabase
import com.elnera.ui.databinding.FundsCardPhotoUploadBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.OffsetDateTime

/**
 * An officer signs in, opens the day's repayment task of group 501 from
 * its row in the Task tab's list, starts it from its sheet and sees the group's borrowers with the
 * installments the code sums up; takes the check-in photo with the camera screen's shutter where
 * the officer stands; takes each borrower's payment in the payment sheet, finishes the
 * task from the summary and sends it from the home's send screen, which writes it to the Firestore
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFusedLocation::class, ShadowCamera.BackCamera::class, ShadowCamera.Shutter::class])
class RepaymentJobTest {
    private lateinit var officer: Officer

    @Before
    fun setUp() {
        officer = Officer()
    }

    @After
    fun tearDown() {
        officer.stop()
        System.clearProperty("remote.config")
    }

    @Test
    fun officerCollectsTheGroupRepaymentAndSendsIt() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        val koin = GlobalContext.get()
        val sheet = officer.openTaskSheet(home, 1001) as BottomSheetDetailRepayment
        officer.until { officer.texts(sheet.binding.root).containsAll(listOf("3 mitra", "Rp330.000")) }
        assertTrue(officer.texts(sheet.binding.root).containsAll(listOf("3 mitra", "Rp330.000")))

        sheet.binding.btnStartTask.performClick()
        val main = officer.open(officer.next(home)) as RepaymentMainActivity
        repeat(3) { officer.settle() }

        val expected = listOf("Ani Suryani", "Wati Kusuma", "Yuli Handayani", "ID Pinjaman 701", "Rp330.000", "0/3")
        val db = koin.get<SuperDatabase>().openHelper.readableDatabase
        val status = { db.query("SELECT workingStatus FROM RepaymentEntity WHERE taskId = 1001").use { if (it.moveToFirst()) it.getString(0) else null } }
        officer.until { officer.texts(main.binding.root).containsAll(expected) && main.binding.rvRepayment.adapter?.itemCount == 3 && status() == "IN_PROGRESS" }
        assertTrue(officer.texts(main.binding.root).containsAll(expected))
        assertEquals(3, main.binding.rvRepayment.adapter?.itemCount)
        assertEquals("IN_PROGRESS", status())
        db.query("SELECT COUNT(*) FROM RepaymentParticipantEntity WHERE taskId = 1001").use {
            it.moveToFirst(); assertEquals(3, it.getInt(0))
        }

        // The check-in is the photo card's: the photo taken with the camera screen's shutter, and
        // the place where the officer stands. The photo goes to the stand-in's file store and its
        // URL to the task's document, which the card then shows.
        ShadowFusedLocation.standAt(-6.5917, 106.7906)
        takeCheckInPhoto(main)
        val checkIn = { (FirebaseFirestore.getInstance().collection("tasks").document("1001").get().result.data?.get("payload") as? Map<*, *>)?.get("checkIn") as? Map<*, *> }
        officer.until { checkIn()?.get("url") != null }
        val url = checkIn()!!["url"] as String
        assertTrue(officer.server.state.files.containsKey(url.substringAfterLast('/')))
        // The card's time line and the document's capturedAt hold the capture time, not the place.
        OffsetDateTime.parse(checkIn()!!["capturedAt"] as String)
        val card = FundsCardPhotoUploadBinding.bind(main.binding.photoUploadCard.getChildAt(0))
        officer.until { card.subtitleText.text.matches(Regex(""".+ \d\d/\d\d/\d\d, \d\d\.\d\d .+""")) }

        // Each borrower present. The first, with no installment saving, is offered joint
        // liability (TR): her installment is paid by the group, split between the other two.
        payAniByTheGroup(main)

        // The others pay part of the installment (their savings leave the sheet only the partial
        // method); an amount above what is owed is refused with the sheet's own message.
        for (position in 1 until 3) {
            val m = pay(main, position)
            m.dropdownIconBinding.spinner.select("partial_repayment")
            if (position == 1) {
                m.textInputEditText.setText("999000")
                assertEquals("Lebih dari tunggakan", m.textInputLayout.error)
            }
            m.textInputEditText.setText("100000")
            // The typed amount reads once, as Jumlah bayar, with no received amount of Rp0 beside it.
            val shown = officer.texts(m.repaymentPartialLayout)
            assertEquals(1, shown.count { it == "Rp100.000" })
            assertTrue("Rp0" !in shown)
            m.btnReceiveMoneyPartialRepayment.performClick()
            officer.until { main.supportFragmentManager.fragments.none { it is BottomSheetPaymentMethod } }
        }
        // "3/3" shows while the state still loads; the finish button is enabled only once it has loaded.
        officer.until { main.binding.label3.text.toString() == "3/3" && main.binding.actionButton.isEnabled }
        assertTrue(main.binding.actionButton.isEnabled)
        main.binding.actionButton.performClick()
        val summary = officer.open(officer.next(main)) as RepaymentSummaryActivity
        val s = ActivityRepaymentSummaryBinding.bind(summary.root())
        officer.until { s.x.text.toString() == "Rp310.000" }
        assertEquals("Cabang Bogor", s.w.text.toString())
        s.e.performClick()
        officer.until { summary.isFinishing }

        // The finished task is sent from the home's send screen, to the Firestore stand-in.
        officer.sendFinishedTasks(home)
        officer.until { status() == "SENT" }
        val sent = FirebaseFirestore.getInstance().collection("repayment").document("1001").get().result
        assertEquals(3, (sent.data["participants"] as List<*>).size)
        val ani = (sent.data["participants"] as List<*>).map { it as Map<*, *> }.single { it["loanId"] == 701L }
        assertEquals("TR1" to 110000L, ani["type"] to ani["paidInstallment"])
        assertEquals(15L, (ani["reason"] as Number).toLong()) // "(PAR) Usaha merugi", the first TR reason
        assertEquals(mapOf("CN0000602" to 55000L, "CN0000603" to 55000L),
            (ani["representativeDetail"] as List<*>).map { it as Map<*, *> }.filter { it["amount"] != 0L }.associate { it["customerNumberTr"] to it["amount"] })
        assertEquals("SENT", status())
        assertEquals(url, checkIn()!!["url"])
        // Sent from where the officer stood when the photo was taken, not 0,0.
        val place = sent.data["actualLocation"] as Map<*, *>
        assertEquals(listOf(-6.5917, 106.7906), listOf(place["latitude"], place["longitude"]))

        // The back end accepts it: after home's re-sync its row reads as done, no longer counted as left.
        val left = officer.await { remainingToday(home) }
        officer.reSyncAndAssertAccepted(home, 1001, left)
    }

    /**
     * The revamp (Remote Config's enable_revamp_repayment, the only flag turned on) opens a
     * borrower's payment method screen, which offers "Bayar lebih" only where the code shows it:
     * an eligible borrower with its own flag on.
     */
    @Test
    fun revampMethodScreenOffersNoPayMoreWithTheShippedFlags() {
        System.setProperty("remote.config", "enable_revamp_repayment=true")
        val (_, main) = startGroupRepayment()
        ItemRepaymentParticipantBinding.bind(row(main.binding.rvRepayment, 1)).firstImage.performClick()
        val method = officer.open(officer.next(main)) as PaymentMethodActivity
        officer.until { "Wati Kusuma" in officer.texts(method.root()) }
        assertTrue("Bayar lebih" !in officer.texts(method.root()))
    }

    /**
     * In the Firestore mode a repayment checked in near the group's place (radius 100) is sent as
     * made there, and the first borrower's joint liability reason, kept in the task's payload,
     * reaches the sent repayment/{id} as its code, as in the REST mode.
     */
    @Test
    fun firestoreModeSendsTheRepaymentWithItsPlaceAndReasons() {
        System.setProperty("remote.config", "enable_repayment_firestore=true")
        val (home, main) = startGroupRepayment()
        ShadowFusedLocation.standAt(-6.5917, 106.7906)
        takeCheckInPhoto(main)
        val payload = { FirebaseFirestore.getInstance().collection("tasks").document("1001").get().result.data?.get("payload") as? Map<*, *> }
        officer.until { payload()?.get("isLocationMatched") != null }
        assertEquals(true, payload()!!["isLocationMatched"])

        payAniByTheGroup(main)
        for (position in 1 until 3) {
            val m = pay(main, position)
            m.dropdownIconBinding.spinner.select("partial_repayment")
            m.textInputEditText.setText("100000")
            m.btnReceiveMoneyPartialRepayment.performClick()
            officer.until { main.supportFragmentManager.fragments.none { it is BottomSheetPaymentMethod } }
        }
        officer.until { main.binding.actionButton.isEnabled }
        main.binding.actionButton.performClick()
        val summary = officer.open(officer.next(main)) as RepaymentSummaryActivity
        val s = ActivityRepaymentSummaryBinding.bind(summary.root())
        officer.until { s.x.text.toString() == "Rp310.000" }
        s.e.performClick()
        officer.until { summary.isFinishing }

        officer.sendFinishedTasks(home)
        val sent = officer.await { FirebaseFirestore.getInstance().collection("repayment").document("1001").get().result.takeIf { it.exists() } }
        val ani = (sent.data["participants"] as List<*>).map { it as Map<*, *> }.single { it["loanId"] == 701L }
        assertEquals(15L, (ani["reason"] as Number).toLong()) // "(PAR) Usaha merugi", the first TR reason
        val place = sent.data["scheduledLocation"] as Map<*, *>
        assertEquals(listOf(-6.591, 106.791, true), listOf(place["latitude"], place["longitude"], sent.data["locationMatched"]))
    }

    /**
     * With the check-in off (Remote Config's enable_checkin_repayment) the photo card is hidden, so
     * no photo is asked for: once every borrower is marked the task can be finished.
     */
    @Test
    fun checkInOffFinishesWithoutAPhoto() {
        System.setProperty("remote.config", "enable_checkin_repayment=false")
        val (_, main) = startGroupRepayment()
        payAniByTheGroup(main)
        for (position in 1 until 3) {
            val m = pay(main, position)
            m.dropdownIconBinding.spinner.select("partial_repayment")
            m.textInputEditText.setText("100000")
            m.btnReceiveMoneyPartialRepayment.performClick()
            officer.until { main.supportFragmentManager.fragments.none { it is BottomSheetPaymentMethod } }
        }
        officer.until { main.binding.label3.text.toString() == "3/3" && main.binding.actionButton.isEnabled }
        assertTrue(main.binding.actionButton.isEnabled)
    }

    /**
     * The repayment kept in Firestore (Remote Config's enable_repayment_firestore): the task's
     * borrowers come from its participants collection, with the names and installments of their loans.
     */
    @Test
    fun firestoreModeListsTheGroupsBorrowers() {
        System.setProperty("remote.config", "enable_repayment_firestore=true")
        val home = officer.signIn("AG1002", "Rahasia456")
        val sheet = officer.openTaskSheet(home, 1102) as BottomSheetDetailRepayment
        // Its row in the Task tab is titled by its group, as in the REST mode.
        assertEquals("Majelis Mawar", listedToday(home as FragmentActivity).single { it.taskId == 1102 }.title)
        officer.until { officer.texts(sheet.binding.root).containsAll(listOf("2 mitra", "Rp220.000")) }
        assertTrue(officer.texts(sheet.binding.root).containsAll(listOf("2 mitra", "Rp220.000")))
        sheet.binding.btnStartTask.performClick()
        val main = officer.open(officer.next(home)) as RepaymentMainActivity
        val expected = listOf("Sri Mulyani", "Nur Aisyah", "ID Pinjaman 704", "Rp220.000", "0/2")
        officer.until { officer.texts(main.binding.root).containsAll(expected) && main.binding.rvRepayment.adapter?.itemCount == 2 }
        assertTrue(officer.texts(main.binding.root).containsAll(expected))
    }

    /** The Tugas screen's repayment tab lists today's tasks; the sheet of group 501's task offers its start. */
    @Test
    fun officerStartsTheTaskFromTheRepaymentTab() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        officer.awaitSync()
        val tugas = officer.open(Intent(home, TugasActivity::class.java).putExtra("tugas", TaskType.REPAYMENT))
        val tab = officer.await { (tugas as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TaskRepaymentFragment>().singleOrNull()?.takeIf { it.view != null } }
        val list = FragmentTaskRepaymentBinding.bind(tab.requireView()).rvTask
        val position = officer.await { (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as TaskView).taskId == 1001 }.takeIf { it >= 0 } }
        row(list, position).performClick()
        officer.settle()
        val sheet = officer.await { tab.childFragmentManager.fragments.filterIsInstance<BottomSheetDetailRepayment>().lastOrNull()?.takeIf { it.view != null } }
        officer.until { "3 mitra" in officer.texts(sheet.binding.root) }
        officer.until { sheet.binding.btnStartTask.visibility == View.VISIBLE }
    }

    /** Signs in as AG1001 and starts the day's repayment of group 501 (task 1001) from its sheet, its three borrowers listed. */
    private fun startGroupRepayment(): Pair<Activity, RepaymentMainActivity> {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        val sheet = officer.openTaskSheet(home, 1001) as BottomSheetDetailRepayment
        officer.until { "3 mitra" in officer.texts(sheet.binding.root) }
        sheet.binding.btnStartTask.performClick()
        val main = officer.open(officer.next(home)) as RepaymentMainActivity
        officer.until { main.binding.rvRepayment.adapter?.itemCount == 3 }
        return home to main
    }

    /**
     * Ani Suryani, the first borrower, with no installment saving, pays by joint liability (TR)
     * with the first TR reason: her installment is split 55.000 each between the other two.
     */
    private fun payAniByTheGroup(main: RepaymentMainActivity) {
        val m0 = pay(main, 0)
        m0.dropdownIconBinding.spinner.select("tanggung_renteng_1")
        m0.spinnerTrReason.setSelection(1)
        m0.btnTanggungRentengNext.performClick()
        val trIntent = officer.next(main)
        val tr = officer.open(trIntent) as RepaymentTrActivity
        val t = ActivityRepaymentTrBinding.bind(tr.root())
        officer.until { t.rvBorrower.adapter?.itemCount == 3 }
        for (position in 0..2) {
            val b = ItemRepaymentTanggungRentengBinding.bind(row(t.rvBorrower, position))
            if (b.labelText.text.toString() != "Ani Suryani") b.etNominalInput.setText("55000")
        }
        officer.until { t.btnUpload.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, t.btnUpload.visibility)
        t.btnUpload.performClick()
        officer.until { tr.isFinishing }
        shadowOf(main).receiveResult(trIntent, Activity.RESULT_OK, shadowOf(tr).resultIntent)
        officer.until { main.supportFragmentManager.fragments.none { it is BottomSheetPaymentMethod } }
    }

    /** Takes the check-in photo from the main screen's photo card with the camera screen's shutter. */
    private fun takeCheckInPhoto(main: RepaymentMainActivity) {
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
        Shutter.frame = checkered()
        FundsCardPhotoUploadBinding.bind(main.binding.photoUploadCard.getChildAt(0)).contentLayout.performClick()
        val cameraAsked = officer.next(main)
        val camera = officer.open(cameraAsked) as CameraActivity
        officer.until { ShadowCamera.BackCamera.boundTo === camera && camera.binding.imageSix.isEnabled }
        camera.binding.imageSix.performClick()
        val resultAsked = officer.next(camera)
        val result = officer.open(resultAsked) as CameraResultActivity
        result.binding.buttonFour.performClick()
        officer.until { result.isFinishing }
        shadowOf(camera).receiveResult(resultAsked, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        shadowOf(main).receiveResult(cameraAsked, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    }

    private fun android.widget.Spinner.select(value: String) {
        setSelection((0 until adapter.count).first { adapter.getItem(it).toString() == value })
        officer.settle()
    }

    /** Marks the borrower in [position] present, paying at the meeting: the payment sheet, its location dialog. */
    private fun pay(main: RepaymentMainActivity, position: Int): BottomSheetRepaymentPaymentMethodBinding {
        ItemRepaymentParticipantBinding.bind(row(main.binding.rvRepayment, position)).firstImage.performClick()
        repeat(2) { officer.settle() }
        val sheet = officer.await { main.supportFragmentManager.fragments.filterIsInstance<BottomSheetPaymentMethod>().lastOrNull()?.takeIf { it.view != null } }
        val m = BottomSheetRepaymentPaymentMethodBinding.bind(sheet.requireView())
        m.repaymentPaidInactive.performClick()
        officer.settle()
        val dialog = officer.await { sheet.childFragmentManager.fragments.filterIsInstance<PaymentLocationDialog>().singleOrNull()?.view }
        val where = PaymentLocationDialogBinding.bind(dialog)
        where.thirdOption.performClick()
        where.confirmButton.performClick()
        officer.settle()
        return m
    }
}
