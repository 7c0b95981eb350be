/*
 * Implements FragmentAdapter with four task tabs, the last four of BmFragmentAdapter's set: UK at
 * 0, UK_VALIDATION at 1, DISBURSEMENT at 2 and REPAYMENT at 3. Titles come from each TaskType's
 * toTitle(). Types not added here, such as SOSIALISASI, make ViewPagerAdapter.indexOf return null.
 */
package com.elnera.superapp.ui.tugas.fragment.adapter

import com.elnera.common.data.local.enums.TaskType
import com.elnera.disbursement.presentation.task.TaskDisbursementFragment
import com.elnera.repayment.ui.task.TaskRepaymentFragment
import com.elnera.uk.ui.todaytask.TodayTaskUkFragment
import com.elnera.ukval.ui.task.TaskUkValFragment

class SpvFragmentAdapter : FragmentAdapter {
    override fun addTabs(viewPagerAdapter: ViewPagerAdapter) {
        viewPagerAdapter.addFragment(
            TodayTaskUkFragment.newInstance(),
            TaskType.UK.toTitle(),
            TaskType.UK
        )
        viewPagerAdapter.addFragment(
            TaskUkValFragment.newInstance(),
            TaskType.UK_VALIDATION.toTitle(),
            TaskType.UK_VALIDATION
        )
        viewPagerAdapter.addFragment(
            TaskDisbursementFragment.newInstance(),
            TaskType.DISBURSEMENT.toTitle(),
            TaskType.DISBURSEMENT
        )
        viewPagerAdapter.addFragment(
            TaskRepaymentFragment.newInstance(),
            TaskType.REPAYMENT.toTitle(),
            TaskType.REPAYMENT
        )
    }
}
