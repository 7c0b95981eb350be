package com.elnera.repayment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.repayment.ui.main.RepaymentMainActivity
import com.elnera.repayment.ui.task.detail.BottomSheetDetailRepayment
import com.elnera.start.Officer
import com.elnera.start.awaitSync
import com.elnera.superapp.data.local.SuperDatabase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCaseParam
import com.elnera.superapp.helper.DetailTaskHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Job 6 (../shared/JOBS.md): an officer signs in, opens the day's repayment task of group 501 as
 * the home screen's task list opens it (the program's filtered task list and DetailTaskHelper's
 * sheet), starts it and sees the group's borrowers with the installments the code sums up.
 */
@RunWith(RobolectricTestRunner::class)
class RepaymentJobTest {
    private lateinit var officer: Officer

    @Before
    fun setUp() {
        officer = Officer()
    }

    @After
    fun tearDown() = officer.stop()

    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v.visibility == View.VISIBLE) {
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun officerStartsTheGroupRepaymentAndSeesItsBorrowers() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitSync()
        val koin = GlobalContext.get()
        val today = runBlocking {
            koin.get<GetAllFilteredTaskUseCase>()(
                GetAllFilteredTaskUseCaseParam(TaskSchedule.TODAY, listOf(TaskType.REPAYMENT), TaskStatus.values().toList())
            ).first().getOrNull().orEmpty()
        }
        val task = today.single { it.taskId == 1001 }
        val sheet = koin.get<DetailTaskHelper>().createDetailSheet(task) as BottomSheetDetailRepayment
        sheet.show(home.supportFragmentManager, null)
        officer.settle()
        assertTrue(texts(sheet.binding.root).containsAll(listOf("3 mitra", "Rp330.000")))

        sheet.binding.btnStartTask.performClick()
        val main = officer.open(officer.next(home)) as RepaymentMainActivity
        repeat(3) { officer.settle() }

        val shown = texts(main.binding.root)
        assertTrue(shown.containsAll(listOf("Ani Suryani", "Wati Kusuma", "Yuli Handayani", "ID Pinjaman 701", "Rp330.000", "0/3")))
        assertEquals(3, main.binding.rvRepayment.adapter?.itemCount)
        val db = koin.get<SuperDatabase>().openHelper.readableDatabase
        db.query("SELECT workingStatus FROM RepaymentEntity WHERE taskId = 1001").use {
            assertTrue(it.moveToFirst()); assertEquals("IN_PROGRESS", it.getString(0))
        }
        db.query("SELECT COUNT(*) FROM RepaymentParticipantEntity WHERE taskId = 1001").use {
            it.moveToFirst(); assertEquals(3, it.getInt(0))
        }
    }
}
