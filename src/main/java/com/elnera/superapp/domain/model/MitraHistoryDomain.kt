/*
 * Holds one history entry: installment type, paid count, payment date and reason.
 */
package com.elnera.superapp.domain.model

data class MitraHistoryDomain(
    val installmentType: String,
    val paidInstallment: Int,
    val paymentDate: String,
    val reason: String
)
