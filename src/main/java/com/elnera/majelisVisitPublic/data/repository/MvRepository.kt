/*
 * Declares the repository contract for visit tasks. Flow-returning methods stream task lists,
 * participants and location so callers see later changes, while suspend methods read or write one
 * task by its Int id. Writes cover the working copy of a task, per-participant results, status
 * with an optional reason, check-in and check-out locations, note, remark and deletion. Nullable
 * returns leave room for a task id with no stored data, so callers must handle null.
 */
package com.elnera.majelisVisitPublic.data.repository

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo
import com.elnera.majelisVisitPublic.data.local.entity.MvTask
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipants
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipantsWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking
import com.elnera.majelisVisitPublic.data.remote.model.request.MvFirestoreRequest
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDomain
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
interface MvRepository {
    // ================= OBSERVE =================
    fun observeTasks(
        ao: Int?,
        schedule: TaskSchedule,
        statuses: List<TaskStatus>,
    ): Flow<List<TaskView>>

    // ================= CREATE / UPSERT =================
    suspend fun saveTaskWorking(task: MvTaskWorking)

    /**
     * Records one participant's outcome within a task. loanAmount is passed as text and
     * loanAmountStatus may be null, so the signature leaves conversion and the meaning of a null
     * status to the implementation.
     */
    suspend fun saveParticipantResult(
        taskId: Int,
        participantId: Int,
        isChecked: Boolean,
        reason: String,
        loanAmountStatus: Boolean?,
        loanAmount: String,
    )

    // ================= DOMAIN ACTION =================
    suspend fun updateStatus(taskId: Int, status: TaskStatus)

    /**
     * Unlike updateStatus, this carries a reason that may be null, for status changes where an
     * explanation is optional.
     */
    suspend fun updateTaskStatusWithReason(
        taskId: Int,
        status: TaskStatus,
        reason: String?,
    )

    // ================= OBSERVE / TRACKING DETAIL =================
    fun observeParticipants(taskId: Int): Flow<List<MvParticipantWorkingDomain>>

    /**
     * Emitted values are nullable, so the stream can report a task that has no location yet.
     */
    fun observeLocation(taskId: Int): Flow<LocationData?>

    suspend fun getTaskDetail(taskId: Int): MvTaskDetailDomain?

    suspend fun getAttendance(taskId: Int): MvAttendanceDomain?

    suspend fun getSummary(taskId: Int): MvSummaryDomain?

    // ================= UPDATE =================
    suspend fun updateLocation(taskId: Int, location: LocationData)

    /**
     * Kept apart from updateLocation so the check-out position does not replace the one set there.
     */
    suspend fun updateCheckOutLocation(taskId: Int, location: LocationData)

    suspend fun updateTaskNote(taskId: Int, note: String)

    suspend fun updateTaskRemark(taskId: Int, remark: String)

    /**
     * Reads back what updateTaskNote stores; null allows for a task with no note.
     */
    suspend fun getTaskNote(taskId: Int): String?

    // ================= DELETE =================
    suspend fun deleteTask(taskId: Int)

    // ================= DOMAIN API =================
    suspend fun getTaskWithParticipants(taskId: Int): MvTaskAndParticipants?

    suspend fun getTask(taskId: Int): MvTask?

    suspend fun getTaskWithParticipantsWorking(taskId: Int): MvTaskAndParticipantsWorking?

    fun syncToFirestore(payload: MvFirestoreRequest)

    /**
     * Unlike observeTasks, this takes no ao, schedule or status filter.
     */
    fun observeTaskViews(): Flow<List<TaskView>>

    suspend fun getTaskCode(taskId: Int): String?

    suspend fun getBillInfos(taskId: Int): List<MvBillInfo>?
}
