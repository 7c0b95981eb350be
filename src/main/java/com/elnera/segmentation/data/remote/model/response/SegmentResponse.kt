/*
 * Gson model of one segment; since every field has a default, Kotlin gives it a no-arg
 * constructor, so a missing key leaves an empty string.
 */
package com.elnera.segmentation.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SegmentResponse(
    @SerializedName("segment_updated_at") val updatedAt: String = "",
    @SerializedName("segment_name") val name: String = "",
    @SerializedName("user_type") val type: String = "",
    @SerializedName("segment_slug") val slug: String = ""
)
