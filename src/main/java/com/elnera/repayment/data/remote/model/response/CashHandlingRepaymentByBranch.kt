/*
 * Holds one agent's repayment row within a branch, mapped from JSON by Gson through SerializedName
 * keys, with nullable fields that default to null.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CashHandlingRepaymentByBranch(
    @SerializedName("agentId")
    val agentId: String? = null,
    @SerializedName("agentName")
    val agentName: String? = null,
    @SerializedName("groupId")
    val groupId: String? = null,
    @SerializedName("groupName")
    val groupName: String? = null,
    @SerializedName("presettlementAmount")
    val presettlementAmount: Double? = null,
    @SerializedName("presettlementDate")
    val presettlementDate: String? = null
) {
    /**
     * Sets all six fields to empty strings and 0.0, so an instance made this way holds no null,
     * unlike one made from the primary defaults.
     */
    constructor() : this("", "", "", "", 0.0, "")
}
