/*
 * Holds a loan's identifiers, stage, rate, tenor, installment counts, amounts and saving balance
 * as a plain value object; nothing here computes or validates them.
 */
package com.elnera.superapppublic.data.model

/**
 * Every property is nullable and defaults to null, so LoanAggregations(id = 1) leaves all other
 * fields null; as a data class, equals and copy() work across every property.
 */
data class LoanAggregations(
    val id: Int? = null,
    val accountNumber: String? = null,
    val groupId: Int? = null,
    val agentId: Int? = null,
    val areaId: Int? = null,
    val branchId: Int? = null,
    val stage: String? = null,
    val rate: Float? = null,
    val tenor: Int? = null,
    val installment: Int? = null,
    val collectionWeek: Int? = null,
    val dpd: Int? = null,

    val dueAmount: Int? = null,
    val earlyEndAmount: Int? = null,
    val earlyEndAmountFraudLoan: Int? = null,
    val earlyEndScheme: String? = null,
    val maxCurrentFreq: Int? = null,
    val paidInstallment: Int? = null,
    val plafond: Int? = null,
    val totalInstallmentFreq: Int? = null,
    val totalInstallmentPresence: Int? = null,
    val totalNormalFreq: Int? = null,
    val totalPaidFreq: Int? = null,
    val totalParFreq: Int? = null,
    val totalParPaymentFreq: Int? = null,
    val totalTrFreq: Int? = null,
    val totalUnpaidParFreq: Int? = null,

    val savingBalance: Int? = null
)
