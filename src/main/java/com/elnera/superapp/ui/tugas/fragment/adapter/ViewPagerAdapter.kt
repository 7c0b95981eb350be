/*
 * Backs a ViewPager2 with an ordered list of tab entries, each holding a prebuilt fragment, an
 * uppercased title and a TaskType. FragmentAdapter implementations fill it through addFragment,
 * and callers then map between positions and task types with indexOf, getTaskType and getTitle.
 */
package com.elnera.superapp.ui.tugas.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elnera.common.data.local.enums.TaskType
import java.util.Locale

class ViewPagerAdapter(
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * each index represents a fragment
     */
    private val fragmentInfos: MutableList<FragmentInfo> = mutableListOf()
    data class FragmentInfo(
        val fragment: Fragment,
        val title: String,
        val type: TaskType
    )

    override fun getItemCount(): Int {
        return fragmentInfos.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentInfos[position].fragment
    }

    /**
     * Appends without notifying the pager of any change, and accepts a TaskType that is already
     * present; a title such as "Repayment" is stored as "REPAYMENT" using the default locale's
     * rules.
     */
    fun addFragment(fragment: Fragment, title: String, type: TaskType) {
        fragmentInfos.add(
            FragmentInfo(
                fragment,
                title.uppercase(Locale.getDefault()),
                type
            )
        )
    }

    /**
     * Returns the position of the first entry with that type, or null when none matches, because
     * indexOfFirst's -1 is mapped to null.
     */
    fun indexOf(taskType: TaskType): Int? {
        return fragmentInfos
            .indexOfFirst { it.type == taskType }
            .takeIf { it >= 0 }
    }

    /**
     * Positions outside 0 until getItemCount() throw from the list lookup, and the same holds for
     * getTitle.
     */
    fun getTaskType(position: Int): TaskType {
        return fragmentInfos[position].type
    }

    fun getTitle(position: Int): String {
        return fragmentInfos[position].title
    }
}
