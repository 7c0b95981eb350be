/*
 * Gson maps one stage change of an installment saving, from stageFrom to stageTo, along with its
 * timestamps.
 */
package com.elnera.repayment.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The properties are non-null Kotlin types, but Gson does not check this and can still leave them
 * null when a key is missing.
 */
@Instrumented
data class InstallmentSavingHistory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("installmentSavingId")
    val installmentSavingId: Int,
    @SerializedName("stageFrom")
    val stageFrom: String,
    @SerializedName("stageTo")
    val stageTo: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("deletedAt")
    val deletedAt: String
)
