/*
 * Describes one evidence photo: where and when it was captured, its address and who uploaded it.
 * MvPayloadFirestore carries it as checkIn.
 */
package com.elnera.majelisVisitPublic.data.firestore.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Each SerializedName equals its property name, so Gson's JSON keys match the Kotlin names. Every
 * field defaults to null.
 */
@Instrumented
data class MvPhotoEvidence(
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
