/*
 * Joins a loan's id and borrower id with its loan data and its bill summary, which is read from
 * the JSON key metaBill. Any part may be null.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoanResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("borrowerId")
    val borrowerId: Long? = null,
    @SerializedName("loanData")
    val loanData: LoanDataResponse? = null,
    @SerializedName("metaBill")
    val loanMetaBill: LoanMetaBillResponse? = null
)
