/*
 * Drives the change-request job through its screens under Robolectric and then checks what the
 * server received and what it stored. openRestructure signs in as the area manager, goes from home
 * to the inbox's change-request list, and opens a restructure's detail sheet. approve and the
 * reject test then act on that sheet's confirmation sheets. The work behind each click finishes
 * later, so every step polls with until or settle before reading views. Both tests expect request
 * 1201 and borrower 603 in group 502 to be seeded.
 */
package com.elnera.changerequest

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elnera.changerequest.databinding.FragmentChangeRequestBinding
import com.elnera.changerequest.databinding.FragmentSheetConfirmationApproveBinding
import com.elnera.changerequest.databinding.FragmentSheetConfirmationRejectBinding
import com.elnera.changerequest.databinding.FragmentSheetDetailRestructureBinding
import com.elnera.changerequest.presentation.ChangeRequestFragment
import com.elnera.changerequest.presentation.detail.restructure.DetailRestructureBottomSheet
import com.elnera.changerequest.presentation.detail.restructure.confirmation.ConfirmationApproveBottomSheet
import com.elnera.changerequest.presentation.detail.restructure.confirmation.ConfirmationRejectBottomSheet
import com.elnera.start.Officer
import com.elnera.start.OfficerRule
import com.elnera.start.shownSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The area manager opens the pending change requests from home's
 * change-request card, reads the group restructure and approves it (the server records the
 * approval and moves the borrower to the new group) or rejects it with a reason.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeRequestJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun areaManagerApprovesAGroupRestructure() {
        val detail = officer.openRestructure()
        officer.approve(detail)
        // A lambda rather than a list, so each call to until reads the server's requests again and
        // sees a PUT that arrives later.
        val sent = { officer.server.received("go-tasks/api/v1/tasks/majelis-restructures/1201").filter { it.method == "PUT" } }
        officer.until { sent().isNotEmpty() }

        // single() also fails the test if the approval went out more than once.
        val put = sent().single()
        assertEquals("APPROVED", put.json().asJsonObject.get("status").asString)
        // The !! fails the test at once if group 502 is absent from the server's state.
        val moved = officer.server.state.find("groups", "id", 502)!!.getAsJsonArray("members").map { it.asInt }
        assertTrue(moved.contains(603))
    }

    @Test
    fun areaManagerRejectsAGroupRestructure() {
        val detail = officer.openRestructure()
        FragmentSheetDetailRestructureBinding.bind(detail.requireView()).btnNegative.performClick()
        // The sheet's view must exist before bind and requireView can use it, so waiting only for
        // the fragment would not be enough.
        officer.until { detail.childFragmentManager.fragments.any { it is ConfirmationRejectBottomSheet && it.view != null } }
        // No reason yet: the rejection can't be sent.
        assertFalse(FragmentSheetConfirmationRejectBinding.bind(child<ConfirmationRejectBottomSheet>(detail).requireView()).cancelButton.isEnabled)
        // Turned while the sheet shows, the detail shows it again, and the reason typed in it goes out with its reject.
        detail.requireActivity().recreate()
        // After recreate, the restored fragments belong to a new activity, so the reject sheet is
        // looked up again rather than reused from before.
        officer.settle()
        val reject = FragmentSheetConfirmationRejectBinding.bind(officer.shownSheet<ConfirmationRejectBottomSheet>().requireView())
        reject.etReason.setText("Majelis Mawar sudah penuh")
        // Here the click on cancelButton is what sends the rejection PUT that the next lines wait
        // for.
        reject.cancelButton.performClick()
        val sent = { officer.server.received("go-tasks/api/v1/tasks/majelis-restructures/1201").filter { it.method == "PUT" } }
        officer.until { sent().isNotEmpty() }

        assertEquals("REJECTED", sent().single().json().asJsonObject.get("status").asString)
        // The body is passed as the message, so a failure prints what was actually sent.
        assertTrue(sent().single().text, "Majelis Mawar sudah penuh" in sent().single().text)
        assertEquals("REJECTED", officer.server.state.find("changeRequests", "id", 1201)!!.get("status").asString)
        // The rejection must leave borrower 603 out of group 502.
        assertFalse(officer.server.state.find("groups", "id", 502)!!.getAsJsonArray("members").map { it.asInt }.contains(603))
    }
}

/**
 * The area manager signs in and opens a pending group restructure from home's change-request
 * card: the one of the inbox's [count] rows (at least) that [pick] chooses.
 */
internal fun Officer.openRestructure(count: Int = 1, pick: (List<View>) -> View = { it.first() }): DetailRestructureBottomSheet {
    val home = signIn("AM2001", "Rahasia789")
    home.findViewById<View>(com.elnera.changerequest.R.id.btn_see_all).performClick()
    val inbox = open(next(home)) as FragmentActivity
    assertEquals("com.elnera.superapp.ui.fragmenthome.inbox.InboxActivity", inbox.javaClass.name)

    val list = inbox.supportFragmentManager.fragments.filterIsInstance<ChangeRequestFragment>().single()
    val requests = FragmentChangeRequestBinding.bind(list.requireView()).rvChangeRequest
    // A null adapter counts as 0 rows, so the wait continues until one is set and holds at least
    // count items.
    until { (requests.adapter?.itemCount ?: 0) >= count }
    // RecyclerView only creates child rows during layout, so it is measured and laid out at 1080
    // by 1920 first. Only the rows that fit become children.
    requests.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    requests.layout(0, 0, 1080, 1920)
    // pick gets the laid-out rows in their on-screen order. By default it takes the first.
    pick((0 until requests.childCount).map(requests::getChildAt)).performClick()
    until { list.childFragmentManager.fragments.any { it is DetailRestructureBottomSheet } }

    val detail = list.childFragmentManager.fragments.filterIsInstance<DetailRestructureBottomSheet>().single()
    // The group's name appearing in the sheet shows that the detail has loaded.
    until { texts(detail.requireView()).any { it.contains("Majelis Mawar", ignoreCase = true) } }
    return detail
}

/** Approves the restructure that [detail] shows, confirming it. */
internal fun Officer.approve(detail: DetailRestructureBottomSheet) {
    FragmentSheetDetailRestructureBinding.bind(detail.requireView()).btnPositive.performClick()
    until { detail.childFragmentManager.fragments.any { it is ConfirmationApproveBottomSheet } }
    val confirm = child<ConfirmationApproveBottomSheet>(detail)
    // On the approve sheet, the click on cancelButton confirms the approval.
    FragmentSheetConfirmationApproveBinding.bind(confirm.requireView()).cancelButton.performClick()
}

/**
 * single() throws if the parent has no child of type T or more than one.
 */
private inline fun <reified T : Fragment> child(parent: Fragment): T =
    parent.childFragmentManager.fragments.filterIsInstance<T>().single()
