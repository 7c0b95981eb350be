/*
 * Declares the local storage operations for Soskomlap tasks and their participants. One-shot reads
 * and writes are suspend functions and must be called from a coroutine. The observe members are
 * plain functions that return a Flow for the caller to collect.
 */
package com.elnera.soskomlap.data.local.datasource

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.data.local.entities.Soskomlap
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.elnera.soskomlap.data.local.entities.SoskomlapWithParticipants
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * Abstraction for the local data source
 *
 */
@Instrumented
interface SoskomlapLocalDataSource {

    suspend fun insertTask(soskomlap: Soskomlap)

    suspend fun getTaskName(taskId: Int): String?

    suspend fun getTaskWithParticipants(taskId: Int): SoskomlapWithParticipants?

    fun observeTaskWithParticipants(taskId: Int): Flow<SoskomlapWithParticipants?>

    fun observeTasksByDate(todayDate: String): Flow<List<SoskomlapTugasDomain>>

    /**
     * The result is a nullable list, so callers must handle null as well as an empty list.
     */
    suspend fun getTasksWithParticipantsByDate(date: String): List<SoskomlapWithParticipants>?

    suspend fun getTaskAreaName(taskId: Int): String?

    suspend fun insertParticipant(participant: SoskomlapParticipant)

    suspend fun updateParticipant(participant: SoskomlapParticipant)

    suspend fun updateTaskNote(taskId: Int, note: String)

    suspend fun deleteParticipantById(id: Long)

    suspend fun getParticipantById(id: Long): SoskomlapParticipant?

    fun observeParticipantAttendance(taskId: Int): Flow<List<Boolean>>

    suspend fun updateTaskMessage(taskId: Int, message: String)

    /**
     * The keyword and filterId arguments may be null, and listStatus gives the set of task
     * statuses to match from the start date.
     */
    fun observeFilteredTasks(
        start: String,
        keyword: String?,
        filterId: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<SoskomlapTugasDomain>>

    fun observeTasksByStatus(
        start: String,
        filterId: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<SoskomlapTugasDomain>>

    /**
     * The messages list is supplied together with the new status in the same call rather than
     * through a separate write.
     */
    suspend fun updateTaskStatus(
        taskId: Int,
        status: TaskStatus,
        messages: List<String>
    )

    /**
     * This clears tasks only; participants are removed separately through deleteAllParticipants.
     */
    suspend fun deleteAllTasks()

    suspend fun deleteAllParticipants()
}
