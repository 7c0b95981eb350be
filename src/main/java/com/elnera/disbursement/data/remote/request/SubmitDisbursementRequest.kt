/*
 * Wraps a DisbursementRequest under the JSON key "data", the body submitDisbursement posts.
 */
package com.elnera.disbursement.data.remote.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SubmitDisbursementRequest(
    @SerializedName("data")
    val `data`: DisbursementRequest?= null,
)
