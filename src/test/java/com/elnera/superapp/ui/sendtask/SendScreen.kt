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
 * Sends today's finished tasks as an officer does: the home's send button, each task's row
 * ticked on the send screen, and its send button. Returns the send screen.
 */
fun Officer.sendFinishedTasks(home: Activity): SendTaskActivity {
    home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
    until { home.findViewById<View>(R.id.layout_task_today) != null }
    home.findViewById<View>(R.id.layout_task_today).findViewById<View>(R.id.btn_send_task).performClick()
    val send = open(next(home)) as SendTaskActivity
    val b = ActivitySendTaskBinding.bind(send.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    @Suppress("UNCHECKED_CAST")
    val adapter = b.rvTask.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    until { adapter.itemCount > 0 }
    for (i in 0 until adapter.itemCount) adapter.createViewHolder(b.rvTask, 0).also { adapter.bindViewHolder(it, i) }.itemView.performClick()
    until { b.btnSend.isEnabled }
    b.btnSend.performClick()
    repeat(4) { settle() }
    return send
}
