package com.elnera.borrowerGroup

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.databinding.FragmentDetailGroupBottomSheetBinding
import com.elnera.borrowerGroup.databinding.FragmentMajelisBinding
import com.elnera.borrowerGroup.databinding.ActivityScheduleUpdateBinding
import com.elnera.ui.databinding.FundsSelectionBinding
import org.robolectric.shadows.ShadowDialog
import com.elnera.borrowerGroup.databinding.ActivityMainRestructureGroupBinding
import com.elnera.borrowerGroup.databinding.FragmentStepTwoBinding
import com.elnera.common.databinding.ComponentSheetConfirmationBinding
import androidx.navigation.fragment.NavHostFragment
import com.elnera.borrowerGroup.databinding.FragmentChangeOptionGroupBottomSheetBinding
import com.elnera.borrowerGroup.databinding.ActivityModeratorUpdateBinding
import com.elnera.borrowerGroup.presentation.majelis.MajelisFragment
import com.elnera.borrowerGroup.presentation.majelis.sheet.ChangeOptionGroupBottomSheet
import com.elnera.common.ui.SheetDropdownDivider
import com.elnera.start.shownSheet
import com.elnera.borrowerGroup.presentation.mitra.MitraFragment
import com.elnera.borrowerGroup.presentation.topup_method.TopUpMethodActivity
import com.elnera.borrowerGroup.presentation.topup_method.detail.DetailTopUpActivity
import android.content.ClipboardManager
import com.elnera.borrowerGroup.databinding.ItemVirtualAccountBinding
import com.elnera.borrowerGroup.databinding.FragmentMitraRevampBinding
import com.elnera.borrowerGroup.databinding.FragmentSheetFilterMitraMenuBinding
import com.elnera.borrowerGroup.databinding.FragmentSheetFilterMajelisMenuBinding
import com.elnera.borrowerGroup.databinding.ActivityDetailMitraRevampBinding
import android.view.ViewGroup
import android.widget.TextView
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.disbursement.root
import com.elnera.changerequest.approve
import com.elnera.changerequest.databinding.FragmentSheetDetailRestructureBinding
import com.elnera.changerequest.openRestructure
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.TimeUtils
import java.time.LocalDate
import com.elnera.start.Officer
import com.elnera.start.OfficerRule
import com.elnera.common.userdata.UserManagerPreferences
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import com.elnera.start.awaitSync
import com.elnera.superapp.release.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From home's Majelis tab the officer pages the groups the stand-in
 * serves, searches them (a name that matches none shows the list's empty state), opens a group's
 * detail and its members; from the Mitra tab a borrower's detail. A branch manager changes a
 * group's moderator and meeting day and moves a borrower to another group (a change request).
 */
@RunWith(RobolectricTestRunner::class)
class BorrowerGroupJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    /** The rows a list shows, laid out on a phone's screen. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map(list::getChildAt)
    }

    /** Types a search and waits until the list shows [shown] rows. */
    private fun FragmentMajelisBinding.search(text: String, shown: Int) {
        searchAndFilter.searchInput.setText(text)
        officer.settle()
        officer.until { (rvMajelis.adapter?.itemCount ?: -1) == shown }
    }

    @Test
    fun officerSearchesGroupsAndOpensOnesMembers() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitSync()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_majelis
        repeat(3) { officer.settle() }
        val majelis = officer.await { home.supportFragmentManager.findFragmentByTag(MajelisFragment::class.java.simpleName)?.takeIf { it.view != null } }
        val views = FragmentMajelisBinding.bind(majelis.requireView())
        officer.until { (views.rvMajelis.adapter?.itemCount ?: 0) >= 2 && rows(views.rvMajelis).flatMap(officer::texts).containsAll(listOf("Majelis Melati", "Majelis Mawar")) }
        assertTrue(officer.server.received("go-group-serverless-kube/api/v1/groups").isNotEmpty())
        assertTrue(rows(views.rvMajelis).flatMap(officer::texts).containsAll(listOf("Majelis Melati", "Majelis Mawar")))
        // Unticking Monday in the filter keeps the other four days: Mawar (Wednesday) shows, Melati (Monday) not.
        views.searchAndFilter.filterButton.performClick()
        officer.settle()
        FragmentSheetFilterMajelisMenuBinding.bind(dialog(majelis.childFragmentManager)).apply { pick(listView, "Senin") }.secondButton.performClick()
        officer.until { rows(views.rvMajelis).map(officer::texts).let { it.size == 1 && "Majelis Mawar" in it.single() } }

        views.search("Kenanga", shown = 0)
        officer.until { views.emptyList.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, views.emptyList.root.visibility)
        assertEquals(majelis.getString(com.elnera.borrowerGroup.R.string.p), views.emptyList.message.text.toString())

        views.search("Mawar", shown = 1)
        officer.until { views.rvMajelis.visibility == View.VISIBLE && rows(views.rvMajelis).size == 1 }
        assertEquals(View.VISIBLE, views.rvMajelis.visibility)
        val found = rows(views.rvMajelis)
        assertEquals(1, found.size)
        found.single().performClick()
        repeat(3) { officer.settle() }
        val detail = FragmentDetailGroupBottomSheetBinding.bind(dialog(majelis.childFragmentManager))
        officer.until { detail.amountText.text.toString() == "Majelis Mawar" }
        assertEquals("Majelis Mawar", detail.amountText.text.toString())

        detail.actionButton.performClick()
        val members = officer.open(officer.next(home))
        assertEquals("MemberOfGroupActivity", members.javaClass.simpleName)
        officer.until { officer.texts(members.window.decorView).contains("Majelis Mawar") }
        assertTrue(officer.texts(members.window.decorView).toString(), officer.texts(members.window.decorView).contains("Majelis Mawar"))
        members.finish()

        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mitra
        repeat(3) { officer.settle() }
        val mitra = officer.await { home.supportFragmentManager.findFragmentByTag(MitraFragment::class.java.simpleName)?.takeIf { it.view != null } }
        val borrowers = FragmentMitraRevampBinding.bind(mitra.requireView())
        officer.until { rows(borrowers.rvMitra).any { "Ani Suryani" in officer.texts(it) } }
        assertTrue(officer.server.received("go-point/api/v1/borrowers").isNotEmpty())
        val row = rows(borrowers.rvMitra).first { "Ani Suryani" in officer.texts(it) }
        row.performClick()
        val borrower = officer.open(officer.next(home))
        assertEquals("DetailMitraRevampActivity", borrower.javaClass.simpleName)
        val shown = ActivityDetailMitraRevampBinding.bind(borrower.root())
        officer.until { shown.c1.text.startsWith("Ani Suryani") }
        assertTrue(shown.c1.text.toString(), shown.c1.text.startsWith("Ani Suryani"))
        // The detail loaded: its error view stays hidden, and with no loans to list no link to their history shows.
        assertEquals(View.GONE, shown.p1.root.visibility)
        assertEquals(View.GONE, shown.v.visibility)
        // Her paid instalments, the latest first: three on the detail, all ten behind "Lihat Semua".
        officer.until { (shown.D0.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, shown.D0.adapter!!.itemCount)
        assertTrue(shown.R_2.isShown)
        shown.x.performClick()
        val history = officer.open(officer.next(borrower))
        val instalments = lists(history.root()).single()
        assertEquals(10, instalments.adapter!!.itemCount)
        assertTrue(officer.texts(rows(instalments).first()).toString(), DisplayHelper.formatCurrency(110000.0) in officer.texts(rows(instalments).first()))
        history.finish()

        // The top-up lists the ways to pay into her pocket: first her own virtual account.
        shown.Y.performClick()
        val topUp = officer.open(officer.next(borrower)) as TopUpMethodActivity
        val banks = { topUp.binding.listFirst.adapter?.itemCount ?: 0 }
        officer.until { banks() > 1 }
        val first = officer.texts(rows(topUp.binding.listFirst).first())
        assertTrue(first.toString(), "BRI Virtual Account" in first)
        assertEquals(View.GONE, topUp.binding.errorState.root.visibility)
        // "Bank lainnya", the last, pays into that BRI account: its number shown and copied.
        ItemVirtualAccountBinding.bind(rows(topUp.binding.listFirst).last()).container.performClick()
        val other = officer.open(officer.next(topUp)) as DetailTopUpActivity
        assertEquals("BRI - 88009001200601", other.binding.amountText.text.toString())
        other.binding.headerLayout.performClick()
        assertEquals("88009001200601", other.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        other.finish()
        topUp.finish()

        // With the server out of reach the top-up shows its error view, and its retry loads the banks once it answers.
        officer.server.stop()
        shown.Y.performClick()
        val failed = officer.open(officer.next(borrower)) as TopUpMethodActivity
        officer.until { failed.binding.errorState.root.visibility == View.VISIBLE }
        officer.server.start()
        failed.binding.errorState.retryButton.performClick()
        officer.until { (failed.binding.listFirst.adapter?.itemCount ?: 0) > 1 }
        assertEquals(View.GONE, failed.binding.errorState.root.visibility)
        failed.finish()
        borrower.finish()

        // Euis Komalasari's loan is a modal loan: her detail opens as one and lists it, with the link to its history.
        rows(borrowers.rvMitra).first { "Euis Komalasari" in officer.texts(it) }.performClick()
        val modal = officer.open(officer.next(home))
        val euis = ActivityDetailMitraRevampBinding.bind(modal.root())
        officer.until { euis.c1.text.startsWith("Euis Komalasari") && (euis.F0.adapter?.itemCount ?: 0) > 0 }
        assertEquals("MODAL", officer.server.received("go-point-kube/api/v2/borrower/CN0000607").last().query("productType"))
        assertTrue(rows(euis.F0).flatMap(officer::texts).toString(), rows(euis.F0).flatMap(officer::texts).any { "8/25" in it })
        // Her bill's credit limit and instalment.
        officer.until { rows(euis.G0).flatMap(officer::texts).containsAll(listOf("Rp10.000.000", "Rp450.000")) }
        assertEquals(View.VISIBLE, euis.v.visibility)
        euis.v.performClick()
        val loans = rows(lists(officer.open(officer.next(modal)).root()).single()).flatMap(officer::texts)
        assertTrue(loans.toString(), "707" in loans)

        // "PAR 1 - 2" keeps the borrowers with one or two unpaid PAR alone.
        borrowers.searchAndFilter.filterButton.performClick()
        officer.settle()
        FragmentSheetFilterMitraMenuBinding.bind(dialog(mitra.childFragmentManager)).apply { pick(secondList, "PAR 1 - 2") }.secondButton.performClick()
        officer.until { rows(borrowers.rvMitra).map(officer::texts).let { it.size == 2 && it.any { r -> "Yuli Handayani" in r } && it.any { r -> "Euis Komalasari" in r } } }

        // The list's filter keeps the modal loans' borrowers alone.
        borrowers.searchAndFilter.filterButton.performClick()
        officer.settle()
        val filter = FragmentSheetFilterMitraMenuBinding.bind(dialog(mitra.childFragmentManager))
        pick(filter.fourthList, "Modal")
        filter.secondButton.performClick()
        officer.until { rows(borrowers.rvMitra).map(officer::texts).let { it.size == 1 && "Euis Komalasari" in it.single() } }
        assertEquals("MODAL", officer.server.received("go-point/api/v1/borrowers").last().query("productTypes[]"))
    }

    /**
     * A branch manager signs in, opens the group's detail from the Majelis tab and picks one of
     * its change options ([option] of the sheet); returns the screen that it opens.
     */
    private fun branchManagerChanges(group: String, turned: Boolean = false, option: (FragmentChangeOptionGroupBottomSheetBinding) -> View): android.app.Activity {
        var home = officer.signIn("BM3001", "Rahasia321") as FragmentActivity
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_majelis
        repeat(3) { officer.settle() }
        val majelis = officer.await { home.supportFragmentManager.findFragmentByTag(MajelisFragment::class.java.simpleName)?.takeIf { it.view != null } }
        FragmentMajelisBinding.bind(majelis.requireView()).apply { search(group, shown = 1) }.let { rows(it.rvMajelis).single().performClick() }
        repeat(3) { officer.settle() }
        val sheet = officer.await { majelis.childFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.takeIf { it.view != null } }
        val detail = FragmentDetailGroupBottomSheetBinding.bind(sheet.requireView())
        // The officer taps Change once the sheet shows the group: its schedule and quota come with it.
        officer.until { group in detail.amountText.text.toString() }
        detail.btnChange.performClick()
        officer.settle()
        var options = dialog(sheet.childFragmentManager)
        if (turned) {
            // Turned while the options show, the detail shows them again, and the one tapped still opens its screen.
            home.recreate()
            officer.settle()
            home = officer.shownSheet<ChangeOptionGroupBottomSheet>().requireActivity()
            options = officer.shownSheet<ChangeOptionGroupBottomSheet>().requireView()
        }
        option(FragmentChangeOptionGroupBottomSheetBinding.bind(options)).performClick()
        return officer.open(officer.next(home))
    }

    @Test
    fun branchManagerChangesAGroupsModerator() {
        val moderator = branchManagerChanges("Mawar", turned = true) { it.titleText }
        val views = ActivityModeratorUpdateBinding.bind(moderator.root())
        // The group's moderator again is no change: saving stays off.
        pick(views.recyclerView, "Sri Mulyani")
        assertEquals(false, views.button.isEnabled)
        pick(views.recyclerView, "Lina Marlina")
        views.button.performClick()
        val sent = { officer.server.received("go-group-serverless-kube/api/v1/apps/groups/502").filter { it.method == "PATCH" } }
        officer.until { sent().isNotEmpty() && moderator.isFinishing }
        // Back on the detail, the options shown again after the turn close.
        val options = officer.shownSheet<ChangeOptionGroupBottomSheet>()
        shadowOf(options.requireActivity()).receiveResult(moderator.intent, shadowOf(moderator).resultCode, shadowOf(moderator).resultIntent)
        officer.until { !options.isAdded }
        val leader = sent().single().json().asJsonObject.getAsJsonArray("groupMembers").single { it.asJsonObject.get("role").asString == "LEADER" }
        assertEquals("CN0000606", leader.asJsonObject.get("customerNumber").asString)
        val group = officer.server.state.find("groups", "id", 502)!!
        assertEquals(606, group.get("moderatorId").asInt)
        // The group meets at its moderator's home: its place moves to Lina Marlina's.
        assertEquals(-6.595, group.get("lat").asDouble, 1e-6)
        assertEquals(106.795, group.get("lng").asDouble, 1e-6)
    }

    /** The lists in a screen or sheet. */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view of the last sheet or dialog that [fragments] (a fragment manager) shows, once it shows. */
    private fun dialog(fragments: FragmentManager): View = officer.await { fragments.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view }

    /** Clicks the row of the sheet's or screen's list that shows [text], once the list holds it. */
    private fun pick(view: View, text: String) {
        fun row() = lists(view).flatMap(::rows).firstOrNull { row -> officer.texts(row).any { text in it } }
        officer.until { row() != null }
        checkNotNull(row()) { "no row shows $text" }.performClick()
        officer.settle()
    }

    @Test
    fun branchManagerMovesABorrowerToAnotherGroup() {
        var restructure = branchManagerChanges("Mawar") { it.valueText } as FragmentActivity
        var steps = ActivityMainRestructureGroupBinding.bind(restructure.root())
        val host = restructure.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

        val first = officer.await { host.childFragmentManager.fragments.singleOrNull()?.takeIf { it.view != null } }
        pick(first.requireView(), "Nur Aisyah")
        steps.btnNext.performClick()
        repeat(2) { officer.settle() }
        val second = officer.await { host.childFragmentManager.fragments.lastOrNull()?.takeIf { it !== first && it.view != null } }
        FragmentStepTwoBinding.bind(second.requireView()).firstText.performClick()
        officer.settle()
        pick(dialog(second.childFragmentManager), "Majelis Melati")
        FragmentStepTwoBinding.bind(second.requireView()).secondText.performClick()
        officer.settle()
        // Turned while the reasons show, the step shows them again, and the one picked still reaches the request.
        dialog(second.childFragmentManager)
        restructure.recreate()
        officer.settle()
        val reasons = officer.shownSheet<SheetDropdownDivider>()
        restructure = reasons.requireActivity()
        steps = ActivityMainRestructureGroupBinding.bind(restructure.root())
        pick(reasons.requireView(), "Pindah domisili")
        steps.tertiaryButton.performClick()
        officer.settle()
        // Turned while the confirmation shows, the screen shows it again, with its texts and its save.
        val asked = officer.texts(dialog(restructure.supportFragmentManager))
        restructure.recreate()
        officer.settle()
        val again = officer.await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && officer.texts(it.window!!.decorView).containsAll(asked) } }
        ComponentSheetConfirmationBinding.bind(again.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet).getChildAt(0)).confirmButton.performClick()

        val sent = { officer.server.received("go-tasks/api/v1/tasks/majelis-restructures").filter { it.method == "POST" } }
        officer.until { sent().isNotEmpty() }
        val request = sent().single().json().toString()
        assertTrue(request, "Majelis Melati" in request && "CN0000605" in request && "Pindah domisili" in request)

        // The branch's area manager finds it in her inbox and approves it: Nur Aisyah joins Majelis Melati.
        val id = officer.server.state.list("changeRequests").last().asJsonObject.get("id").asInt
        val home = officer.opened.last { it is NavigationActivity }
        officer.awaitSync()
        drainStarts()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        officer.settle()
        officer.await { home.findViewById<TextView>(R.id.btn_logout) }.performClick()
        officer.settle()
        officer.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btn_logout_prompt) }.performClick()
        assertEquals(Officer.LOGIN, officer.next(home).component?.className)
        officer.until { GlobalContext.get().get<UserManagerPreferences>().getAccessToken() == "" }
        drainStarts()
        val today = TimeUtils.formatDateLong(LocalDate.now().toString())
        val detail = officer.openRestructure(count = 2) { rows -> rows.single { row -> officer.texts(row).any { today in it } } }
        // She reads the branch manager's reason for the move.
        assertEquals("Pindah domisili", FragmentSheetDetailRestructureBinding.bind(detail.requireView()).tvReasonSplit.text.toString())
        officer.approve(detail)
        officer.until { officer.server.received("go-tasks/api/v1/tasks/majelis-restructures/$id").any { it.method == "PUT" } }
        officer.until { officer.server.state.find("groups", "id", 501)!!.getAsJsonArray("members").any { it.asInt == 605 } }
    }

    /** Forgets the screens the program asked for so far (the sent request's inbox, the sign-out's login). */
    private fun drainStarts() = shadowOf(officer.app).clearNextStartedActivities()

    @Test
    fun branchManagerMovesAGroupsMeetingDay() {
        val schedule = branchManagerChanges("Mawar") { it.subtitleText }
        val views = ActivityScheduleUpdateBinding.bind(schedule.root())
        officer.until { FundsSelectionBinding.bind(views.firstSelection.getChildAt(0)).input.isEnabled }
        FundsSelectionBinding.bind(views.firstSelection.getChildAt(0)).input.performClick()
        officer.settle()
        // The day sheet, among the sheets that home, behind the screen, may show later (biometrics, a task's).
        pick(officer.await { ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.lastOrNull { "Kamis" in officer.texts(it) } }, "Kamis")
        views.button.performClick()
        val group = { officer.server.state.find("groups", "id", 502)!! }
        officer.until { group().get("scheduleDay").asString == "KAMIS" }
        assertEquals("KAMIS", group().get("scheduleDay").asString)
        assertEquals(1, group().get("changeScheduleQuota").asInt)
    }
}
