/*
 * Resolves a Survey for an id through SurveyRepositoryPublic, calling getLocalSurvey first and
 * then getSurveyRecord with the same id, and logging each step.
 */
package com.elnera.ukpublic.helper

import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.ukpublic.domain.repositories.SurveyRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class SurveyProviderImpl(
    private val surveyRepository: SurveyRepositoryPublic
) : SurveyProvider {

    override suspend fun getSurveyByTaskId(target_id: Int): Survey? {

        Timber.i("Get survey by task id. Join UUID: $target_id")
        var survey = surveyRepository.getLocalSurvey(
            target_id
        )
        // A non-null local result skips the second lookup. When both calls return null, an error
        // is logged and null is returned.
        if (survey != null) return survey

        Timber.i("Couldn't find by UUID. Get survey by task id. Join Target ID: $target_id")
        survey = surveyRepository.getSurveyRecord(target_id)
        if (survey == null) {
            Timber.e("Couldn't find survey by task id: $target_id")
        }
        return survey
    }
}
