/*
 * Writes a sync batch to local storage: it inserts new surveys first, then applies survey id and
 * FPPM updates through the survey DAO.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.uk.data.local.model.SurveyFPPMUpdate
import com.elnera.uk.data.local.model.SurveyIdUpdate

internal suspend fun SyncRepositoryV2Impl.processSurveyBatchUpdates(surveysToInsert: List<Survey>, surveyIdUpdates: List<SurveyIdUpdate>, surveyFppmUpdates: List<SurveyFPPMUpdate>) {
    // Each of the three steps is skipped when its list is empty, so no save or DAO call is made.
    if (surveysToInsert.isNotEmpty()) {
        callSaveSurveys(surveysToInsert)
    }

    if (surveyIdUpdates.isNotEmpty()) {
        getSurveyDao().updateSurveyIds(surveyIdUpdates)
    }
    if (surveyFppmUpdates.isNotEmpty()) {
        getSurveyDao().updateSurveyFppm(surveyFppmUpdates)
    }
}
