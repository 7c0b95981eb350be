/*
 * Declares two suspend Retrofit calls on one agreements path: a GET lists the disbursement tasks
 * for an agent, and a POST creates an agreement.
 */
package com.elnera.gradloan.data.remote.service

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.gradloan.data.remote.model.request.GraduationLoanDisbursementRequest
import com.elnera.gradloan.data.remote.model.response.GraduationLoanDisbursementTaskResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@Instrumented
interface GraduationLoanKrakendApi {

    /**
     * The agent id is sent as the agentId query parameter, and the task list comes back inside
     * BaseResponse, wrapped in NetworkResponse with ErrorResponse as the error type.
     */
    @GET("disb/v2/individual-loans/agreements")
    suspend fun getAgentDisbursementTasks(
        @Query("agentId") agentId: Int
    ): NetworkResponse<BaseResponse<List<GraduationLoanDisbursementTaskResponse>>, ErrorResponse>

    /**
     * Uses the same path as the GET, but the request is serialized as the body and the success
     * payload is a BaseResponse of String.
     */
    @POST("disb/v2/individual-loans/agreements")
    suspend fun createDisbursementAgreement(
        @Body request: GraduationLoanDisbursementRequest
    ): NetworkResponse<BaseResponse<String>, ErrorResponse>

    companion object
}
