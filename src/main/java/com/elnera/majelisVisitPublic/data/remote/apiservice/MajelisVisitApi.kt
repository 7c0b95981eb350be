/*
 * Retrofit service for the paged task list endpoint, returning a NetworkResponse that carries
 * either the wrapped page or an ErrorResponse.
 */
package com.elnera.majelisVisitPublic.data.remote.apiservice

import com.elnera.common.base.BasePaginationTaskResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.majelisVisitPublic.data.remote.model.response.MvTaskResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.GET
import retrofit2.http.Query

@Instrumented
interface MajelisVisitApi {

    /**
     * The single assignee id is sent under the array-style key assigneeId[], assigneeType defaults
     * to AGENT, and the schedule window bounds are passed as preformatted strings.
     */
    @GET("go-tasks/api/v2/tasks")
    suspend fun getTasksV2(
        @Query("taskTypes") taskTypes: String,
        @Query("assigneeId[]") assigneeId: Int,
        @Query("assigneeType") assigneeType: String = "AGENT",
        @Query("fromScheduleTime") fromScheduleTime: String,
        @Query("untilScheduleTime") untilScheduleTime: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): NetworkResponse<BaseResponse<BasePaginationTaskResponse<MvTaskResponse>>, ErrorResponse>

    /**
     * An empty companion object, so extension members can be attached to the interface.
     */
    companion object
}
