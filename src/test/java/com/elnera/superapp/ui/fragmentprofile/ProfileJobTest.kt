package com.elnera.superapp.ui.fragmentprofile

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnera.start.Officer
import com.elnera.superapp.release.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 5 (../shared/JOBS.md): a branch manager signs in, opens the point summary from home, then
 * the profile tab, its summary and the help pages, as the stand-in's seeded data gives them.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    private lateinit var officer: Officer

    @Before
    fun setUp() {
        officer = Officer()
    }

    @After
    fun tearDown() = officer.stop()

    @Test
    fun branchManagerSeesPointsProfileAndHelpPages() {
        val home = officer.signIn("AG1004", "Rahasia789")

        home.findViewById<View>(R.id.layout_point_summary).performClick()
        val points = officer.open(officer.next(home))
        assertEquals(points.getString(R.string.officer_count, 4), points.findViewById<TextView>(R.id.tv_count).text)

        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        officer.settle()
        assertEquals("Dewi Lestari", home.findViewById<TextView>(R.id.tv_section_title).text)

        home.findViewById<View>(R.id.layout_summary).performClick()
        val summary = officer.open(officer.next(home))
        assertEquals("Cabang Bogor", summary.findViewById<TextView>(R.id.tv_group_name).text)
        assertEquals(4, summary.findViewById<RecyclerView>(R.id.rv_bp).adapter?.itemCount)

        home.findViewById<View>(R.id.layout_faq).performClick()
        assertTrue(page(officer.open(officer.next(home))).contains("Pertanyaan Umum"))
        home.findViewById<View>(R.id.layout_aplus).performClick()
        val guidance = officer.open(officer.next(home))
        guidance.findViewById<View>(R.id.layout_ppob).performClick()
        assertTrue(page(officer.open(officer.next(guidance))).contains("PPOB"))
    }

    /** The page the help screen's WebView loaded. */
    private fun page(help: Activity): String {
        val web = help.findViewById<WebView>(R.id.webView)
        repeat(20) { if (shadowOf(web).lastLoadedUrl == null) officer.settle() }
        return File(shadowOf(web).lastLoadedUrl.removePrefix("file://")).readText()
    }
}
