/*
 * Declares how withdrawals linked to tasks are read and written. List queries return Flow streams
 * to collect, while single loads and writes are suspend calls that must run inside a coroutine.
 */
package com.elnera.tarikdana.repositories

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.tarikdana.data.local.entity.Withdrawal
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTask
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTaskV2
import com.elnera.tarikdana.data.local.model.DetailWithdrawalDataModel
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
interface WithdrawalRepository {
    /**
     * The id is nullable, and the query takes a list of statuses rather than one.
     */
    fun getWithdrawalWithTaskV2ByStatus(id: Int?,taskSchedule: TaskSchedule, status: List<TaskStatus>): Flow<List<WithdrawalWithTaskV2>>
    /**
     * The result is nullable, so callers must handle a missing detail.
     */
    suspend fun loadDetailWithdrawal(id: Int): DetailWithdrawalDataModel?

    suspend fun saveWithdrawal(withdrawal: Withdrawal)
    /**
     * Marks the task's withdrawal in progress, creating its row when there is none.
     */
    suspend fun reservationWithdrawal(taskId: Int)

    /**
     * Date bounds are plain strings, so callers must format them as the implementation expects.
     */
    fun getWithdrawalWithTaskToday(startDate: String, endDate: String): Flow<List<WithdrawalWithTask>>
    /**
     * Takes the same date bounds and returns the same element type as the plain today query.
     */
    fun getWithdrawalWithTaskTodayPrio(startDate: String, endDate: String): Flow<List<WithdrawalWithTask>>
}
