/*
 * Implements FragmentAdapter by appending seven task tabs to a ViewPagerAdapter in a fixed order,
 * from SOSIALISASI at position 0 to the monitoring tab at position 6. Six of the tabs take their
 * title from the TaskType's toTitle(), and the last one is handled differently. Compared with
 * BmFragmentAdapter it has no UK_VALIDATION tab and adds HOME_VISIT and monitoring tabs. A
 * TaskType can therefore sit at different positions depending on which adapter filled the pager:
 * DISBURSEMENT is at 3 here but at 4 in BmFragmentAdapter.
 */
package com.elnera.superapp.ui.tugas.fragment.adapter

import com.elnera.common.data.local.enums.TaskType
import com.elnera.disbursement.presentation.task.TaskDisbursementFragment
import com.elnera.homevisit.presentation.task.TugasHomeVisitFragment
import com.elnera.monitoring.presentation.task.TaskMonitoringFragment
import com.elnera.repayment.ui.task.TaskRepaymentFragment
import com.elnera.sosialisasi.presentation.tugas.TugasSosialisasiFragment
import com.elnera.soskomlap.presentation.tugas.TugasSoskomlapFragment
import com.elnera.superapp.extensions.getStringResource
import com.elnera.superapp.release.R
import com.elnera.uk.ui.todaytask.TodayTaskUkFragment

@Deprecated("deprecated")
class BpFragmentAdapter : FragmentAdapter {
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
            TaskDisbursementFragment.newInstance(),
            TaskType.DISBURSEMENT.toTitle(),
            TaskType.DISBURSEMENT
        )
        viewPagerAdapter.addFragment(
            TaskRepaymentFragment.newInstance(),
            TaskType.REPAYMENT.toTitle(),
            TaskType.REPAYMENT
        )
        viewPagerAdapter.addFragment(
            TugasHomeVisitFragment.newInstance(),
            TaskType.HOME_VISIT.toTitle(),
            TaskType.HOME_VISIT
        )
        // This tab's title comes from the monitoring string resource rather than toTitle(), and
        // its entry is tagged TaskType.MU_1, so indexOf(TaskType.MU_1) returns 6 for this adapter;
        // addFragment still uppercases the title.
        viewPagerAdapter.addFragment(
            TaskMonitoringFragment.newInstance(),
            getStringResource(R.string.monitoring),
            TaskType.MU_1
        )
    }
}
