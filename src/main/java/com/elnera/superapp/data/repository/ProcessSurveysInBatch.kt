/*
 * Applies one survey sync batch: inserts new surveys, then updates survey ids, then FPPM statuses,
 * each in that order.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.uk.data.local.model.SurveyFPPMUpdate
import com.elnera.uk.data.local.model.SurveyIdUpdate

internal suspend fun processSurveysInBatch(
    surveysToInsert: List<Survey>,
    syncRepository: SyncRepositoryImpl,
    surveyIdUpdates: List<SurveyIdUpdate>,
    surveyFppmUpdates: List<SurveyFPPMUpdate>
) {
    // A step with an empty list makes no repository or DAO call at all.
    if (surveysToInsert.isNotEmpty()) {
        syncRepository.insertSurveys(surveysToInsert)
    }

    if (surveyIdUpdates.isNotEmpty()) {
        syncRepository.surveyDao.updateSurveyIds(surveyIdUpdates)
    }
    if (surveyFppmUpdates.isNotEmpty()) {
        syncRepository.surveyDao.updateSurveyFppmStatus(surveyFppmUpdates)
    }
}
