/*
 * Holds a billing summary: paid, scheduled and arrears amounts, currencies for the scheduled and
 * arrears amounts, two timestamps, and a list of per-loan bill lines. It maps the whole structure,
 * lines included, to the MvMetaBill storage entity.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.majelisVisitPublic.data.local.entity.MvMetaBill

data class MvMetaBillDomain(
    val paidAmountValue: Float,
    val scheduledAmountValue: Float,
    val scheduledAmountCurrency: String,
    val totalArrearsAmountValue: Float,
    val totalArrearsAmountCurrency: String,
    val scheduledAt: String,
    val updatedAt: String,
    val billInfo: List<MvBillInfoDomain>
) {
    /**
     * The caller's groupId is stored as participantId. Each bill line goes through its own
     * toEntity, and the list order is kept.
     */
    fun toEntity(groupId: Int) = MvMetaBill(
        participantId = groupId,
        scheduledAmountValue = scheduledAmountValue,
        scheduledAmountCurrency = scheduledAmountCurrency,
        paidAmountValue = paidAmountValue,
        totalArrearsAmountValue = totalArrearsAmountValue,
        totalArrearsAmountCurrency = totalArrearsAmountCurrency,
        scheduledAt = scheduledAt,
        updatedAt = updatedAt,
        billInfo = billInfo.map { it.toEntity() }
    )
}
