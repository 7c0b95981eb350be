/*
 * Holds the count, total amount and latest repayment date of pending mitra repayments.
 */
package com.elnera.repayment.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PendingMitraRepaymentSummary(
    val totalData: Int,
    val totalAmount: Double,
    val latestRepaymentDate: String
) : IdentifiableDiffCallback {
    /**
     * Returns the instance itself, so two summaries with equal fields also have equal identifiers.
     */
    override val identifier: Any
        get() = this
}
