package com.elnera.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.ResultState
import com.elnera.superapp.databinding.FragmentBottomSheetReSyncBinding
import com.elnera.superapp.data.local.SuperDatabase
import com.elnera.superapp.databinding.HomeHeaderBinding
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCaseParam
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.superapp.ui.fragmenttask.TaskFragment
import com.elnera.superapppublic.domain.model.TaskView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/**
 * Opens one of today's tasks as an officer does from the home screen (NavigationActivity): the
 * Task tab, the task's row in today's list, and the detail sheet that the program shows for the
 * task's type (only today's sheets can start a task).
 */
fun Officer.openTaskSheet(home: Activity, taskId: Int): DialogFragment {
    awaitSync()
    home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_task
    settle()
    val tasks = await { (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TaskFragment>().singleOrNull()?.takeIf { it.view != null } }
    val list = tasks.requireView().findViewById<RecyclerView>(R.id.rv_task)
    @Suppress("UNCHECKED_CAST")
    val shown = { (list.adapter as ListAdapter<TaskView, *>).currentList }
    var position = -1
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        settle()
        position = shown().indexOfFirst { it.taskId == taskId }
        if (position >= 0) break
    }
    if (position < 0) throw AssertionError("task $taskId is not in today's task list: ${shown().map { "${it.taskId} ${it.type}" }}")
    row(list, position).performClick()
    settle()
    return await { tasks.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.takeIf { it.view != null } }
}

/** Waits until the sync that home starts after sign-in has ended (its state a success or a failure). */
fun Officer.awaitSync() {
    // A minute of the machine's time: the sync's requests and writes run on real threads.
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        settle()
        val home = opened.filterIsInstance<NavigationActivity>().lastOrNull() ?: continue
        if (home.viewModel.stateLiveData.value?.syncState.let { it is ResultState.Success || it is ResultState.Failure }) return
    }
    throw AssertionError("the sync did not finish")
}

/** Home's re-sync as the officer asks for it: the Home tab, the header's sync icon, confirmed in its sheet; waits until it has ended. */
fun Officer.reSync(home: Activity) {
    home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
    settle()
    val syncs = { server.received("go-topsheet-serverless/topsheet/v1/sync").size }
    val before = syncs()
    HomeHeaderBinding.bind(home.findViewById(R.id.layout_header)).syncIcon.performClick()
    val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)?.getChildAt(0) }
    FragmentBottomSheetReSyncBinding.bind(sheet).btnReSync.performClick()
    until { syncs() > before }
    awaitSync()
}

/** Home's count of today's tasks left ("n tugas tersisa hari ini"); null while it shows no such count. */
fun remainingToday(home: Activity): Int? = home.findViewById<View>(R.id.layout_task_today)?.findViewById<TextView>(R.id.tv_sub_title)
    ?.text?.toString()?.substringBefore(" tugas tersisa hari ini", "")?.toIntOrNull()

/**
 * The back end's acceptance of task [taskId], read through home's re-sync: its row reads as done,
 * one fewer than [left] counted as left.
 */
fun Officer.reSyncAndAssertAccepted(home: Activity, taskId: Int, left: Int) {
    reSync(home)
    until { todayStatus(taskId) == TaskStatus.COMPLETED && remainingToday(home) == left - 1 }
    assertEquals(TaskStatus.COMPLETED to left - 1, todayStatus(taskId) to remainingToday(home))
}

/** The status that today's task list (the Task tab's use case, all types) gives task [taskId]. */
fun Officer.todayStatus(taskId: Int): TaskStatus? = awaitOnMain {
    GlobalContext.get().get<GetAllFilteredTaskUseCase>()(GetAllFilteredTaskUseCaseParam(TaskSchedule.TODAY, emptyList(), TaskStatus.defaultStatuses())).first().getOrNull()
}?.firstOrNull { it.taskId == taskId }?.status

/** Today's tasks as home's task list (the Task tab) holds them. */
@Suppress("UNCHECKED_CAST")
fun listedToday(home: FragmentActivity): List<TaskView> =
    home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().singleOrNull()?.view
        ?.findViewById<RecyclerView>(R.id.rv_task)
        ?.let { (it.adapter as ListAdapter<TaskView, *>).currentList }.orEmpty()

/** The intent of the task's first screen: the sheet's [startButton] (an id of its layout) pressed. */
fun Officer.startTask(home: Activity, taskId: Int, startButton: Int): Intent {
    val sheet = openTaskSheet(home, taskId)
    // The sheet's start needs the task's detail, which it loads first.
    repeat(3) { settle() }
    val start = sheet.requireView().findViewById<View>(startButton)
    until { start.isShown && start.hasOnClickListeners() }
    start.performClick()
    return next(home)
}

/** The task's first screen, opened as the program opens it from the task list. */
fun Officer.openTask(home: Activity, taskId: Int, startButton: Int): Activity = open(startTask(home, taskId, startButton))

/** The list's row at [position] as its adapter binds it (the list may not be laid out under Robolectric). */
@Suppress("UNCHECKED_CAST")
fun row(list: RecyclerView, position: Int): View {
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
}

/** The sheet of type [T] that a live screen shows (again, after a turn), once it shows. */
inline fun <reified T : Fragment> Officer.shownSheet(): T = await {
    ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)?.getChildAt(0) }
        .map { FragmentManager.findFragment<Fragment>(it) }.filterIsInstance<T>().lastOrNull { it.view != null && it.activity?.isDestroyed == false }
}

/** What [work] gives while the app's database is held busy by a write, which ends after it. */
fun <T> whileDatabaseBusy(work: () -> T): T {
    val db = GlobalContext.get().get<SuperDatabase>().openHelper.writableDatabase
    db.beginTransaction()
    try {
        return work()
    } finally {
        db.setTransactionSuccessful()
        db.endTransaction()
    }
}
