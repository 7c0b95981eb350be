/*
 * Holds nullable feature flags mapped from JSON keys by Gson, and folds three of them into one
 * Firestore switch.
 */
package com.elnera.superapp.data.remote.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SyncFirestore(
    @SerializedName("isCustomerEnabled")
    val isCustomerEnabled: Boolean? = null,
    @SerializedName("isGroupEnabled")
    val isGroupEnabled: Boolean? = null,
    @SerializedName("isLoanEnabled")
    val isLoanEnabled: Boolean? = null,
    @SerializedName("isLoanAggregationEnabled")
    val isLoanAggregationEnabled: Boolean? = null,
    @SerializedName("isTaskEnabled")
    val isTaskEnabled: Boolean? = null
) {
    /**
     * Null counts as off, and the aggregation and task flags are not checked, so loan=true with
     * the rest null gives true, while all null gives false.
     */
    fun isFirestoreEnabled(): Boolean {
        return listOf(
            isCustomerEnabled,
            isGroupEnabled,
            isLoanEnabled
        ).any { it == true }
    }
}
