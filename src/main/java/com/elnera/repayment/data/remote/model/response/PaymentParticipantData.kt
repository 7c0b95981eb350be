/*
 * Holds payment participant details decoded from JSON by Gson, where every field is nullable and
 * defaults to null when built from Kotlin.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Gson uses a declared no-arg constructor when one exists, so keys missing from the JSON keep that
 * constructor's zeros and empty strings instead of null.
 */
@Instrumented
data class PaymentParticipantData(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("paymentChannel") val paymentChannel: String? = null,
    @SerializedName("paidInstallment") val paidInstallment: Int? = null,
    @SerializedName("partialRepayment") val partialRepayment: Int? = null
) {
    // No-arg instance filled with zeros and empty strings instead of nulls
    constructor() : this(0, "", "", 0, 0)
}
