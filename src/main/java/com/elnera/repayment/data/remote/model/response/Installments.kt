/*
 * Holds one installment record decoded from JSON by Gson, with each property bound to the key
 * named in its @SerializedName annotation. It is a plain data class with no logic, so equals,
 * hashCode and copy are built from all seventeen fields.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property is non-null and has no default, so building one in Kotlin needs all values;
 * amounts and codes are Int, while the timestamps and installmentHistory stay unparsed Strings.
 */
@Instrumented
data class Installments(
    @SerializedName("id")
    val id: Int,
    @SerializedName("loanId")
    val loanId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("presence")
    val presence: String,
    @SerializedName("paidInstallment")
    val paidInstallment: Int,
    @SerializedName("reserve")
    val reserve: String,
    @SerializedName("frequency")
    val frequency: Int,
    @SerializedName("stage")
    val stage: String,
    @SerializedName("agentId")
    val agentId: Int,
    @SerializedName("cashOnHand")
    val cashOnHand: Int,
    @SerializedName("cashOnReserve")
    val cashOnReserve: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("reason")
    val reason: Int,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("deletedAt")
    val deletedAt: String,
    @SerializedName("installmentHistory")
    val installmentHistory: String
)
