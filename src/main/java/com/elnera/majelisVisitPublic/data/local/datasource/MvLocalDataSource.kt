/*
 * Declares the local storage contract for tasks, their participants and a separate working copy of
 * task data. Suspend calls do one-shot reads and writes, and Flow-returning calls give data that
 * callers collect over time. Lookups are keyed by a task id and return nullable results where a
 * task may be absent. Task lists come back as the shared TaskModel or TaskView types rather than
 * this module's own entities.
 */
package com.elnera.majelisVisitPublic.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipant
import com.elnera.majelisVisitPublic.data.local.entity.MvTask
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipants
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipantsWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDomain
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskDomain
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.flow.Flow

interface MvLocalDataSource {

    // --- Major Writes & Reads ---
    suspend fun saveTask(taskDomain: MvTaskDomain)
    /**
     * The nullable result lets an implementation report that no task was found, so callers have to
     * handle null.
     */
    suspend fun getTask(taskId: Int): MvTask?
    suspend fun getTaskWithParticipants(taskId: Int): MvTaskAndParticipants?
    fun observeTasksByFilter(startDate: String, endDate: String?, userId: Int?, statuses: List<TaskStatus>): Flow<List<TaskModel>>
    /**
     * Takes no end date, unlike observeTasksByFilter, where endDate may also be null.
     */
    fun observeTasksByStatus(startDate: String, userId: Int?, statuses: List<TaskStatus>): Flow<List<TaskModel>>
    /**
     * Unlike the two TaskModel queries, both dates are required here and there is no user or
     * status filter; it emits TaskView instead of TaskModel.
     */
    fun observeTaskViews(startDate: String, endDate: String): Flow<List<TaskView>>

    // --- Detail, Attendance & Data Loading Operations ---
    suspend fun getTaskDetail(taskId: Int): MvTaskDetailDomain?
    suspend fun getAttendance(taskId: Int): MvAttendanceDomain?
    suspend fun getTaskSummary(taskId: Int): MvSummaryDomain?
    suspend fun getBillInfos(taskId: Int): List<MvBillInfo>
    /**
     * Takes no task id, so the result is not scoped to one task, unlike the task-keyed reads
     * around it.
     */
    suspend fun getAllParticipants(): List<MvParticipant>

    // --- Working Operations ---
    suspend fun getTaskWithParticipantsWorking(taskId: Int): MvTaskAndParticipantsWorking?
    fun observeParticipantsWorking(taskId: Int): Flow<List<MvParticipantWorkingDomain>>
    /**
     * Takes a whole MvTaskWorking entity, while saveTask takes the MvTaskDomain model.
     */
    suspend fun saveWorkingTask(taskWorking: MvTaskWorking)

    // --- Task Modification Operations ---
    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus)
    /**
     * Changes status and note in one call; the note may be null here, while updateTaskNote
     * requires a non-null note.
     */
    suspend fun updateTaskStatusWithNote(taskId: Int, status: TaskStatus, note: String?)
    suspend fun updateTaskNote(taskId: Int, note: String)
    /**
     * updateTaskLocation and saveTaskLocation take identical arguments, and the interface gives no
     * difference between them beyond the name.
     */
    suspend fun updateTaskLocation(taskId: Int, location: LocationData)
    suspend fun saveTaskLocation(taskId: Int, location: LocationData)
    suspend fun updateTaskReference(taskId: Int, reference: String)
    suspend fun getTaskNote(taskId: Int): String?

    // --- Metadata & Location & Attendance Updates ---
    suspend fun getTaskTitle(taskId: Int): String?
    fun observeLocation(taskId: Int): Flow<LocationData?>
    /**
     * Records one participant's attendance for one task: isPresent and attendanceType are
     * required, while isLate and note may be null.
     */
    suspend fun updateTaskAttendance(
        taskId: Int,
        participantId: Int,
        isPresent: Boolean,
        attendanceType: String,
        isLate: Boolean?,
        note: String?
    )

    // --- Deletion ---
    suspend fun deleteTask(taskId: Int)
    /**
     * Takes no arguments, so it is not limited to one task the way deleteTask is.
     */
    suspend fun clearAllData()
    /**
     * Working data has its own clear call besides clearAllData and deleteTask.
     */
    suspend fun clearWorkingData()
}
