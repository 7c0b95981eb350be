/*
 * Payment input for a home visit. It starts with no method, 0 paid installments, empty reasons and
 * a frequency of 1.
 */
package com.elnera.homevisit.domain.model

import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeVisitPayment (
    val paymentMethod: PaymentMethod? = null,
    val paidInstallment: Int = 0,
    val reason: String = "",
    val parReason: String = "",
    val frequency: Int = 1
)
