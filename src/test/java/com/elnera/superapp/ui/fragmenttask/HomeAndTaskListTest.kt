package com.elnera.superapp.ui.fragmenttask

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elnera.start.Officer
import com.elnera.start.awaitSync
import com.elnera.start.startTask
import com.elnera.superapp.data.local.SuperDatabase
import com.elnera.superapp.release.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 3 and 4 (../shared/JOBS.md): after sign-in the home screen syncs the officer's tasks from
 * the REST stand-in into the database and counts today's; the Task tab lists them, and a task's
 * detail sheet starts that task type's screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndTaskListTest {
    private lateinit var officer: Officer

    @Before
    fun setUp() {
        officer = Officer()
    }

    @After
    fun tearDown() = officer.stop()

    private fun rows(sql: String): List<String> {
        val c = GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase.query(sql)
        return c.use { generateSequence { if (it.moveToNext()) (0 until it.columnCount).joinToString("|") { i -> it.getString(i) } else null }.toList() }
    }

    @Test
    fun homeSyncsTheDaysTasks() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        officer.awaitSync()

        assertTrue(officer.server.received("go-topsheet-serverless/topsheet/v1/sync").isNotEmpty())
        val seeded = officer.server.state.list("tasks").map { it.asJsonObject }
            .filter { it.get("assigneeId").asInt == 101 && it.get("type").asString !in listOf("MAJELIS_VISIT", "DOCUMENT_INSURANCE") }
        assertEquals(seeded.map { "${it.get("id").asInt}|${it.get("type").asString}|${it.get("status").asString}" },
            rows("SELECT id, type, status FROM task ORDER BY id"))
        val today = home.findViewById<android.view.View>(R.id.layout_task_today)
        assertTrue(today.findViewById<TextView>(R.id.tv_sub_title).text.endsWith("tugas tersisa hari ini"))
    }

    @Test
    fun taskListOpensATasksScreen() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        val intent = officer.startTask(home, 1001, com.elnera.repayment.R.id.K)
        assertEquals("com.elnera.repayment.ui.main.RepaymentMainActivity", intent.component?.className)
        assertEquals(1001, intent.getIntExtra("taskId", 0))
    }

    @Test
    fun homeComesBackAfterTheTaskTab() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitSync()
        val count = { home.findViewById<View>(R.id.layout_task_today)?.findViewById<TextView>(R.id.tv_sub_title)?.text?.toString().orEmpty() }
        repeat(20) { if (!count().endsWith("tugas tersisa hari ini")) officer.settle() }
        val shown = count()
        assertTrue(shown, shown.matches(Regex("[1-9][0-9]* tugas tersisa hari ini")))

        val tabs = home.findViewById<BottomNavigationView>(R.id.nav_view)
        tabs.selectedItemId = R.id.navigation_task
        val taskTab = { home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().singleOrNull()?.view }
        repeat(20) { if (taskTab() == null) officer.settle() }
        assertTrue(taskTab() != null)
        tabs.selectedItemId = R.id.navigation_home
        repeat(20) { if (count() != shown) officer.settle() }
        assertEquals(shown, count())
    }
}
