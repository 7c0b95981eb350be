package com.elnera.superapp.ui.sendtask

import android.app.Activity
import android.view.View
import com.elnera.start.Officer
import com.elnera.start.row
import com.elnera.superapp.release.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Sends today's finished tasks as an officer does from home: the Home tab, its send button, each
 * task's row ticked on the send screen, and its send button. Returns the send screen.
 */
fun Officer.sendFinishedTasks(home: Activity): SendTaskActivity {
    home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
    return send(home, await { home.findViewById<View>(R.id.layout_task_today) }.findViewById(R.id.btn_send_task))
}

/** The same from the Task tab's send card, while the officer is on that tab. */
fun Officer.sendFromTaskList(home: Activity): SendTaskActivity = send(home, await { home.findViewById<View>(R.id.cv_send_task) })

/** The same from the send [button] of the screen [from] (a part's own task list), once it is shown. */
fun Officer.send(from: Activity, button: View): SendTaskActivity {
    until { button.isShown }
    button.performClick()
    val send = open(next(from)) as SendTaskActivity
    val b = send.binding
    until { (b.rvTask.adapter?.itemCount ?: 0) > 0 }
    for (i in 0 until b.rvTask.adapter!!.itemCount) row(b.rvTask, i).performClick()
    until { b.btnSend.isEnabled }
    b.btnSend.performClick()
    repeat(4) { settle() }
    return send
}
