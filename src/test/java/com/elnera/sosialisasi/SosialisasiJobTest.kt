/*
 * Drives the socialisation flow end to end through the app's real screens under Robolectric, with
 * location and map shadowed. OfficerRule's officer signs in, waits on the main looper (until,
 * await, settle), follows started activities (next, open) and exposes a fake back end. The test
 * first checks that the back end's task 1015 opens the main screen. It then creates a task from
 * the Task tab and finds it as the only Firestore task other than 1015. It fills each step, then
 * reads the cache-only Firestore document, which must reach FINISHED after saving and COMPLETED
 * after sending. Values entered early are checked at the end: 25 participants, the PIC name, the
 * standing place and the photo path.
 */
package com.elnera.sosialisasi

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTasksFirestoreUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTasksFirestoreUseCaseParam
import com.elnera.sosialisasi.presentation.bottomsheettask.BottomSheetSosialisasiTaskFragment
import com.elnera.sosialisasi.presentation.camera.SosialisasiCameraReviewActivity
import com.elnera.sosialisasi.presentation.createtask.SosialisasiCreateTaskActivity
import com.elnera.sosialisasi.presentation.geotagging.SosialisasiGeotaggingActivity
import com.elnera.sosialisasi.presentation.main.SosialisasiMainActivity
import com.elnera.sosialisasi.presentation.main.SosialisasiMainViewModel
import com.elnera.sosialisasi.presentation.picinfo.SosialisasiPicInfoActivity
import com.elnera.start.OfficerRule
import com.elnera.start.ShadowFusedLocation
import com.elnera.start.ShadowMap
import com.elnera.start.awaitSync
import com.elnera.start.openTaskSheet
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.sendtask.sendFromTaskList
import com.elnera.superapp.ui.fragmenttask.TaskFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.Source
import java.io.File
import java.time.YearMonth
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Officer AG1001 creates a Group Loan socialisation for today from the
 * Task tab's new-task sheet (beside the back end's own for today), opens it from its row's detail sheet, enters the first PIC, the participants, the location and the photo, saves
 * it and sends it with the place where she stood; once the back end accepts it, its photo is uploaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class, ShadowMap::class])
class SosialisasiJobTest {
    @get:Rule
    val job = OfficerRule()
    /**
     * Because this is a getter, job.officer is read at each use rather than once when the test
     * instance is built.
     */
    private val officer get() = job.officer

