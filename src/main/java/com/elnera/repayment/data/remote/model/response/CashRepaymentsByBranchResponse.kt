/*
 * Gson maps a JSON body of per-branch cash repayments and their shared summary onto this class.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Either property stays null when its key is absent.
 */
@Instrumented
data class CashRepaymentsByBranchResponse(
    @SerializedName("repayments")
    val repayments: List<CashHandlingRepaymentByBranch>? = null,
    @SerializedName("summary")
    val summary: Summary? = null
)
