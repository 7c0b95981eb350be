/*
 * Declares survey storage with lookups by three different ids, each returning null when nothing
 * matches, plus insert, update, a raw JSON read and clearing.
 */
package com.elnera.uk.data.local.datasource

import com.elnera.superapppublic.data.local.entity.Survey
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SurveyLocalDataSource {
    suspend fun getSurveyById(id: Int): Survey?
    suspend fun getSurveyByUkId(id: Int): Survey?
    suspend fun getSurveyByTaskId(id: Int): Survey?
    fun insertSurvey(survey: Survey): Long
    suspend fun updateSurvey(task: Survey)
    suspend fun getSurveyJson(id: Int): JsonObject?
    suspend fun clearSurveys()
}
