/*
 * Implements ScheduleRepository by forwarding task schedule updates to ScheduleRemoteDataSource,
 * holding no state and adding no caching.
 */
package com.elnera.superapp.data.repository

import com.elnera.common.base.BaseResponse
import com.elnera.superapp.connection.model.UpdateTaskSchedule
import com.elnera.superapp.data.remote.datasource.ScheduleRemoteDataSource
import com.elnera.superapp.domain.repository.ScheduleRepository
import com.elnera.superapppublic.data.local.entity.Task

class ScheduleRepositoryImpl (private val remoteDataSource: ScheduleRemoteDataSource) :
    ScheduleRepository {
    override suspend fun updateTaskSchedule(
        taskId: Int,
        updateTaskSchedule: UpdateTaskSchedule
    ): BaseResponse<Task> {
        // The remote BaseResponse is returned unmapped; exceptions from updateSchedule reach the
        // caller.
        return remoteDataSource.updateSchedule(taskId, updateTaskSchedule)
    }
}
