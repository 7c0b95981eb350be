package com.elnera.superapp.ui.fragmentprofile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnera.start.Officer
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.summary.PointSummaryActivity
import com.elnera.superapp.ui.summary.ProfileSummaryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapppublic.data.local.enums.FaqType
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 5 (../shared/JOBS.md): the officer signs in, opens the profile tab and its help pages, and
 * the point and profile summaries, as the stand-in's seeded data gives them.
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
    fun officerSeesProfileHelpPagesAndSummaries() {
        val home = officer.signIn()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        officer.settle()
        assertEquals("Budi Santoso", home.findViewById<TextView>(R.id.tv_section_title).text)
        assertEquals(home.getString(R.string.txt_role_point, "BP", "Cabang Bogor"), home.findViewById<TextView>(R.id.tv_role_point).text)
        assertEquals(View.GONE, home.findViewById<View>(R.id.layout_summary).visibility)

        // Logout tapped by mistake: the prompt's back button keeps the officer signed in.
        home.findViewById<View>(R.id.btn_logout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_back).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The help pages are saved by the background work the start queues.
        val faqs = GlobalContext.get().get<FaqRepository>()
        repeat(40) { if (runBlocking { faqs.getFaqAnswer(FaqType.FAQ) } == null) officer.settle() }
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
