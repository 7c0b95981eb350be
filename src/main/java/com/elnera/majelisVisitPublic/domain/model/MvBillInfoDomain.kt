/*
 * Holds one loan's scheduled bill amount and date, and turns it into the MvBillInfo storage
 * entity.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo

data class MvBillInfoDomain(
    val loanId: Int,
    val scheduledAmount: Float,
    val scheduledAt: String
) {
    /**
     * Copies each of the three fields by name into the entity.
     */
    fun toEntity() = MvBillInfo(
        loanId = loanId,
        scheduledAmount = scheduledAmount,
        scheduledAt = scheduledAt
    )
}
