/*
 * Fills a ViewPagerAdapter with pending, success and cancelled tabs chosen by the user's role. BP
 * users get the regular list fragments, while AM and BM users get the AM/BM list fragments. RM and
 * SPV users add no tabs, and neither does a null user or role, which leaves the pager empty.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import com.elnera.repayment.helper.RepaymentStateConstant
import com.elnera.repayment.ui.modal_cash.list_am_bm.ModalCashTransactionListAmBmFragment
import com.elnera.repayment.ui.modal_cash.list_bp.ModalCashTransactionListFragment
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ViewPagerModalCashAdapter(private val user: User?) : FragmentAdapter {
    /**
     * Appends to the given adapter, so two calls on the same adapter produce six tabs.
     */
    fun setupTabs(viewPagerAdapter: ViewPagerAdapter) {
        // A null user also reaches the null branch, because the safe call yields null.
        when (user?.roleType) {
            UserRoleType.BP -> {
                with(viewPagerAdapter) {
                    // Each state string must match the constant used for its title; otherwise a
                    // tab would label a different list. The order here makes position 0 pending, 1
                    // success and 2 cancelled.
                    addFragment(
                        ModalCashTransactionListFragment.newInstance("PENDING"),
                        RepaymentStateConstant.PENDING.toTitle()
                    )
                    addFragment(
                        ModalCashTransactionListFragment.newInstance("SUCCESS"),
                        RepaymentStateConstant.SUCCESS.toTitle()
                    )
                    addFragment(
                        ModalCashTransactionListFragment.newInstance("CANCELLED"),
                        RepaymentStateConstant.CANCELLED.toTitle()
                    )
                }
            }
            UserRoleType.AM, UserRoleType.BM -> {
                with(viewPagerAdapter) {
                    // Same three states and order as the BP branch; only the fragment class
                    // differs.
                    addFragment(
                        ModalCashTransactionListAmBmFragment.newInstance("PENDING"),
                        RepaymentStateConstant.PENDING.toTitle()
                    )
                    addFragment(
                        ModalCashTransactionListAmBmFragment.newInstance("SUCCESS"),
                        RepaymentStateConstant.SUCCESS.toTitle()
                    )
                    addFragment(
                        ModalCashTransactionListAmBmFragment.newInstance("CANCELLED"),
                        RepaymentStateConstant.CANCELLED.toTitle()
                    )
                }
            }

            UserRoleType.RM, UserRoleType.SPV -> {

            }
            null -> {
            }
        }
    }
}
