/*
 * Holds one photo's evidence as a Gson record: URL, capture time, coordinates, address line,
 * update time and uploader id, all nullable and defaulting to null, so absent JSON keys stay null.
 */
package com.elnera.homevisit.data.firestore.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HvPhotoEvidence(
    @SerializedName("url") val url: String? = null,
    @SerializedName("capturedAt") val capturedAt: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("addressLine") val addressLine: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("uploadedBy") val uploadedBy: Int? = null,
)
