/*
 * Retrofit declarations for the task endpoints. They cover reading and updating a majelis
 * restructure by task id, and counting or paging tasks filtered by type, assignee ids and
 * statuses. Every call is a suspend function. Each returns a NetworkResponse that holds either a
 * BaseResponse payload or an ErrorResponse.
 */
package com.elnera.changerequest.data.remote.apiservice

import com.elnera.changerequest.data.remote.model.request.UpdateRestructureRequest
import com.elnera.changerequest.data.remote.model.response.PaginationTaskResponse
import com.elnera.changerequest.data.remote.model.response.RestructureResponse
import com.elnera.changerequest.data.remote.model.response.TaskCRCountResponse
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChangeRequestKrakendApi {

    /**
     * This shares its path with getRestructure and differs only in the HTTP method. The success
     * body's data is untyped, so callers can rely only on the BaseResponse wrapper.
     */
    @PUT("go-tasks/api/v1/tasks/majelis-restructures/{taskId}")
    suspend fun updateRestructure(
        @Path("taskId") taskId: Int,
        @Body request: UpdateRestructureRequest
    ): NetworkResponse<BaseResponse<*>, ErrorResponse>

    @GET("go-tasks/api/v1/tasks/majelis-restructures/{taskId}")
    suspend fun getRestructure(
        @Path("taskId") taskId: Int,
    ): NetworkResponse<BaseResponse<TaskCRResponse<RestructureResponse>>, ErrorResponse>

    /**
     * Retrofit repeats each list query once per element, for example type[]=A&type[]=B. A null
     * statuses list leaves that parameter out entirely. assigneeType defaults to "AGENT" unless a
     * caller overrides it.
     */
    @GET("go-tasks/api/v1/tasks/count")
    suspend fun getCrTasksCount(
        @Query("type[]") types: List<String>,
        @Query("assigneeId[]") assigneeIds: List<Int>,
        @Query("statuses[]") statuses: List<String>?,
        @Query("assigneeType") assigneeType: String = "AGENT"
    ): NetworkResponse<BaseResponse<TaskCRCountResponse>, ErrorResponse>

    /**
     * This is the v2 endpoint used for paging. The page and limit values come from the paging
     * source, and the response's currentPage and lastPage decide when paging stops.
     */
    @GET("go-tasks/api/v2/tasks")
    suspend fun getCrTasks(
        @Query("page") page: Int,
        @Query("type[]") types: List<String>,
        @Query("assigneeId[]") assigneeIds: List<Int>,
        @Query("limit") limit: Int,
        @Query("statuses[]") statuses: List<String>?,
        @Query("assigneeType") assigneeType: String = "AGENT"
    ): NetworkResponse<BaseResponse<PaginationTaskResponse>, ErrorResponse>

    companion object
}
