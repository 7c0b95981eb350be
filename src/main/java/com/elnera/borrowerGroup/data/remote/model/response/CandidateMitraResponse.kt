/*
 * Describes one loan candidate as read by Gson from JSON. Every property is nullable and defaults
 * to null, so a missing key leaves that property null instead of failing.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.superapppublic.data.local.enums.ProductType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CandidateMitraResponse(
    @SerializedName("photoClientUrl") val photoClientUrl: String? = null,
    @SerializedName("loanId") val loanId: Int? = null,
    @SerializedName("borrowerId") val borrowerId: Int? = null,
    @SerializedName("borrowerName") val borrowerName: String? = null,
    @SerializedName("groupName") val groupName: String? = null,
    @SerializedName("parCount") val parCount: Int? = null,
    @SerializedName("tenor") val tenor: Int? = null,
    @SerializedName("installmentPaidCount")val installmentPaidCount: Int? = null,
    @SerializedName("productType") val productType: ProductType? = null,
    @SerializedName("customerNumber") val customerNumber: String? = null,
    @SerializedName("eligibility") val eligibility: String? = null,
    @SerializedName("loanTags") val loanTags: LoanTags? = null,
    @SerializedName("labels") val labels: List<Labels>? = null,
    @SerializedName("oldestBillLateAt") val oldestBillLateAt: String? = null,
) {
    companion object {

        /**
         * Holds two instances, with loanId 1 and 2, empty labels and every other property null.
         */
        val dummies = (1..2).map {
            CandidateMitraResponse(loanId = it, labels = listOf())
        }
    }
}
