/*
 * Pairs a participant id and survey id with a fingerprint-match flag; all default to null.
 */
package com.elnera.ukpublic.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SurveyRequest(
    val participantId: Int? = null,
    val surveyId: Int? = null,
    val isFingerprintMatched: Boolean? = null
)
