/*
 * Declares the task data contract. Remote fetches take a String key and return an Either or a Flow
 * of NetworkResponse, while most other methods take an Int task id. Lookups that may find nothing
 * return nullable types, and the type-scoped methods narrow queries to one TaskType.
 */
package com.elnera.superapppublic.domain.repository

import androidx.lifecycle.LiveData
import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.model.ChangeSchedule
import com.elnera.common.data.remote.ApiResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.domain.LoanPlafond
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.model.DisbursementInitial
import com.elnera.superapppublic.domain.model.DocumentMainInitialDomain
import com.elnera.superapppublic.domain.model.UkValHomeInitial
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface TaskRepositoryPublic {
    /**
     * Keyed by String, unlike the Int-keyed methods below; a failure comes back as the Left value
     * rather than being thrown.
     */
    suspend fun fetchTask(key: String): Either<SuperAppFailure, BaseDomain<Task>>
    /**
     * Callers collect the Flow to receive each NetworkResponse, which pairs an ApiResponse<String>
     * success type with an ErrorResponse error type.
     */
    suspend fun fetchRemoteTaskStatus(key: String): Flow<NetworkResponse<ApiResponse<String>, ErrorResponse>>
    suspend fun insertTask(task: Task):Long
    suspend fun updateTask(task: Task):Long
    suspend fun getTaskById(taskId: Int): Task?
    suspend fun updateTaskStatus(taskId: Int,status:TaskStatus)
    suspend fun updateTaskResult(taskId: Int,result: String,detail:String)
    suspend fun deleteTaskById(taskId: Int)
    suspend fun updateTaskRemark(taskId: Int, remark: String?)
    suspend fun updateTaskRejectCause(taskId: Int, rejectedCause: String)
    suspend fun updateTaskCode(taskId: Int, taskCode: String)
    /**
     * Not suspending. It hands back LiveData to observe, and the LiveData itself is nullable, so
     * callers must check for null before observing.
     */
    fun observeChangeSchedules(taskId: Int, action: String): LiveData<List<ChangeSchedule>>?
    suspend fun clearTasks()
    suspend fun getTasksByType(type: TaskType): List<Task>

    /**
     * Takes both a type and an id, and its result is nullable for the case where no task matches.
     */
    suspend fun getTaskByType(type: TaskType, taskId: Int): Task?
    suspend fun deleteTasksByType(type: TaskType)

    /**
     * The replace flag is passed through to the implementation, which decides whether a location
     * already stored for the task is overwritten.
     */
    suspend fun saveTaskLocation(taskId: Int, locationData: LocationData, replace: Boolean)
    suspend fun getTaskLocation(taskId: Int): LocationData?

    suspend fun getTaskProgress(taskId: Int): Int
    suspend fun getTaskPriority(taskId: Int): Int
    suspend fun getLoanPlafonds(key:String): List<LoanPlafond>

    suspend fun getUkValHomeInitial(taskId: Int): UkValHomeInitial?
    suspend fun getDisbursementInitial(taskId: Int): DisbursementInitial?
    suspend fun getDocumentMainInitial(taskId: Int): DocumentMainInitialDomain?
    suspend fun getTaskNote(taskId: Int): String?
}
