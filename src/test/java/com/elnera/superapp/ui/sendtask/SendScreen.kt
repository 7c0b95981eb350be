package com.elnera.superapp.ui.sendtask

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.start.Officer
import com.elnera.superapp.databinding.ActivitySendTaskBinding
import com.elnera.superapp.release.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Sends today's finished tasks as an officer does from home: the Home tab, its send button, each
 * task's row ticked on the send screen, and its send button. Returns the send screen.
 */
fun Officer.sendFinishedTasks(home: Activity): SendTaskActivity {
    home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
    until { home.findViewById<View>(R.id.layout_task_today) != null }
    return send(home, home.findViewById<View>(R.id.layout_task_today).findViewById(R.id.btn_send_task))
}

/** The same from the Task tab's send card, while the officer is on that tab. */
fun Officer.sendFromTaskList(home: Activity): SendTaskActivity = send(home, home.findViewById(R.id.cv_send_task))

private fun Officer.send(home: Activity, button: View): SendTaskActivity {
    button.performClick()
    val send = open(next(home)) as SendTaskActivity
    val b = ActivitySendTaskBinding.bind(send.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    @Suppress("UNCHECKED_CAST")
    val adapter = b.rvTask.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    until { adapter.itemCount > 0 }
    for (i in 0 until adapter.itemCount) adapter.createViewHolder(b.rvTask, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView.performClick()
    until { b.btnSend.isEnabled }
    b.btnSend.performClick()
    repeat(4) { settle() }
    return send
}
