/*
 * Sealed item model for the grouped adapter: one subtype holds a majelis name with repayments, the
 * other a poin name with branch repayments. Each subtype carries a type string and a mutable
 * isExpanded flag that starts true.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.repayment.data.remote.model.response.CashHandlingRepayment
import com.elnera.repayment.data.remote.model.response.CashHandlingRepaymentByBranch
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class ModalCashTransactionListMajelisCardAdapterParam : IdentifiableDiffCallback {
    @Instrumented
    data class CashHandlingRepaymentParam(
        val majelisName: String,
        val repayments: List<CashHandlingRepayment>,
        val type: String,
        var isExpanded: Boolean = true
    ) : ModalCashTransactionListMajelisCardAdapterParam()

    @Instrumented
    data class CashHandlingRepaymentByBranchParam(
        val poinName: String,
        val repayments: List<CashHandlingRepaymentByBranch>,
        val type: String,
        var isExpanded: Boolean = true
    ) : ModalCashTransactionListMajelisCardAdapterParam()


    /**
     * The identifier is the item itself. Because isExpanded is a data-class constructor property,
     * toggling it changes equals and hashCode.
     */
    override val identifier: Any
        get() = this
}
