/*
 * Supplies ViewPager2 with two fragment pages. Position 0 is a ChangeRequestFragment that receives
 * the optional task data under the "data" argument key, and every other position gets a new
 * NotificationFragment.
 */
package com.elnera.superapp.ui.fragmenthome.inbox

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.presentation.ChangeRequestFragment
import com.elnera.superapp.ui.fragmenthome.inbox.notification.NotificationFragment

class InboxPagerAdapter(activity: FragmentActivity, private val taskData: TaskCRResponse<*>?) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        // The page count is fixed at 2; InboxActivity's tabTitles must have at least this many
        // entries.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            val fragment = ChangeRequestFragment()
            val bundle = Bundle()
            // A null taskData is stored as null under "data", the same key the activity reads from
            // its intent.
            bundle.putSerializable("data", taskData)
            fragment.arguments = bundle
            return fragment
        } else {
            return NotificationFragment()
        }
    }
}
