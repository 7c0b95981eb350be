/*
 * Declares a suspending check of a survey section against Gson answers, returning whether it
 * passes.
 */
package com.elnera.uk.helper

import com.elnera.ukpublic.data.local.entities.Section
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SurveyValidator {

    suspend fun validate(section: Section, answers: JsonObject?, bankRequired: Boolean): Boolean?

}
