/*
 * Reads summary data from two services: task-schedule completion for a date, and a list of point
 * summaries for a branch. Both results come wrapped in BaseResponse inside a NetworkResponse.
 */
package com.elnera.superapp.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapp.data.remote.response.PointSummaryResponse
import com.elnera.superapp.data.remote.response.ProfileSummaryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ProfileKrakendApi {

    /**
     * The date is sent as a plain string query value, so the caller decides its format.
     */
    @GET("go-topsheet-serverless/api/v3/task-schedule/completion")
    suspend fun getTaskCompletion(
        @Query("date") date: String
    ): NetworkResponse<BaseResponse<ProfileSummaryResponse>, ErrorResponse>

    @GET("go-tasks/api/v1/tasks/summaries/branch")
    suspend fun getBranchTaskSummaries(
        @Query("branchId") branchId: Int
    ): NetworkResponse<BaseResponse<List<PointSummaryResponse>>, ErrorResponse>

    companion object
}
