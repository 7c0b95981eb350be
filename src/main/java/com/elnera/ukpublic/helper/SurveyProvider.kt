/*
 * Declares a suspending lookup of a Survey by integer id, null when absent.
 */
package com.elnera.ukpublic.helper

import com.elnera.superapppublic.data.local.entity.Survey
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SurveyProvider {
    suspend fun getSurveyByTaskId(target_id: Int): Survey?
}
