/*
 * Pairs one repayment with a type string for an inner card list; only the repayment serves as the
 * diff identifier, so the type plays no part in it.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.repayment.data.remote.model.response.CashHandlingRepayment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ModalCashTransactionListCardParam(val repayment: CashHandlingRepayment, val type: String) : IdentifiableDiffCallback {
    override val identifier: Any
        get() = repayment
}
