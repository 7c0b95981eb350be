package com.elnera.superapp.ui.fragmenttask

import android.content.Intent
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.databinding.BottomSheetCalendarBinding
import com.elnera.common.databinding.BottomSheetTimeBinding
import com.elnera.start.ShadowFusedLocation
import com.elnera.superapp.databinding.BottomSheetAddTaskBinding
import com.elnera.superapp.databinding.BottomSheetDeleteTaskBinding
import com.elnera.superapp.databinding.BottomSheetReasonBinding
import com.elnera.superapp.databinding.BottomSheetFilterTaskAndStatusBinding
import androidx.recyclerview.widget.ListAdapter
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.start.openTask
import com.elnera.superapp.ui.changeschedule.ChangeTaskScheduleActivity
import com.elnera.superapp.ui.onboarding.OnBoardingRepaymentActivity
import com.elnera.superapp.ui.onboarding.OnBoardingUkActivity
import com.elnera.superapp.ui.tugas.TugasActivity
import com.elnera.superapp.ui.fragmenttask.withoutschedule.TaskPendingActivity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.start.OfficerRule
import com.elnera.start.row
import com.elnera.start.awaitSync
import com.elnera.start.reSync
import com.elnera.superapp.data.local.SuperDatabase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCaseParam
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import kotlinx.coroutines.flow.first
import com.elnera.superapp.release.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.work.WorkManager
import com.elnera.superapp.domain.usecase.SaveMiscUseCase
import com.elnera.common.userdata.UserManagerPreferences

