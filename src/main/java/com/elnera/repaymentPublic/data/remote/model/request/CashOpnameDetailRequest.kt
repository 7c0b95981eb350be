/*
 * Gson body item for one count line, sending amount, type name and total under matching JSON keys.
 */
package com.elnera.repaymentPublic.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CashOpnameDetailRequest(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("total")
    val total: Int
)
