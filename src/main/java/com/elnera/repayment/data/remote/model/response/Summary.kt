/*
 * Holds repayment totals for customers, agents and amount; every field defaults to zero, so a
 * missing count or sum reads as zero.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Summary(
    @SerializedName("totalCustomer")
    val totalCustomer: Int = 0,
    @SerializedName("totalAgent")
    val totalAgent: Int = 0,
    @SerializedName("totalAmount")
    val totalAmount: Double = 0.0
)
