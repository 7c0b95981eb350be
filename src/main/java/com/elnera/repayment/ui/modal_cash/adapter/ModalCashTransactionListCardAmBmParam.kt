/*
 * Wraps one branch-level repayment as a list item and reports that repayment object as its
 * identifier for diffing.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.repayment.data.remote.model.response.CashHandlingRepaymentByBranch
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ModalCashTransactionListCardAmBmParam(val repayment: CashHandlingRepaymentByBranch) : IdentifiableDiffCallback {
    override val identifier: Any
        get() = repayment
}
