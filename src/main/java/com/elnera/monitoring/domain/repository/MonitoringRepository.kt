/*
 * Defines the data contract for monitoring tasks and loans. It exposes flows of task, loan,
 * check-in and live-photo data, suspend setters that change one task field at a time, and two
 * calls, submitSurvey and rescheduleTask, that send request models and report failure as the left
 * side of an Either. The loan, check-in and live-photo readers take a loan id, while most setters
 * take a task id. Callers get changes back by observing a flow; the setters return nothing.
 */
package com.elnera.monitoring.domain.repository

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.data.local.entity.DetailMonusModel
import com.elnera.monitoring.data.local.entity.MonusEntity
import com.elnera.monitoring.data.local.entity.MonusWithTask
import com.elnera.monitoring.data.local.entity.MonusWithTaskV2
import com.elnera.monitoring.data.remote.model.MonitoringRescheduleRequest
import com.elnera.monitoring.data.remote.model.request.MonitoringSubmitSurveyRequest
import com.elnera.monitoring.domain.model.MonitoringCheckIn
import com.elnera.monitoring.domain.model.MonitoringLivePhoto
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface MonitoringRepository {
    fun observeMonusTasks(agentId: Int?): Flow<List<MonusWithTask>>

    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus)

    suspend fun updateTaskNote(taskId: Int, note: String)

    suspend fun updateTaskReason(taskId: Int, reason: String)

    suspend fun submitSurvey(request: MonitoringSubmitSurveyRequest): Either<SuperAppFailure, BaseDomain<String>>

    suspend fun rescheduleTask(
        taskId: Int,
        request: MonitoringRescheduleRequest,
    ): Either<SuperAppFailure, BaseDomain<Unit>>

    suspend fun updateTaskActive(taskId: Int, isActive: Boolean)

    suspend fun updateTaskFlagged(taskId: Int, isFlagged: Boolean)

    /**
     * This takes a loan id, unlike observeMonusTasks, which takes an agent id; both accept null.
     */
    fun observeMonusTasksV2(loanId: Int?): Flow<List<MonusWithTask>>

    fun observeMonusLoan(loanId: Int): Flow<MonusLoanDomain>

    /**
     * Unlike the other writers this is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun saveMonusLoan(monusLoan: MonusLoanDomain)

    /**
     * A loan that is not stored comes back as an empty loan, never null.
     */
    suspend fun getMonusLoan(loanId: Int): MonusLoanDomain

    /**
     * The result can be null, unlike getMonusLoan, so callers must handle a task whose status is
     * absent.
     */
    suspend fun getTaskStatus(taskId: Int): TaskStatus?

    fun observeMonusTasksBySchedule(
        agentId: Int?,
        schedule: TaskSchedule,
        statuses: List<TaskStatus>,
    ): Flow<List<MonusWithTaskV2>>

    /**
     * Both this flow and the live-photo flow may emit null for a loan id.
     */
    fun observeCheckIn(loanId: Int): Flow<MonitoringCheckIn?>

    fun observeLivePhoto(loanId: Int): Flow<MonitoringLivePhoto?>

    suspend fun updateLocationType(
        taskId: Int,
        locationType: LocationType,
    )

    suspend fun updateCheckInLocation(
        loanId: Int,
        checkInAddress: String,
        checkInAddressRadius: Int,
        checkInAddressGeotagging: String,
    )

    suspend fun saveMonus(monus: MonusEntity)

    suspend fun insertMonusEntity(monus: MonusEntity): Long

    suspend fun getDetailMonus(monusId: Int): DetailMonusModel?
}
