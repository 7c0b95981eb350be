/*
 * A Robolectric test that follows one document task from the officer's sign-in to the server,
 * using the app's own screens and its Room database. The helpers hide repeated steps. row lays out
 * a RecyclerView so that a row exists to click, confirm presses the save prompt's button,
 * documentRow reads the task's saved Document row, and openDocumentTasks opens the document list
 * from home. The steps run in a fixed order: sign in and sync, open task 1008, photograph each
 * mandatory section, try to save with location denied and then granted, and send. Every step goes
 * through the same officer taken from the rule.
 */
package com.elnera.document

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnera.disbursement.galleryPhoto
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.document.databinding.ItemDocumentSectionBinding
import com.elnera.document.presentation.guidance.DocumentGuidanceActivity
import com.elnera.document.presentation.imageselect.BottomSheetDocumentImageSelect
import com.elnera.document.presentation.main.DocumentMainActivity
import com.elnera.document.presentation.main.DocumentMainAdapter
import com.elnera.document.presentation.photoreview.DocumentPhotoReviewActivity
import com.elnera.document.presentation.task.sheet.BottomSheetDetailDocument
import com.elnera.start.OfficerRule
import com.elnera.start.ShadowFusedLocation
import com.elnera.start.awaitSync
import com.elnera.superapp.data.local.SuperDatabase
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmenttask.document.DocumentTaskActivity
import com.elnera.superapp.ui.sendtask.send
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Officer AG1001 opens her document task (1008) from the document list,
 * photographs each required document of the borrower, saves the task (the pages become one PDF)
 * and sends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class])
class DocumentTaskTest {
    @get:Rule
    val job = OfficerRule()
    /**
     * The custom getter reads job.officer on each access instead of storing it when the class is
     * built.
     */
    private val officer get() = job.officer

    @Before
    fun setUp() {
        // The phone's shared storage, where the task's PDF is written.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /**
     * Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind view holders
     * for the rows that fit. Without a layout pass, findViewHolderForAdapterPosition returns null,
     * so the !! throws for any row that is not bound.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The save prompt's confirm button, once the prompt shows. */
    private fun confirm() = officer.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(com.elnera.document.R.id.f) }.performClick()

    /**
     * Reads the first Document row of taskId as a map from column name to text. getString returns
     * every column as a string, so workingStatus, url and actualLocation are all compared as text.
     * If no row matches, moveToFirst is false and reading a column throws.
     */
    private fun documentRow(taskId: Int): Map<String, String?> =
        GlobalContext.get().get<SuperDatabase>().openHelper.readableDatabase
            .query("SELECT workingStatus, url, actualLocation FROM Document WHERE taskId = ?", arrayOf<Any>(taskId)).use { c ->
                c.moveToFirst()
                (0 until c.columnCount).associate { c.getColumnName(it) to c.getString(it) }
            }

    /**
     * Clicks home's document button once it is found and opens the activity that click started.
     * The cast throws if a different screen was started. The test calls this twice: once to reach
     * the task, once to reach the send card.
     */
    private fun openDocumentTasks(home: Activity): DocumentTaskActivity {
        officer.await { home.findViewById<View>(R.id.btn_document) }.performClick()
        return (officer.open(officer.next(home)) as DocumentTaskActivity).also { officer.settle() }
    }

    @Test
    fun documentsArePhotographedAndSent() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        officer.awaitSync()
        // The document button is looked up only after the Task tab is selected.
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_task
        officer.settle()
        val tasks = openDocumentTasks(home)
        // The adapter can still be null here, so its count is read as 0 until the list has rows.
        officer.until { (tasks.binding.rvTask.adapter?.itemCount ?: 0) > 0 }
        row(tasks.binding.rvTask, 0).performClick()
        officer.settle()
        // singleOrNull gives null unless exactly one detail sheet is attached, so two sheets are
        // never taken for the one to read.
        val sheet = officer.await { tasks.supportFragmentManager.fragments.filterIsInstance<BottomSheetDetailDocument>().singleOrNull() }
        officer.until { sheet.binding.ninthText.text.toString() == "Ani Suryani" }
        assertEquals("Ani Suryani", sheet.binding.ninthText.text.toString())
        sheet.binding.button.performClick()
        val main = officer.open(officer.next(tasks)) as DocumentMainActivity
        officer.settle()
        officer.until { (main.binding.recyclerView.adapter as DocumentMainAdapter).currentList.isNotEmpty() }
        // The save button stays hidden while mandatory sections lack photos.
        assertEquals(View.GONE, main.binding.firstButton.visibility)

