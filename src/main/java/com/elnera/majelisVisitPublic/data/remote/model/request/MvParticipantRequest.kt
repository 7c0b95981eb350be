/*
 * Describes one participant in a task: their identity, whether they were present, an optional
 * reason, whether cash was entrusted, and per-loan cash amounts.
 */
package com.elnera.majelisVisitPublic.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The id, borrowerId and customerNumber fields are required and non-null, while the rest default
 * to null; every SerializedName key equals its property name.
 */
@Instrumented
data class MvParticipantRequest(

    @SerializedName("id")
    val id: Int,
    @SerializedName("borrowerId")
    val borrowerId: Long,
    @SerializedName("presence")
    val presence: Boolean? = null,
    @SerializedName("customerNumber")
    val customerNumber: String,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("entrustCash")
    val entrustCash: Boolean? = null,
    @SerializedName("listLoanAmount")
    val listLoanAmount: List<LoanAmountRequest>? = null
)
