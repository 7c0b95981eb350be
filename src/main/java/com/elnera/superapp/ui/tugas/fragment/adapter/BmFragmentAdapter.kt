/*
 * Implements FragmentAdapter by appending six task tabs to a ViewPagerAdapter, each a newly
 * created fragment with a title from its TaskType's toTitle() and that TaskType. The pager shows
 * tabs in call order, so positions run from 0 for SOSIALISASI to 5 for REPAYMENT, and getTaskType,
 * getTitle and indexOf all resolve against that order. Each call to addTabs builds new fragment
 * instances, so calling it twice on one adapter appends a second set of six.
 */
package com.elnera.superapp.ui.tugas.fragment.adapter

import com.elnera.common.data.local.enums.TaskType
import com.elnera.disbursement.presentation.task.TaskDisbursementFragment
import com.elnera.repayment.ui.task.TaskRepaymentFragment
import com.elnera.sosialisasi.presentation.tugas.TugasSosialisasiFragment
import com.elnera.soskomlap.presentation.tugas.TugasSoskomlapFragment
import com.elnera.uk.ui.todaytask.TodayTaskUkFragment
import com.elnera.ukval.ui.task.TaskUkValFragment

class BmFragmentAdapter : FragmentAdapter {
    override fun addTabs(viewPagerAdapter: ViewPagerAdapter) {
        viewPagerAdapter.addFragment(
            TugasSosialisasiFragment.createInstance(),
            TaskType.SOSIALISASI.toTitle(),
            TaskType.SOSIALISASI
        )
        viewPagerAdapter.addFragment(
            TugasSoskomlapFragment.newInstance(),
            TaskType.KOMITE_LAPANG.toTitle(),
            TaskType.KOMITE_LAPANG
        )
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