        // Each required document: its guidance, the gallery's photo, the review, confirmed.
        val sections = (main.binding.recyclerView.adapter as DocumentMainAdapter).currentList.map { it as DocumentSection }
        // A null isMandatory counts as optional. position is the index in the full list, so row()
        // and the photo name follow the adapter. For example, mandatory sections at 0 and 2 use
        // page0.jpg and page2.jpg.
        for ((position, section) in sections.withIndex().filter { it.value.isMandatory == true }) {
            row(main.binding.recyclerView, position).performClick()
            val guidance = officer.open(officer.next(main)) as DocumentGuidanceActivity
            guidance.binding.actionButton.performClick()
            officer.settle()
            val select = officer.await { guidance.supportFragmentManager.fragments.filterIsInstance<BottomSheetDocumentImageSelect>().singleOrNull() }
            FragmentBottomSheetImageSelectBinding.bind(select.requireView()).secondLayout.performClick()
            val picker = shadowOf(guidance).nextStartedActivityForResult
            // The result goes back with the picker's own intent, so it reaches the request that
            // the guidance screen started.
            shadowOf(guidance).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(officer.galleryPhoto("page$position"))))
            officer.settle()
            // Once the picked photo arrives, the guidance screen starts the review for a result.
            val reviewed = officer.await { shadowOf(guidance).nextStartedActivityForResult }
            val review = officer.open(reviewed.intent) as DocumentPhotoReviewActivity
            review.binding.retakeButton.performClick()
            officer.settle()
            officer.until { review.isFinishing }
            shadowOf(guidance).receiveResult(reviewed.intent, shadowOf(review).resultCode, shadowOf(review).resultIntent)
            officer.settle()
            // Going back returns to the main list, so the next section's row is clicked from
            // there.
            guidance.onBackPressed()
        }
        officer.settle()
        // For example, 3 mandatory sections out of 5 give "3/5".
        val done = "${sections.count { it.isMandatory == true }}/${sections.size}"
        officer.until { main.binding.subtitleText.text.toString() == done && main.binding.firstButton.visibility == View.VISIBLE }
        assertEquals(done, main.binding.subtitleText.text.toString())
        assertEquals(View.VISIBLE, main.binding.firstButton.visibility)
        // The rows not photographed keep their placeholder, none shows another row's photo.
        for ((position, _) in sections.withIndex().filter { it.value.isMandatory != true }) {
            val r = ItemDocumentSectionBinding.bind(row(main.binding.recyclerView, position))
            // Comparing the pair in one assertion reports both visibilities if it fails.
            assertEquals(View.VISIBLE to View.GONE, r.firstImage.visibility to r.shapeImage.visibility)
        }

        // Location is off for the app: the task is not saved, and the code says why.
        shadowOf(officer.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // This position is set before either save, so the later granted save reports these
        // coordinates.
        ShadowFusedLocation.standAt(-6.5901, 106.7901)
        main.binding.firstButton.performClick()
        officer.settle()
        confirm()
        // The pages become one PDF first (iText, off the main thread), then the location is asked.
        officer.until { ShadowToast.getTextOfLatestToast() == main.getString(com.elnera.document.R.string.b) }
        assertEquals(main.getString(com.elnera.document.R.string.b), ShadowToast.getTextOfLatestToast())
        // With location denied, the task is not finished and keeps its earlier status.
        assertEquals("IN_PROGRESS", documentRow(1008)["workingStatus"])

        shadowOf(officer.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main.binding.firstButton.performClick()
        officer.settle()
        confirm()
        // The wait needs both the screen closing and the saved status, since either alone can come
        // first.
        officer.until { main.isFinishing && documentRow(1008)["workingStatus"] == "FINISHED" }
        val saved = documentRow(1008)
        assertEquals("FINISHED", saved["workingStatus"])
        // url holds a file path. File.length is 0 for a missing file, so this fails whether the
        // PDF is absent or empty.
        assertTrue(File(saved["url"]!!).length() > 0)

        // The finished task is sent from the document list's send card, which shows (and takes its
        // click) once the list's tasks have loaded.
        val again = openDocumentTasks(home)
        // The list is opened again because the first document list was left behind on the way to
        // the task.
        officer.send(again, again.binding.cvSendTask)
        // The PDF is uploaded first, then the task is sent.
        officer.until { officer.server.received("go-topsheet-serverless/topsheet/v1/loan-document/task").isNotEmpty() }
        // single() fails if the task endpoint received more than one request.
        val sent = JsonParser.parseString(officer.server.received("go-topsheet-serverless/topsheet/v1/loan-document/task").single().text).asJsonObject
        assertEquals(1008, sent["taskId"].asInt)
        // The PDF of the pages was uploaded first, and the task names where it lies.
        assertEquals(1, officer.server.received("file-storage/v1/upload").size)
        assertTrue(sent["url"].asString.endsWith("_Insurance_701.pdf"))
        // The latitude must match the position given before the granted save, within 1e-9.
        assertEquals(-6.5901, sent["actualLocation"].asJsonObject["latitude"].asDouble, 1e-9)
        // Saved some fifteen metres from the borrower's geotagged home: within the radius.
        assertTrue(sent["isLocationMatched"].asBoolean)
    }
}
