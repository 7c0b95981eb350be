/*
 * Holds one scheduled bill for a loan; the all-null defaults give Firestore mapping a no-argument
 * constructor.
 */
package com.elnera.majelisVisitPublic.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvBillInfoFirestore(
    val loanId: String? = null,
    val scheduledAmount: Float? = null,
    val scheduledAt: String? = null,
)
