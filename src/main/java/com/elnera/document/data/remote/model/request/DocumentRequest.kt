/*
 * Body for a document submission. Every field is nullable and defaults to null, so callers set
 * only what they have, such as DocumentRequest(taskId = 7, url = link).
 */
package com.elnera.document.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DocumentRequest(
    val taskId: Int? = null,
    val url: String? = null,
    val actualDateTime: String? = null,
    val isLocationMatched: Boolean? = null,
    val actualLocation: LocationData? = null,
    val scheduledLocation: LocationData? = null,
    val isMandatoryFieldFilled: Boolean? = null
)
