package com.elnera.superapp.ui.fragmentprofile

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elnera.start.Officer
import com.elnera.start.OfficerRule
import com.elnera.start.awaitSync
import com.elnera.start.row
import com.elnera.superapp.databinding.ItemPointSummaryBinding
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.onboarding.BottomSheetOnBoardingHomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.FaqType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A branch manager signs in, closes home's tutorial, opens the point
 * summary, the profile tab, its profile summary and help pages, as the stand-in's seeded data and
 * the saved help pages give them, and signs out.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun officerSeesProfileHelpPagesAndSummaries() {
        val home = officer.signIn("BM3001", "Rahasia321")
        // The home tutorial that a first start shows, closed.
        officer.awaitSync()
        // A lambda, so each call re-reads the fragment manager's current fragments.
        val tutorials = { (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BottomSheetOnBoardingHomeFragment>() }
        officer.until { tutorials().isNotEmpty() }
        val tutorial = tutorials().single()
        // The tutorial has three pages.
        assertEquals(3, tutorial.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter?.itemCount)
        tutorial.requireView().findViewById<View>(R.id.btn_close).performClick()
        officer.settle()
        // Closing it removes the fragment, but only after the fragment transaction runs.
        officer.until { tutorials().isEmpty() }
        assertTrue(tutorials().isEmpty())

        // The branch's point summary, from home's card.
        home.findViewById<View>(R.id.layout_point_summary).performClick()
        val points = officer.open(officer.next(home))
        val count = points.findViewById<TextView>(R.id.tv_count)
        // The officer_count string formatted with 5 must match the shown count.
        officer.until { count.text.toString() == points.getString(R.string.officer_count, 5) }
        assertEquals(points.getString(R.string.officer_count, 5), count.text)
        // Each officer under the role the back end gives: field officers as BP.
        val list = points.findViewById<RecyclerView>(R.id.rv_content)
        // Maps each row's title to its subtitle, binding rows through row. Rows with equal titles
        // would merge into one entry.
        val roles = {
            (0 until list.adapter!!.itemCount).map { ItemPointSummaryBinding.bind(row(list, it)) }
                .associate { it.title.text.toString() to it.subTitle.text.toString() }
        }
        // Five distinct titles mean every row is bound.
        officer.until { roles().size == 5 }
        assertEquals("BP - Cabang Bogor", roles()["Siti Rahmawati"])
        assertEquals("BP - Cabang Bogor", roles()["Budi Santoso"])
        assertEquals("BM - Cabang Bogor", roles()["Agus Pratama"])

        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        officer.settle()
        // The expected role line is built from the same string resource with role BM and the
        // branch.
        val role = home.getString(R.string.txt_role_point, "BM", "Cabang Bogor")
        val shown = { id: Int -> home.findViewById<TextView>(id)?.text.toString() }
        // Both the name and the role are waited for, because the profile fills them
        // asynchronously.
        officer.until { shown(R.id.tv_section_title) == "Agus Pratama" && shown(R.id.tv_role_point) == role }
        assertEquals("Agus Pratama", home.findViewById<TextView>(R.id.tv_section_title).text)
        assertEquals(role, home.findViewById<TextView>(R.id.tv_role_point).text)
        home.findViewById<View>(R.id.layout_summary).performClick()
        val summary = officer.open(officer.next(home))
        val branch = summary.findViewById<TextView>(R.id.tv_group_name)
        // Both the branch name and the list's 5 entries must be present before the asserts.
        officer.until { branch.text.toString() == "Cabang Bogor" && summary.findViewById<RecyclerView>(R.id.rv_bp).adapter?.itemCount == 5 }
        assertEquals("Cabang Bogor", branch.text)
        assertEquals(5, summary.findViewById<RecyclerView>(R.id.rv_bp).adapter?.itemCount)

        // Logout tapped by mistake: the prompt's back button keeps the officer signed in.
        home.findViewById<View>(R.id.btn_logout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_back).performClick()
        // The back button only closes the prompt, and no login screen is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The help pages are saved by the background work the start queues.
        val faqs = GlobalContext.get().get<FaqRepository>()
        // Polls the repository until the FAQ answer has been saved. The FAQ page cannot be checked
        // before that.
        officer.until { runBlocking { faqs.getFaqAnswer(FaqType.FAQ) } != null }
        home.findViewById<View>(R.id.layout_faq).performClick()
        // The FAQ page opens from the profile; the PPOB page opens below from the guidance screen.
        assertTrue(page(officer.open(officer.next(home))).contains("Pertanyaan Umum"))
        home.findViewById<View>(R.id.layout_aplus).performClick()
        val guidance = officer.open(officer.next(home))
        guidance.findViewById<View>(R.id.layout_ppob).performClick()
        assertTrue(page(officer.open(officer.next(guidance))).contains("PPOB"))

        // Signed out from the profile tab: the login screen opens.
        home.findViewById<View>(R.id.btn_logout).performClick()
        officer.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_logout_prompt) }.performClick()
        // Confirming the prompt leads to the login screen.
        assertEquals(Officer.LOGIN, officer.next(home).component?.className)
    }

    /**
     * Location tracking turned off on the back end (Remote Config's enable_tracking_location) after
     * the sign-in queued the location work: signing out still cancels that work.
     */
    @Test
    fun signOutStopsLocationWorkAfterTrackingIsTurnedOff() {
        val home = officer.signIn("BM3001", "Rahasia321")
        // get() blocks on the future of the unique work's infos.
        val work = { WorkManager.getInstance(home).getWorkInfosForUniqueWork("LocationWorker").get() }
        // The sign-in queues the work; the test waits until it is present.
        officer.until { work().isNotEmpty() }
        // System properties are shared by the whole JVM, so the finally block clears this one.
        System.setProperty("remote.config", "enable_tracking_location=false")
        try {
            // The config is fetched again on the main thread and awaited, so the flag is read
            // before logout.
            officer.awaitOnMain { GlobalContext.get().get<ConfigManager>().fetchCacheFlag() }
            home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
            officer.settle()
            home.findViewById<View>(R.id.btn_logout).performClick()
            officer.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_logout_prompt) }.performClick()
            // Polls until the single LocationWorker entry is cancelled.
            officer.until { work().single().state == WorkInfo.State.CANCELLED }
        } finally {
            System.clearProperty("remote.config")
        }
        assertEquals(WorkInfo.State.CANCELLED, work().single().state)
    }

    /** The page the help screen's WebView loaded. */
    private fun page(help: Activity): String {
        val web = help.findViewById<WebView>(R.id.webView)
        officer.until { shadowOf(web).lastLoadedUrl != null }
        return File(shadowOf(web).lastLoadedUrl.removePrefix("file://")).readText()
    }
}
