/*
 * Gson maps a JSON body of cash repayments and their shared summary onto this class.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Either property stays null when its key is absent.
 */
@Instrumented
data class CashRepaymentsResponse(
    @SerializedName("repayments")
    val repayments: List<CashHandlingRepayment>? = null,
    @SerializedName("summary")
    val summary: Summary? = null
)
