/*
 * Holds one loan's scheduled bill date and amount as an item with an identity.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.common.base.IdentifiableDiffCallback

data class MvBillInfoWorkingDomain(
    val loanId: Int,
    val scheduledAt: String,
    val scheduledAmount: Float,
) : IdentifiableDiffCallback {
    /**
     * The identity is the loanId, not the whole value.
     */
    override val identifier: Any get() = loanId
}
