/*
 * Gson-mapped record of one photo kept as repayment evidence: its storage URL, when and where it
 * was captured, and who uploaded it. Every field is nullable and defaults to null, so a key
 * missing from the JSON leaves that property null.
 */
package com.elnera.repayment.data.remote.model.firestore

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Timestamps stay as raw strings and are not parsed here, and position is two separate doubles
 * rather than a LocationData.
 */
@Instrumented
data class RepaymentPhotoEvidence(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("capturedAt")
    val capturedAt: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("addressLine")
    val addressLine: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("uploadedBy")
    val uploadedBy: Int? = null
)
