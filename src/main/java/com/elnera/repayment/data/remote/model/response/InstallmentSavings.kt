/*
 * Gson maps an installment saving linked to a loan and an agent, with its amounts, current stage,
 * timestamps and the records of its stage changes.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The amounts are read as Int, so a fractional JSON number makes parsing fail, and the history
 * list keeps the order of the JSON array.
 */
@Instrumented
data class InstallmentSavings(
    @SerializedName("id")
    val id: Int,
    @SerializedName("loanId")
    val loanId: Int,
    @SerializedName("agentId")
    val agentId: Int,
    @SerializedName("creditAmount")
    val creditAmount: Int,
    @SerializedName("balance")
    val balance: Int,
    @SerializedName("stage")
    val stage: String,
    @SerializedName("cashOnHand")
    val cashOnHand: Int,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("deletedAt")
    val deletedAt: String,
    @SerializedName("installmentSavingHistory")
    val installmentSavingHistory: List<InstallmentSavingHistory>
)
