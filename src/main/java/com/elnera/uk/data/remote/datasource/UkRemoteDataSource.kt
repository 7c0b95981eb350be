/*
 * Declares the survey calls used by the rest of the app, each returning the bare BaseResponse
 * instead of the NetworkResponse that UkKrakendApi yields.
 */
package com.elnera.uk.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.CustomException
import com.elnera.uk.data.remote.model.request.BankValidationRequest
import com.elnera.uk.data.remote.model.request.UkRequest
import com.elnera.uk.data.remote.model.response.EligiblePrefilledResponse
import com.elnera.uk.data.remote.model.response.SubmitResponse
import com.elnera.ukpublic.data.remote.model.request.UkValRevampRequest
import com.elnera.ukpublic.data.remote.model.response.SurveyResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface UkRemoteDataSource {
    @Throws(CustomException::class)
    suspend fun validateSurvey(request: UkValRevampRequest): BaseResponse<String>

    /**
     * Besides the request body, this takes ukReference and ukStatus, which
     * UkKrakendApi.submitSurvey has no parameter for.
     */
    @Throws(CustomException::class)
    suspend fun submitSurvey(ukReference: String, ukStatus: Int, request: UkRequest): BaseResponse<SubmitResponse>

    /**
     * Takes no agent id, although UkKrakendApi.syncSurveys requires one as its agentId query.
     */
    suspend fun syncSurveys(): BaseResponse<List<SurveyResponse>>

    suspend fun deletePresurvey(request: Int): BaseResponse<Any>

    suspend fun fetchEligiblePrefilledSurvey(
        identityNumber: String,
    ): BaseResponse<EligiblePrefilledResponse>

    @Throws(CustomException::class)
    suspend fun checkBankAccountDuplication(
        request: BankValidationRequest,
    ): BaseResponse<Any>
}
