/*
 * Carries a pay-later bill summary decoded from JSON by Gson, with each field keyed by its
 * @SerializedName.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Amounts are whole Int values, dueDate stays an unparsed String, and isNextBilling is the only
 * Boolean.
 */
@Instrumented
data class PaylaterRepaymentResponse(
    @SerializedName("borrowerId")
    val borrowerId: Int,
    @SerializedName("loanId")
    val loanId: Int,
    @SerializedName("totalBillAmount")
    val totalBillAmount: Int,
    @SerializedName("lateFee")
    val lateFee: Int,
    @SerializedName("dueDate")
    val dueDate: String,
    @SerializedName("isNextBilling")
    val isNextBilling: Boolean
)
