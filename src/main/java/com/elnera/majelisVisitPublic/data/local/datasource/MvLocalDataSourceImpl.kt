/*
 * Implements MvLocalDataSource by forwarding each call to MajelisVisitDao, with the DAO as its
 * only state. Most methods are one-line delegations. A few add logic: a fixed payment channel for
 * summaries, a guarded note write after a status change, mapping of observed rows to TaskView, and
 * a null end date turned into an empty string. Methods returning Flow are not suspending, and the
 * DAO work behind them runs as the flow is collected.
 */
package com.elnera.majelisVisitPublic.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipant
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.elnera.majelisVisitPublic.data.local.room.MajelisVisitDao
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDomain
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskDomain
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class MvLocalDataSourceImpl(
    private val dao: MajelisVisitDao
) : MvLocalDataSource {

    override suspend fun getTaskDetail(taskId: Int): MvTaskDetailDomain? =
        dao.getTaskDetail(taskId)

    override suspend fun updateTaskNote(taskId: Int, note: String) =
        dao.updateTaskMessage(taskId, note)

    override suspend fun getAllParticipants(): List<MvParticipant> =
        dao.getAllParticipants()

    override suspend fun getAttendance(taskId: Int): MvAttendanceDomain? =
        dao.getAttendance(taskId)


    override suspend fun saveTask(domain: MvTaskDomain) =
        dao.saveTaskDomain(domain)


    /**
     * The summary query is always run with the fixed PaymentChannel.AMARTHA_WALLET value, so
     * callers cannot pick a channel.
     */
    override suspend fun getTaskSummary(taskId: Int): MvSummaryDomain? =
        dao.getSummary(taskId, PaymentChannel.AMARTHA_WALLET)


    override suspend fun updateTaskReference(taskId: Int, reference: String) =
        dao.updateCustomerAddress(taskId, reference)


    override suspend fun updateTaskStatusWithNote(taskId: Int, status: TaskStatus, note: String?) {
        // The status is written first in its own DAO call, and nothing here reverts it if the
        // later note write throws.
        dao.updateWorkingStatus(taskId, status)
        // The note is only written when one is given
        if (note.isNotNullOrEmpty()) {
            // orEmpty gives the DAO call the non-null String it takes; the check above has already
            // ruled out a missing note.
            dao.updateWorkingUpdatedAt(taskId, note.orEmpty())
        }
    }

    override suspend fun getTaskWithParticipantsWorking(taskId: Int) =
        dao.getWorkingStatus(taskId)

    override suspend fun saveTaskLocation(taskId: Int, location: LocationData) {
        dao.updateActualLocation(taskId, location)
    }

    override suspend fun getTask(taskId: Int) = dao.getTask(taskId)


    override suspend fun saveWorkingTask(taskWorking: MvTaskWorking) =
        dao.saveTaskWorking(taskWorking)


    override suspend fun getTaskTitle(taskId: Int) =
        dao.getIncomingUpdatedAt(taskId)


    override suspend fun updateTaskLocation(taskId: Int, location: LocationData) =
        dao.updateScheduledLocation(taskId, location)


    override fun observeLocation(taskId: Int) = dao.observeScheduledLocation(taskId)


    override suspend fun updateTaskStatus(taskId: Int, status: TaskStatus) =
        dao.updateIncomingStatus(taskId, status)


    /**
     * Only the working status of this one task is cleared; removing every task goes through
     * clearAllData instead.
     */
    override suspend fun deleteTask(taskId: Int) =
        dao.clearWorkingStatus(taskId)


    override suspend fun getTaskNote(taskId: Int) =
        dao.getWorkingUpdatedAt(taskId)


    override suspend fun updateTaskAttendance(
        taskId: Int,
        participantId: Int,
        isPresent: Boolean,
        attendanceType: String,
        isLate: Boolean?,
        note: String?
    ) = dao.updateParticipantWorking(taskId, participantId, isPresent, attendanceType, isLate, note)

    /**
     * Each list the DAO emits is converted element by element into TaskView, so an empty list is
     * passed on as an empty list.
     */
    override fun observeTaskViews(
        startDate: String,
        endDate: String
    ): Flow<List<TaskView>> = dao
        .observeTaskViews(startDate, endDate)
        .map { list -> list.map { it.toTaskView() } }

    override fun observeParticipantsWorking(taskId: Int) =
        dao.observeParticipantWorkings(taskId)

    /**
     * The DAO takes its arguments in a different order from this method, and a null endDate is
     * sent as an empty string.
     */
    override fun observeTasksByFilter(
        startDate: String,
        endDate: String?,
        userId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>> = dao.observeTasksByStatusAndDateRange(statuses, userId, startDate, endDate.orEmpty())

    /**
     * Deletes every task-working row, while clearAllData deletes the tasks themselves.
     */
    override suspend fun clearWorkingData() =
        dao.deleteAllTaskWorkings()


    override suspend fun getBillInfos(taskId: Int) =
        dao.getBillInfos(taskId)


    override suspend fun clearAllData() =
        dao.deleteAllTasks()

    /**
     * Unlike observeTasksByFilter, no end date is passed, so only the start date bounds the query.
     */
    override fun observeTasksByStatus(
        startDate: String,
        userId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>> =
        dao.observeTasksByStatus(statuses, userId, startDate)


    override suspend fun getTaskWithParticipants(taskId: Int) =
        dao.getTaskWithParticipants(taskId)


}
