/*
 * Dated section of grouped repayment items with header, type and expansion fields; only its date
 * serves as the diff identifier.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ModalCashTransactionListModel(
    val date: String,
    val data: List<ModalCashTransactionListMajelisCardAdapterParam>,
    val isHeader: Boolean,
    val type: String,
    var isExpanded: Boolean = true
) : IdentifiableDiffCallback {
    override val identifier: Any
        get() = date
}
