/*
 * Wraps a single FileResponse, read from the JSON key file, in a reassignable property.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MediaFileResponse(
  @SerializedName("file")
  var file: FileResponse
)
