/*
 * Retrofit endpoints for a single task: fetch by ID, take over, and delete a draft. Fetching takes
 * an Int ID, while takeover and delete take a String, so callers must convert the ID to match.
 */
package com.elnera.superapppublic.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.ApiResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.remote.model.response.TaskResponseV2
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TaskKrakendApi {

    @GET("go-tasks/api/v1/tasks/{taskId}")
    suspend fun getTaskById(
        @Path(value = "taskId") taskId: Int,
    ): NetworkResponse<BaseResponse<TaskResponseV2>, ErrorResponse>

    /**
     * Takeover is a POST with no body, and its success data is the local Task entity.
     */
    @POST("go-topsheet/api/v3/task-schedule/{taskId}/takeover")
    suspend fun takeoverTask(
        @Path(value = "taskId") taskId: String,
    ): NetworkResponse<BaseResponse<Task>, ErrorResponse>

    /**
     * Deleting a draft uses PUT, not DELETE. Its success body is ApiResponse<String> rather than
     * BaseResponse.
     */
    @PUT("go-topsheet-serverless/api/v3/task-schedule/delete-draft/{taskId}")
    suspend fun deleteDraftTask(
        @Path(value = "taskId") taskId: String,
    ): NetworkResponse<ApiResponse<String>, ErrorResponse>

    companion object
}
