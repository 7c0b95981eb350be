/*
 * Serves monitoring tasks, loans, check-ins and agent data to both the private and the public
 * repository interfaces. Nearly every method forwards to the local data source, adding only
 * entity-to-domain mapping where the types differ. The two remote calls, reschedule and survey
 * submission, catch exceptions and return an Either instead of throwing. The schedule-based task
 * query works out a date range first and then picks one of two local queries from the schedule
 * type. The class holds no state of its own beyond the three injected collaborators.
 */
package com.elnera.monitoring.data.repository

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.monitoring.data.local.entity.DetailMonusModel
import com.elnera.monitoring.data.local.entity.MonusEntity
import com.elnera.monitoring.data.local.entity.MonusWithTask
import com.elnera.monitoring.data.local.entity.MonusWithTaskV2
import com.elnera.monitoring.data.local.entity.toDomain
import com.elnera.monitoring.data.local.entity.toEntity
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.monitoring.data.remote.model.MonitoringRescheduleRequest
import com.elnera.monitoring.data.remote.model.request.MonitoringSubmitSurveyRequest
import com.elnera.monitoring.domain.model.MonitoringCheckIn
import com.elnera.monitoring.domain.model.MonitoringLivePhoto
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.monitoringpublic.data.mapper.AgentMonitoringMapper
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.elnera.monitoringpublic.domain.model.AgentMonitoringDomain
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.monitoringpublic.domain.repository.MonitoringRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class MonitoringRepositoryImpl(
    private val monitoringLocalDataSource: MonitoringLocalDataSource,
    private val monitoringRemoteDataSource: MonitoringRemoteDataSource,
    private val dateHelperWrapper : DateHelperWrapper
) : MonitoringRepository, MonitoringRepositoryPublic {

    /**
     * Passes userId through unchanged, including null, so any filtering on a missing user is left
     * to the local query.
     */
    override fun observeMonusTasks(userId: Int?): Flow<List<MonusWithTask>> {
        return monitoringLocalDataSource.observeMonusWithTasks(userId)
    }

    override suspend fun updateTaskStatus(id: Int, status: TaskStatus) {
        monitoringLocalDataSource.updateStatus(id, status)
    }

    override suspend fun updateTaskNote(id: Int, note: String) {
        monitoringLocalDataSource.updateNote(id, note)
    }

    /**
     * The reason is stored through the data source's remark update, so reading it back means
     * reading the remark.
     */
    override suspend fun updateTaskReason(id: Int, reason: String) {
        monitoringLocalDataSource.updateRemark(id, reason)
    }

    /**
     * The task id goes as the second argument to the remote call, after the request. Any exception
     * becomes a Left through toSuperAppFailure, so callers never see it thrown.
     */
    override suspend fun rescheduleTask(id: Int, request : MonitoringRescheduleRequest): Either<SuperAppFailure, BaseDomain<Unit>> {
        return try {
            val response = monitoringRemoteDataSource.reschedule(request, id).toDomain()
            Either.Right(response)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    override fun observeMonusLoans(sinceTimestamp: Long): Flow<List<MonusLoanDomain>> {
        // Tolerates a null list and null elements: a null emission maps to an empty list, and [a,
        // null, b] maps to [a', b'].
        return monitoringLocalDataSource.observeMonusLoansSince(sinceTimestamp)
            .map { entities ->
                entities?.mapNotNull { entity ->
                    entity?.toDomain()
                } ?: emptyList()
            }
    }

    /**
     * The active state is written through the sync-flag update, not a separate active column.
     */
    override suspend fun updateTaskActive(id: Int, isActive: Boolean) {
        monitoringLocalDataSource.updateSyncFlag(id, isActive)
    }

    /**
     * Differs from observeMonusTasks only in which local query it reads, the active one.
     */
    override fun observeMonusTasksV2(userId: Int?): Flow<List<MonusWithTask>> {
        return monitoringLocalDataSource.observeActiveMonusWithTasks(userId)
    }

    /**
     * Each emission is mapped without a null check, so the local flow must emit a loan for this
     * task id.
     */
    override fun observeMonusLoan(taskId: Int): Flow<MonusLoanDomain> {
        return monitoringLocalDataSource.observeMonusLoanByTaskId(taskId).map { loan ->
            loan.toDomain()
        }
    }

    override suspend fun getTaskStatus(taskId: Int): TaskStatus {
        return monitoringLocalDataSource.getTaskStatus(taskId)
    }

    /**
     * The flagged state is written through the status-flag update.
     */
    override suspend fun updateTaskFlagged(id: Int, isFlagged: Boolean) {
        monitoringLocalDataSource.updateStatusFlag(id, isFlagged)
    }

    override suspend fun submitSurvey(request: MonitoringSubmitSurveyRequest): Either<SuperAppFailure, BaseDomain<String>> {
        return try {
            val response = monitoringRemoteDataSource.submitMonitoringTask(request)
            Either.Right(response.toDomain())
        } catch (e: Exception) {
            // Unlike rescheduleTask, only the exception message is kept here, and an empty string
            // is used when the message is null.
            Either.Left(SuperAppFailure(message = e.message ?: ""))
        }
    }

    override suspend fun updateCheckInLocation(
        id: Int,
        address: String,
        radius: Int,
        location: String
    ) {
        monitoringLocalDataSource.updateLoanDetails(id, address, radius, location)
    }

    override suspend fun setReminderEnabled(
        isActive: Boolean,
        id: Int
    ) {
        // Arguments keep the data source's order of isActive first and id second, which is the
        // reverse of most other updates here.
        monitoringLocalDataSource.updateFlag(isActive, id)
    }

    /**
     * Not a suspend function, so the entity update runs on the caller's thread.
     */
    override fun saveMonusLoan(loan: MonusLoanDomain) {
        monitoringLocalDataSource.updateMonusLoan(loan.toEntity())
    }

    /**
     * The loaded loan is mapped directly, so this expects a loan with this id to exist.
     */
    override suspend fun getMonusLoan(id: Int): MonusLoanDomain {
        return monitoringLocalDataSource.getMonusLoanById(id).toDomain()
    }

    override fun observeMonusTasksBySchedule(
        userId: Int?,
        taskSchedule: TaskSchedule,
        listTaskStatus: List<TaskStatus>
    ): Flow<List<MonusWithTaskV2>> {
        // The range is computed once for every schedule. In the unscheduled branch its end date is
        // simply ignored.
        val dateRange = taskSchedule.toDateRange(dateHelperWrapper)

       return  when(taskSchedule) {
            // Unscheduled tasks are only bounded by the start date
            TaskSchedule.WITHOUT_SCHEDULE -> {
                monitoringLocalDataSource.observeMonusWithTasksV2(dateRange.startDate, userId, listTaskStatus)
            }
            else -> {
                // Scheduled tasks are bounded on both ends. Both branches filter by the same
                // status list.
                monitoringLocalDataSource.observeMonusWithTasksV2ByDateRange(
                    dateRange.startDate,
                    dateRange.endDate,
                    userId,
                    listTaskStatus
                )
            }
        }
    }

    /**
     * Emits null while no check-in exists for the task.
     */
    override fun observeCheckIn(taskId: Int): Flow<MonitoringCheckIn?> =
        monitoringLocalDataSource.observeCheckIn(taskId)

    override fun observeLivePhoto(taskId: Int): Flow<MonitoringLivePhoto?> =
        monitoringLocalDataSource.observeLivePhoto(taskId)

    override suspend fun getAgentMonitoring(userId: Long): AgentMonitoringDomain? {
        return monitoringLocalDataSource.getAgentMonitoring(userId)?.let {
            with(AgentMonitoringMapper) { it.toDomain() }
        }
    }

    override suspend fun updateLocationType(
        taskId: Int,
        locationType: LocationType
    ) {
        monitoringLocalDataSource.updateLocationType(taskId, locationType)
    }

    override suspend fun saveMonus(monusEntity: MonusEntity) {
        monitoringLocalDataSource.updateMonus(monusEntity)
    }

    /**
     * Returns the data source's Long result unchanged.
     */
    override suspend fun insertMonusEntity(entity: MonusEntity): Long =
        monitoringLocalDataSource.insertMonusIgnoringConflict(entity)

    /**
     * Null when the data source finds no detail for the id.
     */
    override suspend fun getDetailMonus(id: Int): DetailMonusModel? =
        monitoringLocalDataSource.getDetailMonus(id)
}
