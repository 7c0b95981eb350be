/*
 * Declares Retrofit endpoints for home-visit work: listing candidates, fetching one candidate by
 * loan id, and creating a task. Each suspend call yields a NetworkResponse holding either a
 * BaseResponse payload or an ErrorResponse.
 */
package com.elnera.homevisit.data.remote.service

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.homevisit.data.remote.model.CandidatePaginationResponse
import com.elnera.homevisit.data.remote.model.CandidateResponse
import com.elnera.homevisit.data.remote.model.CreateTaskRequest
import com.elnera.superapppublic.data.remote.model.response.TaskResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@Instrumented
interface HomeVisitKrakendApi {

    /**
     * Every map entry becomes a query parameter, so the caller picks any paging or filter keys,
     * and an empty map requests the bare path.
     */
    @GET("go-topsheet-serverless/topsheet/v1/home-visit/candidate")
    suspend fun getCandidates(
        @QueryMap queries: Map<String, String>
    ): NetworkResponse<BaseResponse<CandidatePaginationResponse>, ErrorResponse>

    /**
     * A loanId of 42 requests candidate/42.
     */
    @GET("go-topsheet-serverless/topsheet/v1/home-visit/candidate/{loanId}")
    suspend fun getCandidate(
        @Path("loanId") loanId: Int
    ): NetworkResponse<BaseResponse<CandidateResponse>, ErrorResponse>

    /**
     * This uses a different path prefix from the candidate reads, and the request is serialized as
     * the body.
     */
    @POST("go-agent-serverless/home-visit/v1/task")
    suspend fun createTask(@Body request: CreateTaskRequest): NetworkResponse<BaseResponse<TaskResponse>, ErrorResponse>

    companion object
}
