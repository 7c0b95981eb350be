/*
 * Carries a survey uuid with its new id, server-id flag and update time.
 */
package com.elnera.uk.data.local.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SurveyIdUpdate(
    val uuid: String,
    val newId: Int,
    val isUseServerSurveyId: Boolean,
    val updatedAt: String,
)
