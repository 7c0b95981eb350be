/*
 * Holds one installment payment record as a Parcelable data class, with its count, date, paid
 * amount, payment type, PAR count and presence, plus a fixed sample and numbered copies of it.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryInstallmentMitraDomain(
    val installmentCount: Int,
    val date: String,
    val paidAmount: Double,
    val paymentType: String,
    val parCount: Int,
    val presence: String
) : Parcelable {
    companion object {
        val dummy = HistoryInstallmentMitraDomain(
            installmentCount = 5272,
            date = "detracto",
            paidAmount = 62.63,
            paymentType = "NORMAL",
            parCount = 9186,
            presence = "hadir"
        )
        /**
         * Three copies whose installmentCount is 1, 2 and 3; every other field stays as in dummy.
         */
        val dummies = (1..3).map { dummy.copy(installmentCount = it) }
    }
}
