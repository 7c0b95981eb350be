package com.elnera.uk

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import com.elnera.start.Officer
import com.elnera.superapp.databinding.ActivitySendTaskBinding
import com.elnera.superapp.databinding.FragmentTaskBinding
import com.elnera.superapp.domain.usecase.SaveMiscUseCase
import com.elnera.superapp.ui.fragmenttask.TaskFragment
import com.elnera.superapp.ui.sendtask.SendTaskAdapter
import org.junit.Assert.assertEquals
import androidx.viewbinding.ViewBinding
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** A screen's view binding (the program's base screens hold it as `binding`). */
@Suppress("UNCHECKED_CAST")
fun <B : ViewBinding> bindingOf(screen: Activity): B = screen.javaClass.getMethod("getBinding").invoke(screen) as B

/** The latest screen [from] started for a result whose intent [matches]. */
fun startedForResult(from: Activity, matches: (android.content.Intent) -> Boolean): ShadowActivity.IntentForResult {
    while (true) {
        val next = shadowOf(from).nextStartedActivityForResult ?: error("no screen started for a result")
        if (matches(next.intent)) return next
    }
}

/** Lets the program run until [done] holds (a minute at most). */
fun Officer.until(done: () -> Boolean) {
    repeat(60) { if (done()) return; settle() }
    throw AssertionError("the program did not get there")
}

/** Waits for the chain that home starts to download the forms and quizzes (SaveMiscUseCase's work). */
fun Officer.awaitForms() = until {
    WorkManager.getInstance(app).getWorkInfosForUniqueWork(SaveMiscUseCase.WORK_NAME).get()
        .let { work -> work.isNotEmpty() && work.all { it.state.isFinished } }
}

/** The task list's "send tasks" screen: the task checked and sent, until the server has its [route]. */
fun Officer.sendFromTaskList(home: FragmentActivity, taskId: Int, route: String) {
    val tasks = home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
    FragmentTaskBinding.bind(tasks.requireView()).cvSendTask.performClick()
    val sending = bindingOf<ActivitySendTaskBinding>(open(next(home)))
    until { (sending.rvTask.adapter?.itemCount ?: 0) > 0 }
    val rows = sending.rvTask.adapter as SendTaskAdapter
    rows.createViewHolder(sending.rvTask, 0).also { rows.bindViewHolder(it, 0) }.itemView.performClick()
    assertEquals(listOf(taskId), rows.getCheckedItems().map { it.taskId })
    sending.btnSend.performClick()
    until { server.received(route).isNotEmpty() }
}
