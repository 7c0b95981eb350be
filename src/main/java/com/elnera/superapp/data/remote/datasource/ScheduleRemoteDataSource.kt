package com.elnera.superapp.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.superapp.connection.model.UpdateTaskSchedule
import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The result itself is nullable, so callers must handle a null response apart from the
 * BaseResponse contents.
 */
@Instrumented
interface ScheduleRemoteDataSource {
    /**
     * Update a task's schedule remotely
     */
    suspend fun updateSchedule(taskId: Int, schedule: UpdateTaskSchedule): BaseResponse<Task>?
}
