/*
 * Holds one customer's repayment row as read by Gson from JSON through its SerializedName keys;
 * every field is nullable and is null when built through the primary constructor's defaults.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * presettlementAmount is a Double, so fractional amounts arrive as binary floating-point values,
 * while presettlementDate stays the raw string from the response with no parsing here.
 */
@Instrumented
data class CashHandlingRepayment(
    @SerializedName("customerNumber")
    val customerNumber: String? = null,
    @SerializedName("customerName")
    val customerName: String? = null,
    @SerializedName("customerPhoto")
    val customerPhoto: String? = null,
    @SerializedName("groupId")
    val groupId: String? = null,
    @SerializedName("groupName")
    val groupName: String? = null,
    @SerializedName("presettlementAmount")
    val presettlementAmount: Double? = null,
    @SerializedName("presettlementDate")
    val presettlementDate: String? = null,
    @SerializedName("vaNumber")
    val vaNumber: String? = null
) {
    // Empty values for every field except vaNumber, which stays null
    constructor() : this("", "", "", "", "", 0.0, "")
}
