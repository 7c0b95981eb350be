package com.elnera.tarikdana.data.local.room

import androidx.room.Dao
import androidx.room.Query

import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.domain.model.WorkingStatusWithTaskId
import com.elnera.tarikdana.data.local.entity.Withdrawal
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTask
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTaskV2
import com.elnera.tarikdana.data.local.model.DetailWithdrawalDataModel
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Dao
@Instrumented
interface WithdrawalDao : BaseDao<Withdrawal> {
    /**
     * Room re-emits this Flow whenever an observed table changes, so collectors get fresh lists
     * without re-querying.
     */
    @Query("")
    fun getWithdrawalWithTaskToday(currentDate: String,endDate: String): Flow<List<WithdrawalWithTask>>

    @Query("")
    fun getWithdrawalWithTaskTodayPrio(currentDate: String,endDate: String): Flow<List<WithdrawalWithTask>>

    /**
     * A null scheduleTask binds SQL NULL, and taskStatus expands to one bind argument per list
     * element.
     */
    @Query("")
    fun getWithdrawalFilteredTaskRangeSchedule(
        taskStatus: List<TaskStatus>,
        scheduleTask: Int?,
        start: String,
        end: String
    ): Flow<List<WithdrawalWithTaskV2>>

    @Query("")
    fun getWithdrawalFilteredTaskWithoutSchedule(
        taskStatus: List<TaskStatus>,
        scheduleTask: Int?,
        date: String,
    ): Flow<List<WithdrawalWithTaskV2>>

    @Query("")
    suspend fun deleteAll()

    @Query("")
    fun getWorkingStatusWithTaskId(): Flow<List<WorkingStatusWithTaskId>>

    @Query("")
    suspend fun getWorkingStatusById(taskId: Int): TaskStatus

    @Query("")
    suspend fun updateWorkingStatus(taskId: Int, status: TaskStatus)

    @Query("")
    suspend fun updateWorkingUpdatedAt(taskId: Int, updatedAt: String)

    @Query("")
    suspend fun getDetailWithdrawal(taskId: Int): DetailWithdrawalDataModel

    /**
     * Not suspend and not a Flow, so this call blocks; Room rejects main-thread queries unless
     * they are explicitly allowed.
     */
    @Query("")
    fun getWithdrawalByTaskId(taskId: Int): Withdrawal
}
