/*
 * Declares a Retrofit interface for the monitoring backend's sync, task-reschedule and
 * survey-submit endpoints. Each method is a suspend call whose result is a NetworkResponse holding
 * either the decoded BaseResponse payload or an ErrorResponse.
 */
package com.elnera.monitoring.data.remote.service

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.monitoring.data.remote.model.MonitoringRescheduleRequest
import com.elnera.monitoring.data.remote.model.request.MonitoringSubmitSurveyRequest
import com.elnera.monitoring.data.remote.model.response.MonitoringSyncResponse
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@Instrumented
interface MonitoringKrakendApi {

    @GET("go-monitoring/api/v1/monitoring/sync")
    suspend fun fetchMonitoringSync(): NetworkResponse<BaseResponse<MonitoringSyncResponse>, ErrorResponse>

    /**
     * The taskId argument fills the {taskId} path segment and the request object is sent as the
     * PUT body; a success carries no data, hence Unit.
     */
    @PUT("go-monitoring/api/v1/business-monitoring/task-schedule/{taskId}")
    suspend fun rescheduleTask(
        @Path("taskId") taskId: Int,
        @Body request: MonitoringRescheduleRequest
    ): NetworkResponse<BaseResponse<Unit>, ErrorResponse>

    /**
     * A successful submit yields a plain String payload inside BaseResponse.
     */
    @POST("go-monitoring/api/v1/business-monitoring/submit")
    suspend fun submitSurvey(
        @Body request: MonitoringSubmitSurveyRequest
    ): NetworkResponse<BaseResponse<String>, ErrorResponse>

    companion object
}