    @Test
    fun socialisationWithPicLocationAndPhotoIsSent() {
        // The result is cast to FragmentActivity because its supportFragmentManager is searched
        // for the TaskFragment later on.
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810") as FragmentActivity
        officer.awaitSync()
        // The back end's socialisation for today (task 1015) is in today's list, ready to start.
        val given = officer.openTaskSheet(home, 1015) as BottomSheetSosialisasiTaskFragment
        // The sheet fills its title asynchronously, so the test waits for it before comparing.
        officer.until { given.binding.titleText.text.isNotEmpty() }
        assertEquals("Kelurahan Sukamaju", given.binding.titleText.text.toString())
        given.binding.fourthButton.performClick()
        // Only the intent that was started is checked; that activity is never opened.
        assertEquals(SosialisasiMainActivity::class.java.name, officer.next(home).component!!.className)
        // The sheet is dismissed only while it is still attached, because it may already have
        // closed itself.
        if (given.isAdded) given.dismiss()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_task
        officer.settle()
        // Returns the view of the single TaskFragment once it exists; null keeps await polling.
        val tasks = officer.await { home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().singleOrNull()?.view }
        tasks.findViewById<View>(R.id.btn_add_task).performClick()
        officer.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.opt_sosialisasi) }.performClick()
        val create = officer.open(officer.next(home)) as SosialisasiCreateTaskActivity
        create.binding.editTextTwo.performClick()
        // The date sheet shows this month; its next arrow turns to the next.
        val next = YearMonth.now().plusMonths(1).let { it.month.name.lowercase().replaceFirstChar(Char::titlecase) + " " + it.year }
        // Reads the title of the latest dialog, or an empty string while no dialog or title view
        // exists yet.
        val month = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.elnera.common.R.id.b0)?.text?.toString().orEmpty() }
        officer.until { month().isNotEmpty() }
        ShadowDialog.getLatestDialog().findViewById<View>(com.elnera.common.R.id.E).performClick()
        officer.until { month() == next }
        assertEquals(next, month())
        officer.await { ShadowDialog.getLatestDialog()?.findViewById<View>(com.elnera.common.R.id.K) }.performClick()
        officer.settle()
        create.binding.editTextThree.performClick()
        val wheel = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(com.elnera.superapppublic.R.id.wheel_list) }
        // Scrolling the wheel to position 6 selects a time value. The three settle rounds after it
        // let the smooth scroll finish before the picker's button is pressed.
        officer.await { wheel() }.smoothScrollToPosition(6)
        val picker = ShadowDialog.getLatestDialog()
        repeat(3) { officer.settle() }
        picker.findViewById<View>(com.elnera.superapppublic.R.id.secondary_button).performClick()
        // Once a time is chosen, the field shows a range joined by an en dash.
        officer.until { create.binding.editTextThree.text.contains("–") }
        assertEquals(true, create.binding.editTextThree.text.contains("–"))
        // This place name reappears, with underscores, in the uploaded file name checked at the
        // end.
        create.binding.editTextOne.setText("Desa Cibeureum")
        create.binding.submitButton.performClick()
        officer.until { create.isFinishing }

        val task = officer.awaitOnMain {
            // first() takes the use case's first emission. single fails if there is not exactly
            // one task besides 1015, so the test relies on creating one task only.
            GlobalContext.get().get<GetSosialisasiTasksFirestoreUseCase>().invoke(GetSosialisasiTasksFirestoreUseCaseParam()).first().getOrNull()!!.single { it.taskId != 1015 }
        }
        val sheet = officer.openTaskSheet(home, task.taskId) as BottomSheetSosialisasiTaskFragment
        sheet.binding.fourthButton.performClick()
        officer.settle()
        val main = officer.open(officer.next(home)) as SosialisasiMainActivity
        val steps = main.binding.layoutModalFalse

        steps.btnPicFirst.performClick()
        val pic = officer.open(officer.next(main)) as SosialisasiPicInfoActivity
        pic.binding.inputFirst.setText("Ibu Sari")
        pic.binding.inputFirst.append("7") // a name takes letters only: the digit is refused
        assertEquals("Ibu Sari", pic.binding.inputFirst.text.toString())
        pic.binding.inputSecond.setText("081234500001")
        pic.binding.button.performClick()
        officer.until { pic.isFinishing }

        steps.btnParticipants.performClick()
        // The participant count dialog's field has no known id, so findEditText locates it by
        // walking the dialog's view tree.
        val dialog = officer.await { ShadowDialog.getLatestDialog() as? AlertDialog }
        findEditText(dialog.window!!.decorView)!!.setText("25")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        officer.settle()

        // The coordinates must be set before the location screen opens; they are compared with the
        // sent task's actualLocation at the end.
        ShadowFusedLocation.standAt(-6.5931, 106.7952)
        steps.btnLocation.performClick()
        val place = officer.open(officer.next(main)) as SosialisasiGeotaggingActivity
        place.binding.button.performClick()
        officer.until { place.isFinishing }

        steps.btnPhoto.performClick()
        // The photo step's request for a result is answered directly: main receives RESULT_OK with
        // this file's path under result_path.
        val file = File(main.cacheDir, "sosialisasi.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val asked = officer.await { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("result_path", file.absolutePath))
        officer.settle()
        val review = officer.open(officer.next(main)) as SosialisasiCameraReviewActivity
        review.binding.secondButton.performClick()
        officer.until { review.isFinishing }

        // The save reads what the screen shows of the task, so the photo must have reached it.
        val state = { main.getViewModel<SosialisasiMainViewModel>().stateLiveData.value }
        // Also waits until the PIC list is non-empty, since the save uses both the PIC list and
        // the photo path from the view model's state.
        officer.until { state()?.payloadSosialisasi?.photoPath != null && !state()?.listPicInfo.isNullOrEmpty() }
        steps.btnSave.performClick()
        officer.until { main.isFinishing }
        assertTrue(main.isFinishing)
        // Each call reads the task document from the Firestore cache only; the !! fails if the
        // document is not cached.
        val stored = { officer.awaitOnMain { GlobalContext.get().get<SosialisasiRepositoryV2>().fetchTaskFirestore(task.documentId, Source.CACHE)!! } }
        // Saving is asynchronous, so the test polls until the cached task reports FINISHED.
        officer.until { stored().status == TaskStatus.FINISHED }
        val saved = stored()
        assertEquals(TaskStatus.FINISHED, saved.status)
        assertEquals(25, saved.payload?.numberParticipant)
        assertEquals("Ibu Sari", saved.payload?.picInfo?.single()?.picName)
        assertEquals(file.absolutePath, saved.payload?.photoPath)

        officer.sendFromTaskList(home)
        // The back end accepts the sent task; the home then uploads its photo
        // (UploadSosialisasiImageMultipartWorker) to the file store.
        val status = { officer.awaitOnMain { GlobalContext.get().get<SosialisasiRepositoryV2>().fetchTaskFirestore(task.documentId, Source.CACHE)!!.status } }
        // COMPLETED appears only after the back end has accepted the sent task.
        officer.until { status() == TaskStatus.COMPLETED }
        assertEquals(TaskStatus.COMPLETED, status())
        val where = officer.awaitOnMain { GlobalContext.get().get<SosialisasiRepositoryV2>().fetchTaskFirestore(task.documentId, Source.CACHE)!!.payload!!.actualLocation!! }
        assertEquals(-6.5931, where.latitude, 1e-6)
        assertEquals(106.7952, where.longitude, 1e-6)
        // Looks among the requests the fake server received on the upload path for one naming the
        // place with underscores; the next lines wait for it and check that it also contains
        // "sosialisasi/".
        val upload = { officer.server.received("file-storage/v1/upload").firstOrNull { it.text.contains("_FotoSosialisasi_Desa_Cibeureum") } }
        officer.until { upload() != null }
        assertTrue(upload()!!.text.contains("sosialisasi/"))
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null if the
     * tree has none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
