/*
 * Forwards each UkRemoteDataSource call to UkKrakendApi and turns the raw API result into a
 * BaseResponse through handleResponse. The class keeps no state beyond the injected API and
 * preferences. Calls do not depend on one another, so they need no set order.
 */
package com.elnera.uk.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.CustomException
import com.elnera.uk.data.remote.apiservice.UkKrakendApi
import com.elnera.uk.data.remote.model.request.BankValidationRequest
import com.elnera.uk.data.remote.model.request.UkRequest
import com.elnera.uk.data.remote.model.response.EligiblePrefilledResponse
import com.elnera.uk.data.remote.model.response.SubmitResponse
import com.elnera.ukpublic.data.remote.model.request.UkValRevampRequest
import com.elnera.ukpublic.data.remote.model.response.SurveyResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkRemoteDataSourceImpl(
    private val ukKrakendApi: UkKrakendApi,
    private val preferences: UserManagerPreferences
) : UkRemoteDataSource {

    /**
     * The Int argument goes to the API unchanged, with no validation here.
     */
    override suspend fun deletePresurvey(request: Int): BaseResponse<Any> {
        return ukKrakendApi.deletePresurvey(request).handleResponse()
    }

    @Throws(CustomException::class)
    override suspend fun validateSurvey(request: UkValRevampRequest): BaseResponse<String> =
        ukKrakendApi.validateSurvey(request).handleResponse()


    override suspend fun fetchEligiblePrefilledSurvey(
        identityNumber: String
    ): BaseResponse<EligiblePrefilledResponse> {
        return ukKrakendApi.fetchEligiblePrefilledSurvey(identityNumber).handleResponse()
    }

    @Throws(CustomException::class)
    override suspend fun checkBankAccountDuplication(
        request: BankValidationRequest
    ): BaseResponse<Any> {
        return ukKrakendApi.checkBankAccountDuplication(request).handleResponse()
    }

    /**
     * Unlike the other calls, this one takes no caller input. It reads the user id from
     * preferences on every call and sends it as a string produced by toString.
     */
    override suspend fun syncSurveys(): BaseResponse<List<SurveyResponse>> =
        ukKrakendApi.syncSurveys(preferences.getUserId().toString()).handleResponse()


    // Only the request body is sent; ukReference and ukStatus are not passed to the API.
    @Throws(CustomException::class)
    override suspend fun submitSurvey(
        ukReference: String,
        ukStatus: Int,
        request: UkRequest
    ): BaseResponse<SubmitResponse> = ukKrakendApi.submitSurvey(request).handleResponse()


}
