/*
 * Bundles a task id, a date-time string, the actual and scheduled LocationData, match and
 * validation flags, a nested SurveyRequest, a reason and several URL strings into one request.
 */
package com.elnera.ukpublic.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property is nullable with a null default, so a caller can build one with named arguments
 * for only the fields it has.
 */
@Instrumented
data class UkValRequest(
    val taskId:Int? = null,
    val actualDateTime: String? = null,
    val isSurveyValidated: Boolean? = null,
    val location: LocationData? = null,
    val scheduledLocation: LocationData? = null,
    val isLocationMatched: Boolean? = null,
    val survey: SurveyRequest? = null,
    val livePhotoUrl: String? = null,
    val reason: String? = null,
    val formSPPJUrl: String? = null,
    val digitalSignatureUrl: String? = null,
    val digitalSignaturePjUrl: String? = null,
)
