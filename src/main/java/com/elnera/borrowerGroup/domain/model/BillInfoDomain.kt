package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor fields, so each one must stay parcelable.
 */
@Parcelize
data class BillInfoDomain(
    val paidInstallment: Int, // Nro. de pago
    val totalInstallment: Int, // Nro. de cuotas
    val billState: String,
    val loanId: String,
    val scheduledAmount: Float, // Saldo por pagar
    val scheduledAt: String, // Fecha de vencimiento 2025-09-09T00:00:00Z si es dummy no tiene esa fecha
    val scheduledPrincipalAmount: Int, // Importe de cuota
    val paidAmount: Int, // Monto pagado
) : Parcelable {
    companion object {
        val dummy = BillInfoDomain(
            paidInstallment = 0,
            totalInstallment = 0,
            billState = "DUE",
            loanId = "1",
            scheduledAmount = 200f,
            scheduledAt = "",
            scheduledPrincipalAmount = 0,
            paidAmount = 0
        )

        /**
         * The three copies differ only in loanId (1, 2, 3); all other fields come from dummy.
         */
        val dummies = listOf(dummy, dummy.copy(loanId = "2"), dummy.copy(loanId = "3"))
    }
}
