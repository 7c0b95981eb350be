/*
 * Holds one bill's scheduled and paid amounts, each split into principal, admin fee and two
 * margins, plus Firebase timestamps for when it was scheduled and paid, an id and a state string.
 */
package com.elnera.superapppublic.data.model

import com.google.firebase.Timestamp
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BillFirestore
/**
 * Every parameter defaults to null, so Kotlin also generates the no-argument constructor that
 * Firestore's object mapping needs.
 */
constructor(
        val id: Int? = null,
        val paidAdminFeeAmount: Double? = null,
        val paidAmarthaMarginAmount: Double? = null,
        val paidAt: Timestamp? = null,
        val paidLenderMarginAmount: Double? = null,
        val paidPrincipalAmount: Double? = null,
        val scheduledAdminFeeAmount: Double? = null,
        val scheduledAmarthaMarginAmount: Double? = null,
        val scheduledAt: Timestamp? = null,
        val scheduledLenderMarginAmount: Double? = null,
        val scheduledPrincipalAmount: Double? = null,
        val state: String? = null,
)
