package com.elnera.superapp.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.superapp.connection.model.UpdateTaskSchedule
import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface ScheduleRemoteDataSource {
    /**
     * Update a task's schedule remotely: puts new schedule data for the task with this id; the
     * response wraps a Task.
     */
    suspend fun updateSchedule(taskId: Int, schedule: UpdateTaskSchedule): BaseResponse<Task>
}
