/*
 * Pairs the scheduled and paid amount totals with a list of per-loan bill entries; every field may
 * be null.
 */
package com.elnera.majelisVisitPublic.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvMetabillFirestore(
    val scheduledAmountValue: Float? = null,
    val paidAmountValue: Float? = null,
    val billInfo: List<MvBillInfoFirestore>? = null,
)
