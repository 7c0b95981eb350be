/*
 * Immutable value object carrying one customer's loan figures, identity and role, plus an optional
 * product type.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only product may be null.
 */
@Instrumented
data class CustomerRequest(
    val loanId: Int,
    val customerName: String,
    val paidFrequency: Int,
    val tenor: Int,
    val totalPAR: Int,
    val photoClientUrl: String,
    val customerNumber: String,
    val customerRole: String,
    val product: CustomerProductType?
)
