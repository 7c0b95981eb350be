/*
 * Serves task data for the visit screens by forwarding each call to the local data source, except
 * syncToFirestore, which is the only call that goes to the remote source. The class keeps no state
 * of its own beyond the three injected collaborators. Most methods pass their arguments straight
 * through. Only the two task-list observers do work here: they choose a date window before
 * querying, and observeTasks also converts each emitted row from TaskModel to TaskView.
 */
package com.elnera.majelisVisitPublic.domain.repository

import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo
import com.elnera.majelisVisitPublic.data.local.entity.MvTask
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipants
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipantsWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSource
import com.elnera.majelisVisitPublic.data.remote.model.request.MvFirestoreRequest
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDomain
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class MvRepositoryImpl(
    private val remoteDataSource: MvRemoteDataSource,
    private val localDataSource: MvLocalDataSource,
    private val dateHelperWrapper: DateHelperWrapper,
) : MvRepository {
    override suspend fun getTask(id: Int): MvTask? {
        return localDataSource.getTask(id)
    }

    override suspend fun getTaskDetail(id: Int): MvTaskDetailDomain? {
        return localDataSource.getTaskDetail(id)
    }

    /**
     * Returns the Unit produced by the local update, so callers get no value back.
     */
    override suspend fun updateTaskNote(id: Int, note: String) {
        return localDataSource.updateTaskNote(id, note)
    }

    override suspend fun getAttendance(id: Int): MvAttendanceDomain? {
        return localDataSource.getAttendance(id)
    }

    override suspend fun getSummary(id: Int): MvSummaryDomain? {
        return localDataSource.getTaskSummary(id)
    }

    /**
     * The optional reason is stored through the local "with note" update, and a null reason is
     * passed on unchanged.
     */
    override suspend fun updateTaskStatusWithReason(id: Int, status: TaskStatus, reason: String?) {
        localDataSource.updateTaskStatusWithNote(id, status, reason)
    }

    /**
     * This is not a suspend function, so it hands the request to the remote source and returns
     * nothing to the caller.
     */
    override fun syncToFirestore(data: MvFirestoreRequest) {
        remoteDataSource.sendToFirestore(data)
    }

    override suspend fun getBillInfos(taskId: Int): List<MvBillInfo> {
        return localDataSource.getBillInfos(taskId)
    }

    override suspend fun getTaskWithParticipants(id: Int): MvTaskAndParticipants? {
        return localDataSource.getTaskWithParticipants(id)
    }

    override suspend fun updateStatus(id: Int, status: TaskStatus) {
        localDataSource.updateTaskStatus(id, status)
    }

    override fun observeTasks(
        userId: Int?,
        taskSchedule: TaskSchedule,
        filters: List<TaskStatus>
    ): Flow<List<TaskView>> {
        // The date range comes from dateHelperWrapper for the given schedule. For WITHOUT_SCHEDULE
        // only startDate is used, and endDate is ignored.
        val date = taskSchedule.toDateRange(dateHelperWrapper)
        // WITHOUT_SCHEDULE queries by status from a start date with no upper bound. Every other
        // schedule queries between startDate and endDate.
        val taskFlow = when (taskSchedule) {
            TaskSchedule.WITHOUT_SCHEDULE -> localDataSource.observeTasksByStatus(
                startDate = date.startDate,
                userId = userId,
                statuses = filters
            )
            else -> localDataSource.observeTasksByFilter(date.startDate, date.endDate, userId, filters)
        }
        return taskFlow.map { taskList ->
            taskList.map { it.toDomain() }
        }
    }

    override suspend fun getTaskWithParticipantsWorking(id: Int): MvTaskAndParticipantsWorking? {
        return localDataSource.getTaskWithParticipantsWorking(id)
    }

    override fun observeTaskViews(): Flow<List<TaskView>>  {
        // Both bounds use the same pattern, which keeps them comparable as strings with whatever
        // format the local query expects.
        val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The window is computed once, when this method is called, and it does not move forward
        // while the returned flow is being collected.
        val today = LocalDate.now()
        val startDate = today.format(dateFormat)

        // plusDays handles month and year rollover, so on the last day of a month the end bound
        // becomes the first day of the next month.
        val tommorow = today.plusDays(1)
        val endDate = tommorow.format(dateFormat)

        return localDataSource.observeTaskViews(startDate = startDate, endDate = endDate)
    }

    override suspend fun updateLocation(id: Int, data: LocationData) =
        localDataSource.saveTaskLocation(id, data)

    override suspend fun saveTaskWorking(data: MvTaskWorking) =
        localDataSource.saveWorkingTask(data)

    /**
     * The task code is read from the local task title.
     */
    override suspend fun getTaskCode(id: Int): String? = localDataSource.getTaskTitle(id)

    /**
     * Check-out goes through updateTaskLocation, while updateLocation goes through
     * saveTaskLocation, so the two positions are written by different local calls.
     */
    override suspend fun updateCheckOutLocation(id: Int, data: LocationData) =
        localDataSource.updateTaskLocation(id, data)

    override fun observeLocation(id: Int): Flow<LocationData?> =
        localDataSource.observeLocation(id)

    override suspend fun deleteTask(id: Int) = localDataSource.deleteTask(id)

    /**
     * The new remark is written through the local reference update for targetId.
     */
    override suspend fun updateTaskRemark(targetId: Int, newContent: String) {
        localDataSource.updateTaskReference(targetId, newContent)
    }

    override suspend fun getTaskNote(id: Int): String? = localDataSource.getTaskNote(id)

    override fun observeParticipants(
        taskId: Int
    ): Flow<List<MvParticipantWorkingDomain>> =
        localDataSource.observeParticipantsWorking(taskId)

    /**
     * Forwards every argument to the local attendance update in the same order, with no checks. A
     * nullable isNew is passed on as given.
     */
    override suspend fun saveParticipantResult(
        taskId: Int,
        participantId: Int,
        isPresent: Boolean,
        attendanceRemark: String,
        isNew: Boolean?,
        remark: String
    ) {
        localDataSource.updateTaskAttendance(
            taskId,
            participantId,
            isPresent,
            attendanceRemark,
            isNew,
            remark
        )
    }
}