/**
 * After sign-in the home screen syncs the officer's tasks from
 * the REST stand-in into the database and counts today's; the Task tab lists them, and a task's
 * detail sheet starts that task type's screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndTaskListTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    private fun rows(sql: String): List<String> {
        val c = GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase.query(sql)
        return c.use { generateSequence { if (it.moveToNext()) (0 until it.columnCount).joinToString("|") { i -> it.getString(i) } else null }.toList() }
    }

    @Test
    fun homeSyncsTheDaysTasks() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        // The sync's progress covers all of home's header, once it names the officer, while the sync runs.
        val progress = home.findViewById<View>(R.id.gif_progress)
        val header = home.findViewById<View>(R.id.layout_header)
        officer.until { progress.isShown && home.findViewById<TextView>(R.id.tv_agent_type).text.isNotEmpty() }
        officer.settle()
        assertTrue("${progress.height} < ${header.height}", progress.height >= header.height)
        officer.awaitSync()

        assertTrue(officer.server.received("go-topsheet-serverless/topsheet/v1/sync").isNotEmpty())
        val seeded = officer.server.state.list("tasks").map { it.asJsonObject }
            .filter { it.get("assigneeId").asInt == 101 && it.get("type").asString !in listOf("MAJELIS_VISIT", "DOCUMENT_INSURANCE") }
        val expected = seeded.map { "${it.get("id").asInt}|${it.get("type").asString}|${it.get("status").asString}" }
        val count = { home.findViewById<View>(R.id.layout_task_today)?.findViewById<TextView>(R.id.tv_sub_title)?.text.toString() }
        officer.until { rows("SELECT id, type, status FROM task ORDER BY id") == expected && count().endsWith("tugas tersisa hari ini") }
        assertEquals(expected, rows("SELECT id, type, status FROM task ORDER BY id"))
        assertTrue(count().endsWith("tugas tersisa hari ini"))

        // Today's tasks, each once (an alias type such as MU brings no second flow): the task
        // list's use case with no type filter, and home's "done/total" and remaining count.
        val today = officer.awaitOnMain {
            GlobalContext.get().get<GetAllFilteredTaskUseCase>()(GetAllFilteredTaskUseCaseParam(TaskSchedule.TODAY, emptyList(), TaskStatus.defaultStatuses())).first().getOrNull().orEmpty()
        }.map { it.taskId }.sorted()
        assertEquals(today.distinct(), today)
        // The Komite Lapang task, which the app reads from Firestore, among them.
        assertTrue(1017 in today)
        val doneOfTotal = { officer.texts(home.findViewById(R.id.layout_task_today)).firstOrNull { it.matches(Regex("\\d+/\\d+")) } }
        officer.until { doneOfTotal() == "0/${today.size}" && count() == "${today.size} tugas tersisa hari ini" }
        assertEquals("0/${today.size}", doneOfTotal())
        assertEquals("${today.size} tugas tersisa hari ini", count())
        // The sync's progress left home with the sync.
        assertEquals(View.GONE, home.findViewById<View>(R.id.gif_progress).visibility)
        // The banks shipped with the app fill the tables that the UK form's bank fields read.
        val banks = listOf("Bank Central Asia", "Bank Mandiri", "Bank Rakyat Indonesia")
        officer.until { rows("SELECT DISTINCT bankName FROM PapaBank ORDER BY bankName") == banks && rows("SELECT DISTINCT bankName FROM Bank ORDER BY bankName") == banks }
        assertEquals(banks, rows("SELECT DISTINCT bankName FROM Bank ORDER BY bankName"))
        // The program's start and home's each queue the misc run, the later replacing the earlier,
        // which may have saved the payment banks before it was stopped: each bank stays once.
        val chain = { WorkManager.getInstance(officer.app).getWorkInfosForUniqueWork(SaveMiscUseCase.WORK_NAME).get() }
        officer.until { chain().isNotEmpty() && chain().all { it.state.isFinished } }
        assertEquals(banks, rows("SELECT bankName FROM PapaBank ORDER BY bankName"))
    }

    /** The back end's config choosing the second sync (isTaskEnabled): the sync keeps the day's misc and its blur threshold. */
    @Test
    fun secondSyncKeepsTheMisc() {
        officer.server.state.obj("featureFlag").getAsJsonObject("syncFirestore").addProperty("isTaskEnabled", true)
        officer.signIn("AG1001", "Rahasia123", otp = "246810")
        officer.awaitSync()
        assertEquals(listOf("1|100"), rows("SELECT id, radius FROM Miscellaneous"))
        assertEquals(100, GlobalContext.get().get<UserManagerPreferences>().getUserStatus())
    }

    @Test
    fun taskListOpensATasksScreen() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        // The group meeting's repayment screen, showing the task's group and its borrowers.
        val main = officer.openTask(home, 1001, com.elnera.repayment.R.id.K)
        val shown = listOf("ID Pinjaman 701", "Ani Suryani", "Wati Kusuma", "Yuli Handayani")
        officer.until { officer.texts(main.window.decorView).containsAll(shown) }
        assertTrue(officer.texts(main.window.decorView).containsAll(shown))
    }

    @Test
    fun homeComesBackAfterTheTaskTab() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitSync()
        val count = { home.findViewById<View>(R.id.layout_task_today)?.findViewById<TextView>(R.id.tv_sub_title)?.text?.toString().orEmpty() }
        officer.until { count().endsWith("tugas tersisa hari ini") }
        val shown = count()
        assertTrue(shown, shown.matches(Regex("[1-9][0-9]* tugas tersisa hari ini")))
        // No cash waits to be deposited: the cash card says so.
        val cash = home.findViewById<View>(R.id.layout_cash_handling_summary)
        officer.until { "Tidak ada uang tunai yang perlu disetor" in officer.texts(cash) }
        assertTrue("Tidak ada uang tunai yang perlu disetor" in officer.texts(cash))

        val tabs = home.findViewById<BottomNavigationView>(R.id.nav_view)
        tabs.selectedItemId = R.id.navigation_task
        val taskTab = { home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().singleOrNull()?.view }
        officer.until { taskTab() != null }
        assertTrue(taskTab() != null)
        // The add-task sheet names on each option it shows the task type that the option opens.
        taskTab()!!.findViewById<View>(R.id.btn_add_task).performClick()
        val add = BottomSheetAddTaskBinding.bind(sheet())
        val labels = mapOf(add.optHomeVisit to "Kunjungan rumah", add.optSosialisasi to "Sosialisasi", add.optUk to "Uji kelayakan")
            .filterKeys { it.visibility == View.VISIBLE }.values.toList()
        assertTrue(labels.isNotEmpty())
        assertEquals(labels, officer.texts(add.root))
        ShadowDialog.getLatestDialog().dismiss()
        tabs.selectedItemId = R.id.navigation_home
        officer.until { count() == shown }
        assertEquals(shown, count())
    }

    /**
     * With in-app update on (Remote Config's enable_in_app_update), home opens: its update check
     * reads the time saved for the next check, none on a fresh install.
     */
    @Test
    fun homeOpensWithInAppUpdateOn() {
        System.setProperty("remote.config", "enable_in_app_update=true")
        try {
            val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
            officer.awaitSync()
            assertFalse(home.isFinishing)
        } finally {
            System.clearProperty("remote.config")
        }
    }

    /** The UK tab's onboarding shows on its first open only, and leaves the repayment tab's to show. */
    @Test
    fun ukOnboardingShowsOnItsFirstOpenOnly() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        officer.awaitSync()
        val tab = { type: TaskType -> officer.open(Intent(home, TugasActivity::class.java).putExtra("tugas", type)) }
        // The first open starts the screen once its view model has read the officer's role, as a
        // quick phone does.
        val first = Robolectric.buildActivity(TugasActivity::class.java, Intent(home, TugasActivity::class.java).putExtra("tugas", TaskType.UK)).create()
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        officer.opened += first.start().postCreate(null).resume().visible().get()
        assertEquals(OnBoardingUkActivity::class.java.name, officer.next(first.get()).component!!.className)
        tab(TaskType.UK)
        assertEquals(OnBoardingRepaymentActivity::class.java.name, officer.next(tab(TaskType.REPAYMENT)).component!!.className)
    }

    /** A sheet's content, as the program set it into its BottomSheetDialog. */
    private fun sheet(): View = officer.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)?.getChildAt(0) }

    /** The pending list's row of a task of [type] (its subtitle), if shown. */
    private fun pendingRow(pending: TaskPendingActivity, type: TaskType): View? {
        val list = pending.binding.rvTask.adapter!!
        return (0 until list.itemCount).filter { list.getItemViewType(it) == 1 }.map { row(pending.binding.rvTask, it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_subtitle).text == type.title }
    }

    /** Unticks the task type [kind] in the filter sheet that [open] shows, and applies the filter. */
    private fun untick(open: () -> BottomSheetFilterTaskAndStatusBinding, kind: String) {
        val types = open().recyclerViewTypeTask
        officer.until { (types.adapter?.itemCount ?: 0) > 0 }
        row(types, (0 until types.adapter!!.itemCount).first { kind in officer.texts(row(types, it)) }).performClick()
        BottomSheetFilterTaskAndStatusBinding.bind(sheet()).btnApplyFilter.performClick()
    }

    /** On a phone-sized screen: Robolectric's default 470 dp leaves the error bar 53 of its 130 px under the fields. */
    @Test
    @Config(shadows = [ShadowFusedLocation::class], qualifiers = "w360dp-h640dp")
    fun pendingTaskIsRescheduledWithAReason() {
        ShadowFusedLocation.standAt(-6.591, 106.791)
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitSync()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_task
        val taskTab = { home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().singleOrNull()?.view }
        officer.until { taskTab() != null }
        val today = taskTab()!!.findViewById<RecyclerView>(R.id.rv_task)
        @Suppress("UNCHECKED_CAST")
        val shown = { (today.adapter as ListAdapter<TaskView, *>).currentList.map { it.taskId } }
        officer.until { 1015 in shown() }
        val all = shown()

        // Today's list filtered (the socialisation's type unticked), then the filter reset.
        val filter = { taskTab()!!.findViewById<View>(com.elnera.ui.R.id.A).performClick(); BottomSheetFilterTaskAndStatusBinding.bind(sheet()) }
        untick(filter, "Sosialisasi")
        officer.until { 1015 !in shown() }
        filter().apply { txtResetFilter.performClick(); btnApplyFilter.performClick() }
        officer.until { shown().sorted() == all.sorted() }

        taskTab()!!.findViewById<View>(R.id.btn_pending_task).performClick()
        val pending = officer.open(officer.next(home)) as TaskPendingActivity

        // Yesterday's validation, not done, waits in the pending list with its schedule button.
        @Suppress("UNCHECKED_CAST")
        val list = pending.binding.rvTask.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        officer.until { pendingRow(pending, TaskType.UK_VALIDATION) != null && pendingRow(pending, TaskType.KOMITE_LAPANG) != null }
        // The pending list filtered (Komite Lapang unticked), then the filter reset.
        val tasksShown = { (0 until list.itemCount).count { list.getItemViewType(it) == 1 } }
        val every = tasksShown()
        val pendingFilter = { pending.binding.searchFilter.filterButton.performClick(); BottomSheetFilterTaskAndStatusBinding.bind(sheet()) }
        untick(pendingFilter, "Komite Lapang")
        officer.until { tasksShown() < every }
        pendingFilter().apply { txtResetFilter.performClick(); btnApplyFilter.performClick() }
        officer.until { tasksShown() == every }
        pendingRow(pending, TaskType.UK_VALIDATION)!!.findViewById<View>(R.id.btn_set_schedule).performClick()
        val change = officer.open(officer.next(pending)) as ChangeTaskScheduleActivity
        assertEquals(1024, change.intent.getIntExtra("taskId", 0))

        // A day chosen, then saved without a time or reason: the screen's own message, on the
        // error bar that nothing of shows before it.
        val b = change.binding
        assertFalse(b.snackbarTopError.iconImage.getGlobalVisibleRect(Rect()))
        b.tvDateValue.performClick()
        officer.until { ShadowDialog.getLatestDialog()?.findViewById<View>(com.elnera.common.R.id.q) != null }
        BottomSheetCalendarBinding.bind(sheet()).buttonSecondary.performClick()
        officer.settle()
        b.btnSave.performClick()
        officer.until { "Mohon lengkapi data terlebih dahulu" in officer.texts(b.root) }
        assertTrue("Mohon lengkapi data terlebih dahulu" in officer.texts(b.root))
        officer.until { b.snackbarTopError.iconImage.getGlobalVisibleRect(Rect()) }

        b.tvTimeValue.performClick()
        val times = BottomSheetTimeBinding.bind(sheet())
        // Today's 09:00 slot names the repayment booked from 09:00 to 10:00.
        assertTrue(officer.texts(row(times.rvTime, 2)).toString(), officer.texts(row(times.rvTime, 2)).single().run { startsWith("09:00 - 09:30") && endsWith("(PEL)") })
        times.buttonSecond.performClick()
        b.tvReasonValue.performClick()
        val reasons = BottomSheetReasonBinding.bind(sheet()).rvReason
        officer.until { (reasons.adapter?.itemCount ?: 0) > 0 }
        row(reasons, 0).performClick()
        officer.settle()
        b.btnSave.performClick()
        officer.until { change.isFinishing }
        assertTrue(change.isFinishing)
        val sent = officer.server.received("go-topsheet/api/v3/task-schedule/1024").single()
        val body = sent.json().asJsonObject
        assertEquals(b.tvReasonValue.text.toString(), body.get("rescheduleReason").asString)
        assertEquals(body.get("startDateTime").asString, officer.server.state.task("1024")!!.get("startDateTime").asString)

        // The back end's socialisation, kept in Firestore, rescheduled to the first slot of today:
        // its row in today's list moves to that time, and the reset filter stays reset (today's
        // list holds every task, the validation now among them).
        officer.until { pendingRow(pending, TaskType.SOSIALISASI) != null }
        pendingRow(pending, TaskType.SOSIALISASI)!!.findViewById<View>(R.id.btn_set_schedule).performClick()
        val again = officer.open(officer.next(pending)) as ChangeTaskScheduleActivity
        again.binding.tvDateValue.performClick()
        officer.until { ShadowDialog.getLatestDialog()?.findViewById<View>(com.elnera.common.R.id.q) != null }
        BottomSheetCalendarBinding.bind(sheet()).buttonSecondary.performClick()
        officer.settle()
        again.binding.tvTimeValue.performClick()
        BottomSheetTimeBinding.bind(sheet()).buttonSecond.performClick()
        officer.settle()
        again.binding.btnSave.performClick()
        officer.until { again.isFinishing }
        // The pending list's reset filter stays reset too: its Komite Lapang tasks stay listed.
        repeat(3) { officer.settle() }
        assertTrue(pendingRow(pending, TaskType.KOMITE_LAPANG) != null)
        val start = officer.server.received("go-topsheet/api/v3/task-schedule/1015").single().json().asJsonObject.get("startDateTime").asString
        pending.finish()
        val time = { officer.texts(row(today, shown().indexOf(1015))).first { it.startsWith("Sosialisasi - ") } }
        officer.until { shown().sorted() == (all + 1024).sorted() && time().contains(start.substring(11, 16)) }
        assertEquals((all + 1024).sorted(), shown().sorted())
        assertEquals("Sosialisasi - ${start.substring(11, 16)}", time().substringBeforeLast(" - "))
    }

    /**
     * With draft deletion on (Remote Config's enable_draft_delete_by_task_type), yesterday's
     * validation is deleted from its schedule screen ("Hapus Tugas"), and the home's re-sync
     * does not bring it back to the pending list.
     */
    @Test
    fun deletedDraftStaysGoneAfterAReSync() {
        System.setProperty("remote.config", "enable_draft_delete_by_task_type={\"default_draft_deletion_enabled\":true}")
        try {
            val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
            officer.awaitSync()
            val tabs = home.findViewById<BottomNavigationView>(R.id.nav_view)
            val pendingList = {
                tabs.selectedItemId = R.id.navigation_task
                val tab = officer.await { home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().singleOrNull()?.view }
                tab.findViewById<View>(R.id.btn_pending_task).performClick()
                officer.open(officer.next(home)) as TaskPendingActivity
            }
            val pending = pendingList()
            officer.until { pendingRow(pending, TaskType.UK_VALIDATION) != null }
            pendingRow(pending, TaskType.UK_VALIDATION)!!.findViewById<View>(R.id.btn_set_schedule).performClick()
            val change = officer.open(officer.next(pending)) as ChangeTaskScheduleActivity
            assertEquals(1024, change.intent.getIntExtra("taskId", 0))
            // The screen binds its buttons once the location settings check answers (Play services' own thread).
            officer.until { change.binding.btnRemoveTask.hasOnClickListeners() }
            change.binding.btnRemoveTask.performClick()
            BottomSheetDeleteTaskBinding.bind(sheet()).btnDelete.performClick()
            officer.until { change.isFinishing }
            pending.finish()

            // The home's sync button, confirmed in its sheet: the officer's tasks synced again.
            officer.reSync(home)
            // The pending list again, its Komite Lapang tasks shown (its sources all read): no validation.
            val again = pendingList()
            officer.until { pendingRow(again, TaskType.KOMITE_LAPANG) != null }
            assertEquals(null, pendingRow(again, TaskType.UK_VALIDATION))
        } finally {
            System.clearProperty("remote.config")
        }
    }
}
