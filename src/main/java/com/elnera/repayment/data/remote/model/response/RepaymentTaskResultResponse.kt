/*
 * Wraps a repayment task result whose only content is an optional participants list, null when the
 * JSON lacks it.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RepaymentTaskResultResponse(
    @SerializedName("participants")
    val participants: List<PaymentParticipantData>? = null,
)
