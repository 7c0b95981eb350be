/*
 * Sends a task's new schedule to the remote API by task id and returns the reply as a BaseResponse
 * of Task after passing it through handleResponse.
 */
package com.elnera.superapp.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.superapp.connection.model.UpdateTaskSchedule
import com.elnera.superapp.data.remote.apiservice.ScheduleKrakendApi
import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ScheduleRemoteDataSourceImpl(private val scheduleKrakendApi: ScheduleKrakendApi) : ScheduleRemoteDataSource {

    /**
     * The id and schedule go through unchanged. What a failed reply becomes depends on
     * handleResponse, since this method adds no handling of its own.
     */
    override suspend fun updateSchedule(taskId: Int, schedule: UpdateTaskSchedule): BaseResponse<Task> = scheduleKrakendApi.updateTaskSchedule(taskId, schedule).handleResponse()
}
