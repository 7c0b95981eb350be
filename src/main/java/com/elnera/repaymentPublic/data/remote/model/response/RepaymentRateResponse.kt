/*
 * Gson model of a repayment-rate reply whose snake-case JSON keys map onto nullable properties,
 * including the short name rr.
 */
package com.elnera.repaymentPublic.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RepaymentRateResponse(
    @SerializedName("repayment_rate")
    val rr: Double?,
    @SerializedName("branch_id")
    val branchId: Int?,
    @SerializedName("area_id")
    val areaId: Int?,
    ) {
    companion object {
        /**
         * Builds an instance with every field zeroed: rate 0.0, branch 0, area 0.
         */
        fun getDummy() = RepaymentRateResponse(0.0, 0, 0)
    }
}
