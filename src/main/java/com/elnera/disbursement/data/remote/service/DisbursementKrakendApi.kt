/*
 * Declares two suspend Retrofit calls: one posts a wrapped disbursement result, the other fetches
 * loan agreements for a loan and agent pair. Both return NetworkResponse, typed with a
 * BaseResponse success body and ErrorResponse.
 */
package com.elnera.disbursement.data.remote.service

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.disbursement.data.remote.request.SubmitDisbursementRequest
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.newrelic.agent.android.instrumentation.Instrumented

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@Instrumented
interface DisbursementKrakendApi {
    @POST("disb/v2/disbursement")
    suspend fun submitDisbursement(@Body request: SubmitDisbursementRequest): NetworkResponse<BaseResponse<String>, ErrorResponse>

    /**
     * Both ids go out as query parameters, e.g. loanId=12 and agentId=7 give ?loanId=12&agentId=7.
     */
    @GET("disb/v2/individual-loans/agreements")
    suspend fun fetchLoanAgreements(
        @Query("loanId") loanId: Int,
        @Query("agentId") agentId: Int,
    ): NetworkResponse<BaseResponse<List<GraduationLoanDisbursementTask>>, ErrorResponse>

    /**
     * Empty; it lets extension functions be declared on DisbursementKrakendApi.Companion.
     */
    companion object
}
