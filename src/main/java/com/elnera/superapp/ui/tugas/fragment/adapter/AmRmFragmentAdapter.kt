/*
 * Fills a ViewPagerAdapter with a single tab: a new TaskSurpriseVisitFragment, titled from the
 * surprise_visit string resource and tagged TaskType.SV, so indexOf(TaskType.SV) returns 0.
 */
package com.elnera.superapp.ui.tugas.fragment.adapter

import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapp.extensions.getStringResource
import com.elnera.superapp.release.R
import com.elnera.surprisevisit.presentation.task.TaskSurpriseVisitFragment

class AmRmFragmentAdapter : FragmentAdapter {
    override fun addTabs(viewPagerAdapter: ViewPagerAdapter) {
        viewPagerAdapter.addFragment(
            TaskSurpriseVisitFragment.newInstance(),
            getStringResource(R.string.surprise_visit),
            TaskType.SV
        )
    }
}
