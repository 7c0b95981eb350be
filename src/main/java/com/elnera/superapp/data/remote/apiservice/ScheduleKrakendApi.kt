/*
 * Updates one task schedule with a PUT that sends an UpdateTaskSchedule body to the id in the
 * path. The Task in the reply is decoded from BaseResponse.
 */
package com.elnera.superapp.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapp.connection.model.UpdateTaskSchedule
import com.elnera.superapppublic.data.local.entity.Task
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface ScheduleKrakendApi {

    /**
     * The id fills the path, so id 42 targets go-topsheet/api/v3/task-schedule/42.
     */
    @PUT("go-topsheet/api/v3/task-schedule/{id}")
    suspend fun updateTaskSchedule(
        @Path("id") id: Int,
        @Body request: UpdateTaskSchedule
    ): NetworkResponse<BaseResponse<Task>, ErrorResponse>

    companion object
}
