/*
 * Holds one loan's bill summary as Gson reads it from JSON, each field bound to its SerializedName
 * key. Every field is nullable and defaults to null, so a missing key leaves that field null and
 * callers must handle null for each count, amount and flag.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Since every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which lets the defaults apply when an instance is built without arguments.
 */
@Instrumented
data class LoanMetaBillResponse(
    @SerializedName("installmentPaidCount")
    val installmentPaidCount: Int? = null,

    @SerializedName("paidInstallment")
    val paidInstallment: Int? = null,

    @SerializedName("installmentSaving")
    val installmentSaving: Int? = null,

    @SerializedName("unpaidPARCount")
    val unpaidPARCount: Int? = null,

    @SerializedName("outstandingAmount")
    val outstandingAmount: Int? = null,

    @SerializedName("earlyEndAmount")
    val earlyEndAmount: Int? = null,

    @SerializedName("earlyEndAmountFraudLoan")
    val earlyEndAmountFraudLoan: Int? = null,

    @SerializedName("isEligiblePeldin")
    val isEligiblePeldin: Boolean? = null,

    @SerializedName("maxFrequencyLeft")
    val maxFrequencyLeft: Int? = null,

    @SerializedName("isEligibleHomeVisit")
    val isEligibleHomeVisit: Boolean? = null,

    @SerializedName("ineligibleHomeVisitReason")
    val ineligibleHomeVisitReason: String? = null,

    @SerializedName("isEligibleDigitallySigned")
    val isEligibleDigitallySigned: Boolean? = null
)
