/*
 * Gson wrapper for the segment list; segments has no default and is nullable, so callers must
 * handle a missing list.
 */
package com.elnera.segmentation.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SegmentsResponse(
    @SerializedName("users_segments") val segments: List<SegmentResponse>?
)
