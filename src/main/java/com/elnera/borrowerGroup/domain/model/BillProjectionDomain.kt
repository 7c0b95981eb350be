/*
 * Parcelable bill projection holding a total billed amount, a due timestamp and per-loan bills,
 * with a fixed sample instance.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillProjectionDomain(
    val billedAmount: Int, // Mora total
    val bills: List<BillInfoDomain>,
    val scheduledAt: String // 2025-09-09T00:00:00Z
) : Parcelable {
    companion object {
        /**
         * Sample reuses the three BillInfoDomain dummies, loan ids 1 to 3.
         */
        val dummy = BillProjectionDomain(
            billedAmount = 100000,
            bills = BillInfoDomain.dummies,
            scheduledAt = "2025-09-09T00:00:00Z"
        )
    }
}
