/*
 * Declares the Retrofit endpoints for fetching an agent's document tasks and submitting a
 * document. Both calls suspend and return a NetworkResponse that holds either a BaseResponse body
 * or an ErrorResponse.
 */
package com.elnera.document.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.document.data.remote.model.request.DocumentRequest
import com.elnera.document.data.remote.model.response.DocumentTaskResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Instrumented
interface DocumentKrakendApi {

    /**
     * The agentId is placed in the path before "/agent", so agentId 42 requests .../task/42/agent.
     */
    @GET("go-topsheet-serverless/topsheet/v1/loan-document/task/{agentId}/agent")
    suspend fun getDocumentTasks(@Path("agentId") agentId: Int): NetworkResponse<BaseResponse<List<DocumentTaskResponse>>, ErrorResponse>

    /**
     * The request object is sent as the body, and a successful reply carries a String inside
     * BaseResponse.
     */
    @POST("go-topsheet-serverless/topsheet/v1/loan-document/task")
    suspend fun submitDocument(@Body request: DocumentRequest): NetworkResponse<BaseResponse<String>, ErrorResponse>

    companion object
}
