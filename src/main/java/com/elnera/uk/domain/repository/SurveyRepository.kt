/*
 * Declares survey storage and submission as suspend calls: fetching a survey by task id, three
 * ways to create a survey task (manual, from OCR JSON, or pre-filled), sending a UkRequest for a
 * survey, and clearing stored surveys. Fetch and submit report failure as the Left of an Either,
 * while each create call returns a plain Int with no failure wrapper, so an error there can only
 * surface as a thrown exception.
 */
package com.elnera.uk.domain.repository

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.uk.data.remote.model.request.UkRequest
import com.elnera.uk.domain.model.PreFilledSurvey
import com.elnera.uk.domain.model.SubmitUk
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
interface SurveyRepository {
    suspend fun getSurvey(taskId: Int): Either<SuperAppFailure, SurveyDomain>
    suspend fun createManualSurveyTask(
        task: Task,
        branchId: Int,
        originalTaskCode: String,
        reason: String,
        isSameData: Boolean
    ): Int
    /**
     * Unlike the other create calls, this one also takes whether the network is available.
     */
    suspend fun createOcrSurveyTask(task: Task, branchId: Int, fullName: String, ocrJson: JSONObject, isNetworkAvailable: Boolean): Int
    suspend fun createPreFilledSurveyTask(task: Task, branchId: Int, preFilledSurvey: PreFilledSurvey): Int
    suspend fun submitSurvey(
        clientAppId: String,
        surveyId: Int,
        body: UkRequest
    ): Either<SuperAppFailure, BaseDomain<SubmitUk>>
    suspend fun clearSurveys()
}
