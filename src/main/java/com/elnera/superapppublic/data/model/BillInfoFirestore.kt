/*
 * Holds a bill's loan figures, fees, arrears and creation time, with every field nullable so any
 * of them can be absent.
 */
package com.elnera.superapppublic.data.model

import com.google.firebase.Timestamp
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Because every parameter defaults to null, Kotlin also generates a no-argument constructor, which
 * Firestore's object mapping requires.
 */
@Instrumented
data class BillInfoFirestore(
    val adminFee: Long? = null,
    val aggregation: Aggregation? = null,
    val arrear: Arrear? = null,
    val createdAt: Timestamp? = null,
    val lateFee: Int? = null,
    val loanAccountNumber: String? = null,
    val loanId: Int? = null,
    val loanKind: String? = null,
    val loanRate: Double? = null,
    val paymentToleranceDays: Int? = null,
    val principal: Int? = null,
    val uncAmount: Int? = null
)
