/*
 * Carries a survey id with its FPPM signed flag and URL.
 */
package com.elnera.uk.data.local.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SurveyFPPMUpdate(
    val id: Int,
    val isFppmSigned: Boolean,
    val fppmUrl: String,
)
