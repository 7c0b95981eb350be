package com.elnera.tarikdana

import android.app.Activity
import android.content.Intent
import android.view.View
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.disbursement.galleryPhoto
import com.elnera.start.OfficerRule
import com.elnera.start.ShadowFusedLocation
import com.elnera.tarikdana.data.local.entity.Withdrawal
import com.elnera.tarikdana.data.local.room.WithdrawalDao
import com.elnera.tarikdana.ui.imageselect.BottomSheetImageSelect
import com.elnera.tarikdana.ui.main.WithdrawalActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The officer opens a withdrawal task with the extras its screen reads
 * (nothing in the program opens it yet: README), hands over part of the plafond with a reason and
 * the slip's photo, and finishes; the task's withdrawal row is saved FINISHED with what was given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class])
class WithdrawalJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun partOfThePlafondWithReasonAndSlipIsSaved() {
        ShadowFusedLocation.standAt(-6.5971, 106.806)
        val home = officer.signIn()
        val screen = officer.open(Intent(home, WithdrawalActivity::class.java)
            .putExtra(WithdrawalActivity.EXTRA_TASK_ID, 1301).putExtra(WithdrawalActivity.EXTRA_PLAFOND, 500000)) as WithdrawalActivity
        val form = screen.binding
        assertEquals(true, form.tvPlafond.text.contains("500.000"))
        assertEquals(TaskStatus.IN_PROGRESS, officer.untilRow(1301) { it?.status == TaskStatus.IN_PROGRESS }.status)

        // Less than the plafond asks for a reason, and without the slip's photo finishing stays off.
        form.etReceivedInput.setText("300000")
        form.etReason.setText("Mitra hanya menarik sebagian")
        assertEquals(View.VISIBLE, form.withdrawalReason.visibility)
        assertEquals(View.VISIBLE, form.btnFinishInactive.visibility)
        assertEquals(View.GONE, form.btnFinishActive.visibility)

        form.btnSelectImage.performClick()
        officer.until { screen.supportFragmentManager.fragments.any { it is BottomSheetImageSelect } }
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<BottomSheetImageSelect>().single()
        val options = FragmentBottomSheetImageSelectBinding.bind(sheet.requireView())
        // Each option's words stand in the row that takes the tap.
        assertEquals(listOf("Ambil Foto"), officer.texts(options.firstLayout))
        assertEquals(listOf("Pilih dari Galeri"), officer.texts(options.secondLayout))
        options.firstLayout.performClick()
        val camera = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("imgPath", officer.galleryPhoto("slip").absolutePath))
        officer.until { form.btnFinishActive.visibility == View.VISIBLE }

        // An emptied amount keeps finishing on, but the screen asks for a valid amount and stays.
        form.etReceivedInput.setText("")
        form.btnFinishActive.performClick()
        officer.until { ShadowToast.getTextOfLatestToast() == "Jumlah tidak valid" }
        assertEquals(false, screen.isFinishing)
        form.etReceivedInput.setText("300000")

        form.btnFinishActive.performClick()
        officer.until { screen.isFinishing }
        val saved = officer.untilRow(1301) { it?.status == TaskStatus.FINISHED }
        assertEquals(300000, saved.cashHandover)
        assertEquals("Mitra hanya menarik sebagian", saved.reason)
        assertEquals(-6.5971, saved.actualLocation!!.latitude, 1e-6)
        assertEquals(true, saved.urlSlip!!.endsWith("slip.jpg"))
    }

    /** The task's withdrawal row, read off the main thread as Room asks, once [done] holds. */
    private fun com.elnera.start.Officer.untilRow(taskId: Int, done: (Withdrawal?) -> Boolean): Withdrawal {
        val dao = GlobalContext.get().get<WithdrawalDao>()
        val row = { awaitOnMain<Withdrawal?> { withContext(Dispatchers.IO) { dao.getWithdrawalByTaskId(taskId) } } }
        until { done(row()) }
        return row()!!
    }
}
