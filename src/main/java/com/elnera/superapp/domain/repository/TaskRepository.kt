/*
 * Fetches tasks for a user with a token, queries tasks by status, search text or code, and records
 * start and end locations for a task. The token fetch and count observation report failures
 * through Either, while the other queries return nullable lists or ids.
 */
package com.elnera.superapp.domain.repository

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface TaskRepository {
    suspend fun getTasksForUser(
        userId: Int,
        token: String
    ): Either<SuperAppFailure, List<Task>>

    suspend fun saveTaskLocation(
        taskId: Int,
        startLocation: LocationData,
        endLocation: LocationData,
        distance: String,
        duration: Boolean,
        source: String
    )

    suspend fun getTasksByStatus(userId: Int, status: String): List<Task>?
    suspend fun searchTasks(userId: Int, query: String, status: String): List<Task>?
    fun observeTaskCount(userId: Int, status: String): Either<SuperAppFailure, Flow<Int>>
    suspend fun getTaskIdByCode(query: String): Int?
}
