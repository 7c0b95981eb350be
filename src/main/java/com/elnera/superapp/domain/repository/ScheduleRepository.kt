/*
 * Sends an UpdateTaskSchedule for the task with the given id and returns a BaseResponse carrying a
 * Task.
 */
package com.elnera.superapp.domain.repository

import com.elnera.common.base.BaseResponse
import com.elnera.superapp.connection.model.UpdateTaskSchedule
import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface ScheduleRepository {
    suspend fun updateTaskSchedule(id: Int, taskSchedule: UpdateTaskSchedule): BaseResponse<Task>
}
