/*
 * Declares a single Retrofit POST that sends a RestructureRequest to create a majelis-restructure
 * task.
 */
package com.elnera.borrowerGroup.data.remote.api

import com.elnera.borrowerGroup.data.remote.model.request.RestructureRequest
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The star-projected BaseResponse<*> gives callers no typed data, so only the wrapper fields are
 * usable.
 */
@Instrumented
interface RestructureKrakendApi {

    //createMajelisRestructure
    @POST("go-tasks/api/v1/tasks/majelis-restructures")
    suspend fun createMajelisRestructure(
        @Body request: RestructureRequest
    ): NetworkResponse<BaseResponse<*>, ErrorResponse>?

    companion object
}
