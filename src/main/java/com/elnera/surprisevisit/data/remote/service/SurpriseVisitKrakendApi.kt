/*
 * Declares the Retrofit endpoints for surprise visits. One reschedules a task by id with PUT and
 * the other submits a visit with POST. Both are suspend calls returning NetworkResponse, with
 * BaseResponse<Unit> on success and ErrorResponse on error.
 */
package com.elnera.surprisevisit.data.remote.service

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.surprisevisit.data.remote.model.SubmitVisitRequest
import com.elnera.surprisevisit.data.remote.model.SurpriseVisitRescheduleRequest
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@Instrumented
interface SurpriseVisitKrakendApi {

    /**
     * taskId fills the {taskId} path segment, and the reschedule request is sent as the body.
     */
    @PUT("go-monitoring/api/v1/surprise-visit/task-schedule/{taskId}")
    suspend fun updateTaskSchedule(
        @Path("taskId") taskId: Int,
        @Body request: SurpriseVisitRescheduleRequest
    ): NetworkResponse<BaseResponse<Unit>, ErrorResponse>

    /**
     * No path parameters are used here, so everything the submission needs must be in
     * SubmitVisitRequest.
     */
    @POST("go-monitoring/api/v1/surprise-visit/submit")
    suspend fun submitVisit(
        @Body request: SubmitVisitRequest
    ): NetworkResponse<BaseResponse<Unit>, ErrorResponse>

    companion object
}
