/*
 * Inputs for one validation pass: the section, answers keyed by field key, and the cashless flag.
 */
package com.elnera.uk.domain.usecase

import com.elnera.ukpublic.data.local.entities.Section
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ValidateSurveyUseCaseParam(
    val section: Section,
    val raw: JsonObject?,
    val isCashless: Boolean
)
