package com.elnera.majelisVisitPublic

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elnera.majelisVisitPublic.databinding.ActivityMajelisVisitMainBinding
import com.elnera.majelisVisitPublic.databinding.FragmentBottomSheetDetailTaskMvBinding
import com.elnera.majelisVisitPublic.domain.usecase.GetMvTaskViewUseCase
import com.elnera.majelisVisitPublic.ui.main.MajelisVisitMainActivity
import com.elnera.start.Officer
import com.elnera.superapp.helper.DetailTaskHelper
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Job 17 (../shared/JOBS.md), as far as it runs: the group meeting synced for the officer, its
 * detail sheet's start, and the attendance screen with each borrower's bill. The home's task list
 * shows no tasks yet, so the task is opened as the list's click does (the majelis visit task
 * views and the sheet DetailTaskHelper builds). With nobody marked yet, the screen keeps its
 * finish button inactive.
 */
@RunWith(RobolectricTestRunner::class)
class MajelisVisitJobTest {
    private lateinit var officer: Officer

    @Before
    fun setUp() {
        officer = Officer()
    }

    @After
    fun tearDown() = officer.stop()

    @Test
    fun officerStartsTheGroupMeetingAndSeesEachBorrowersBill() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        repeat(3) { officer.settle() }
        val sheet = GlobalContext.get().get<DetailTaskHelper>().createDetailSheet(meetings().single { it.taskId == 1002 }, true)!!
        sheet.show(home.supportFragmentManager, "mv")
        repeat(4) { officer.settle() }
        FragmentBottomSheetDetailTaskMvBinding.bind(sheet.requireView()).btnStartTask.performClick()

        val main = officer.open(officer.next(home))
        repeat(3) { officer.settle() }
        assertTrue(main is MajelisVisitMainActivity)
        val m = ActivityMajelisVisitMainBinding.bind(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        repeat(20) { if (m.rvList.adapter?.itemCount != 3) officer.settle() }
        assertEquals(3, m.rvList.adapter?.itemCount)
        assertEquals("0/3 hadir", m.textView4.text.toString())
        assertTrue(m.btnSubmitInactive.isShown)
        assertFalse(m.btnSubmitActive.isShown)
    }

    private fun meetings(): List<TaskView> {
        var out: List<TaskView>? = null
        Thread { out = runBlocking { GlobalContext.get().get<GetMvTaskViewUseCase>()().first().getOrNull().orEmpty() } }.start()
        repeat(100) { if (out == null) officer.settle() }
        return out!!
    }
}
