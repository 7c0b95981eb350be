/*
 * Carries a repayment payload from JSON as two lists, one of installments and one of installment
 * savings, each bound by its SerializedName key.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RepaymentResponse(
    @SerializedName("installments")
    val installments: List<Installments>,
    @SerializedName("installmentSavings")
    val installmentSavings: List<InstallmentSavings>
)
