/*
 * Declares four ways to read a survey by integer id: local entity, record, raw JSON object, or
 * mapped domain model.
 */
package com.elnera.ukpublic.domain.repositories

import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SurveyRepositoryPublic {
    suspend fun getLocalSurvey(id: Int): Survey?
    suspend fun getSurveyRecord(id: Int): Survey?
    suspend fun getRawSurvey(id: Int): JsonObject
    suspend fun getSurveyDomain(id: Int): SurveyDomain?
}
