/*
 * Gson request body pairing a nullable task id with its list of count lines.
 */
package com.elnera.repaymentPublic.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CashOpnameRequest(
    @SerializedName("taskId")
    val taskId: Int?,
    @SerializedName("cashOpname")
    val cashOpname: List<CashOpnameDetailRequest>? = listOf()
)
