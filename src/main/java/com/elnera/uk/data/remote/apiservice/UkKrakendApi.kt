/*
 * Declares the Retrofit calls for validating, submitting, syncing and deleting surveys, for
 * fetching prefilled data by identity number and for checking a bank account for duplicates. Each
 * call suspends and returns a NetworkResponse whose success side is a BaseResponse of the payload
 * and whose error side is ErrorResponse, so callers branch on the outcome. Paths carry no leading
 * slash, so Retrofit resolves them under the base URL's own path.
 */
package com.elnera.uk.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.uk.data.remote.model.request.BankValidationRequest
import com.elnera.uk.data.remote.model.request.UkRequest
import com.elnera.uk.data.remote.model.response.EligiblePrefilledResponse
import com.elnera.uk.data.remote.model.response.SubmitResponse
import com.elnera.ukpublic.data.remote.model.request.UkValRevampRequest
import com.elnera.ukpublic.data.remote.model.response.SurveyResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface UkKrakendApi {

    @POST("api/v4/survey-validation")
    suspend fun validateSurvey(
        @Body request: UkValRevampRequest
    ): NetworkResponse<BaseResponse<String>, ErrorResponse>

    @POST("api/v3/submit-survey")
    suspend fun submitSurvey(
        @Body request: UkRequest
    ): NetworkResponse<BaseResponse<SubmitResponse>, ErrorResponse>

    @GET("api/v3/survey/sync")
    suspend fun syncSurveys(
        @Query("agentId") userId: String,
    ): NetworkResponse<BaseResponse<List<SurveyResponse>>, ErrorResponse>

    /**
     * The Int is substituted into {surveyId} in the path, even though the parameter is named
     * request.
     */
    @POST("api/v3/delete/presurvey/{surveyId}")
    suspend fun deletePresurvey(
        @Path("surveyId") request: Int,
    ): NetworkResponse<BaseResponse<Any>, ErrorResponse>

    @GET("api/v4/surveys/new")
    suspend fun fetchEligiblePrefilledSurvey(
        @Query("identity_number") identityNumber: String,
    ): NetworkResponse<BaseResponse<EligiblePrefilledResponse>, ErrorResponse>

    /**
     * Unlike the other paths, this one starts with go-uk/, so it resolves one segment deeper under
     * the same base URL.
     */
    @POST("go-uk/api/v4/surveys/account/duplication-check")
    suspend fun checkBankAccountDuplication(
        @Body request: BankValidationRequest,
    ): NetworkResponse<BaseResponse<Any>, ErrorResponse>

    companion object
}
