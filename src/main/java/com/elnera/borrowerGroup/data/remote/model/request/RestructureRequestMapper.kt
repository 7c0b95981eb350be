/*
 * Maps a restructure borrower domain model to per-borrower request items; the JvmName makes Java
 * see these top-level functions on class RestructureRequestKt.
 */
@file:JvmName("RestructureRequestKt")

package com.elnera.borrowerGroup.data.remote.model.request

import com.elnera.borrowerGroup.domain.model.BorrowerRestructureDomain

@Deprecated("")
fun BorrowerRestructureDomain.toLoanRequest() = LoanRequest(
    loanId, borrowerName, installmentPaidCount, tenor, parCount, photoClientUrl
)

/**
 * Arguments bind by position, so their order must follow the CustomerRequest constructor; role is
 * uppercased with locale-invariant rules.
 */
fun BorrowerRestructureDomain.toCustomerRequest() = CustomerRequest(
    loanId, borrowerName, installmentPaidCount, tenor, parCount, photoClientUrl, customerNumber, role.uppercase(), product
)
