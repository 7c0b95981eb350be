/*
 * Stores a participant's bill summary as a Room row: scheduled, paid and arrears amounts with
 * currencies, timestamps and the bill schedule as a list of MvBillInfo.
 */
package com.elnera.majelisVisitPublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class MvMetaBill(
    @PrimaryKey
    var id: Int? = null,
    var participantId: Int? = null,
    var scheduledAmountValue: Float? = null,
    var scheduledAmountCurrency: String? = null,
    val paidAmountValue: Float? = null,
    var totalArrearsAmountValue: Float? = null,
    var totalArrearsAmountCurrency: String? = null,
    var scheduledAt: String? = null,
    var updatedAt: String? = null,
    var billInfo: List<MvBillInfo>? = null
) {
    companion object {
        /**
         * Sample summary with every field set, all three amounts at 100 and billInfo taken from
         * the three MvBillInfo sample rows.
         */
        val dummy = MvMetaBill(
            id = 1,
            participantId = 1,
            scheduledAmountValue = 100f,
            scheduledAmountCurrency = "IDR",
            paidAmountValue = 100f,
            totalArrearsAmountValue = 100f,
            totalArrearsAmountCurrency = "IDR",
            scheduledAt = "2024-10-18T10:00:00.000+07:00",
            updatedAt = "2024-10-18T10:00:00.000+07:00",
            billInfo = MvBillInfo.dummies
        )
    }
}
