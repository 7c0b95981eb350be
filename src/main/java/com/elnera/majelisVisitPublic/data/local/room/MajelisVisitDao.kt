/*
 * Room reads and writes two sets of visit-task tables. The incoming set is MvTask, MvParticipant,
 * MvMetaBill and MvBillInfo, which saveTaskDomain rewrites with REPLACE. The working set is
 * MvTaskWorking and MvParticipantWorking, which saveTaskWorking seeds with IGNORE so that rows
 * already there are kept. The read queries match working rows to incoming ones by equal id, or by
 * customer number in getAttendance. The task-list queries pick each task's current status by
 * comparing incomingUpdatedAt with workingUpdatedAt, so clearing or deleting working rows brings
 * the incoming status back. Methods that return Flow run their query again whenever Room sees a
 * write to a table it reads.
 */
package com.elnera.majelisVisitPublic.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo
import com.elnera.majelisVisitPublic.data.local.entity.MvMetaBill
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipant
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipantWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTask
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipants
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipantsWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDomain
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskViewDomain
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * The majelis-visit tables, as MajelisVisitDao_Impl implements them: tasks and their
 * participants, meta bills and bill lines, and the working copy the officer edits.
 */
@Dao
@Instrumented
interface MajelisVisitDao : BaseDao<MvTask> {
    /**
     * REPLACE deletes any existing row that clashes on a key and then inserts the new one; the
     * returned Long is the SQLite rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskReturningId(task: MvTask): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParticipantSuspend(entity: MvParticipant): Long

    @Transaction
    suspend fun saveTaskDomain(domain: MvTaskDomain) {
        val task = domain.toEntity()
        insertTaskReturningId(task)
        // Each participant's meta bill and its bill lines go to their own tables as well, the
        // lines keyed by the id the meta bill row gets.
        task.participants.orEmpty().forEach { participant ->
            insertParticipantSuspend(participant)
            participant.metaBill?.let { metaBill ->
                val metaBillId = insertMetaBillSuspend(metaBill).toInt()
                metaBill.billInfo.orEmpty().forEach { insertBillInfoSuspend(it.copy(metaBillId = metaBillId)) }
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBillInfoSuspend(entity: MvBillInfo): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMetaBillSuspend(entity: MvMetaBill): Long

    /**
     * Returns the lines of every meta bill that belongs to the participant, so a participant with
     * no meta bill gives an empty list.
     */
    @Query("SELECT * FROM MvBillInfo b JOIN MvMetaBill m ON b.metaBillId = m.id WHERE m.participantId = ?")
    suspend fun getBillInfos(participantId: Int): List<MvBillInfo>

    /**
     * Sums scheduledAmountValue over the meta bills of the task's participants on the given
     * payment channel. The channel test sits in the LEFT JOIN so that the task row survives when
     * no participant matches; COALESCE turns that case into 0, and GROUP BY t.id folds the rows
     * into one. Example: two matching participants whose meta bills hold 100 and 250 give
     * totalPaidLoan 350. A task id that is not in MvTask gives no row, so the result is null.
     */
    @Query("\n    SELECT\n        COALESCE(SUM(mb.scheduledAmountValue), 0) AS totalPaidLoan,\n        t.targetId\n    FROM MvTask t\n    LEFT JOIN MvParticipant p ON t.id = p.taskId AND p.paymentChannel = ?\n    LEFT JOIN MvMetaBill mb ON p.id = mb.participantId \n    WHERE t.id = ? \n        AND (mb.participantId IN (SELECT p2.id FROM MvParticipant p2 WHERE p2.taskId = t.id) OR p.id IS NULL) \n    GROUP BY t.id\n    ")
    suspend fun getSummary(taskId: Int, channel: PaymentChannel): MvSummaryDomain?

    @Query("\n    SELECT\n        p.borrowerId,\n        p.customerNumber AS customerNumber, \n        p.parCount AS parCount,\n        p.paymentChannel AS paymentChannel,\n        p.tags AS tags,\n        mb.scheduledAmountValue AS scheduledAmountValue, \n        mb.paidAmountValue AS paidAmountValue,\n        mw.reason AS reason,\n        mw.listLoanAmount AS listLoanAmount,\n        mw.entrustCash AS entrustCash,\n        (SELECT SUM(bi.scheduledAmount) FROM MvBillInfo bi WHERE bi.metaBillId = mb.id) AS totalLoan\n    FROM MvParticipant p\n    LEFT JOIN MvMetaBill mb ON p.id = mb.participantId\n    LEFT JOIN MvParticipantWorking mw ON p.customerNumber = mw.customerNumber\n    WHERE p.id = ?\n    ")
    suspend fun getAttendance(participantId: Int): MvAttendanceDomain?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertParticipantWorkingSuspend(entity: MvParticipantWorking): Long

    /**
     * IGNORE leaves an existing row untouched and makes the call return -1 instead of a rowid; the
     * participant-working insert above uses the same strategy.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTaskWorkingSuspend(entity: MvTaskWorking): Long

    /**
     * Writes the working task and then each of its participants inside one transaction. Both
     * inserts ignore conflicts, so calling this again for a task that already has working rows
     * keeps their edited values. A null participant list writes only the task row.
     */
    @Transaction
    suspend fun saveTaskWorking(domain: MvTaskWorking) {
        insertTaskWorkingSuspend(domain)
        domain.participants.orEmpty().forEach { insertParticipantWorkingSuspend(it) }
    }

    @Query("UPDATE CustomerEntity SET address = ? WHERE id = ?")
    suspend fun updateCustomerAddress(customerId: Int, newAddress: String?)

    @Query("UPDATE MvTaskWorking SET workingStatus = ? WHERE id = ?")
    suspend fun updateWorkingStatus(id: Int, status: TaskStatus)

    /**
     * Nulls workingUpdatedAt together with the status, so the status queries below take the branch
     * for a null workingUpdatedAt and show incomingStatus again.
     */
    @Query("UPDATE MvTaskWorking SET workingStatus = null, workingUpdatedAt = null WHERE id = ?")
    suspend fun clearWorkingStatus(id: Int)

    @Query("UPDATE MvTaskWorking SET workingUpdatedAt = ? WHERE id = ?")
    suspend fun updateWorkingUpdatedAt(id: Int, workingUpdatedAt: String?)

    @Query("UPDATE MvTaskWorking SET actualLocation = ? WHERE id = ?")
    suspend fun updateActualLocation(id: Int, location: LocationData)

    @Query("UPDATE MvParticipantWorking SET presence = ?, reason = ?, entrustCash = ?, listLoanAmount =? WHERE id = ? AND taskId = ?")
    suspend fun updateParticipantWorking(taskId: Int, customerId: Int, presence: Boolean, reason: String?, entrustCash: Boolean?, listLoanAmount: String?)

    @Query("UPDATE MvTask SET message = ? WHERE id = ?")
    suspend fun updateTaskMessage(taskId: Int, message: String?)

    @Query("UPDATE MvTask SET scheduledLocation = ? WHERE id = ?")
    suspend fun updateScheduledLocation(taskId: Int, location: LocationData)

    @Query("UPDATE MvTask SET incomingStatus = ? WHERE id = ?")
    suspend fun updateIncomingStatus(taskId: Int, status: TaskStatus)

    /**
     * Null both when no task has this id and when its incomingUpdatedAt column is null.
     */
    @Query("SELECT incomingUpdatedAt FROM MvTask WHERE id = ?")
    suspend fun getIncomingUpdatedAt(taskId: Int): String?

    @Query("SELECT workingUpdatedAt FROM MvTaskWorking WHERE id = ?")
    suspend fun getWorkingUpdatedAt(taskId: Int): String?

    @Query("SELECT * FROM MvTask WHERE id = ?")
    suspend fun getTask(taskId: Int): MvTask?

    @Query("SELECT * FROM MvTask WHERE id = ?")
    suspend fun getTaskWithParticipants(taskId: Int): MvTaskAndParticipants?

    @Query("\n    SELECT \n        '' as documentId,\n        t.id AS taskId, \n        t.type, \n        t.startDateTime, \n        t.endDateTime,\n        COALESCE(w.workingStatus, t.incomingStatus) AS status, \n        t.targetId, \n        t.targetType,\n        COUNT(p.id) AS participantCount,\n        COALESCE(t.message, '') AS rejectedCause,\n        COALESCE(t.tags, '[]') as tags,\n        COALESCE(t.score, 0) as score\n    FROM MvTask t \n    LEFT JOIN MvTaskWorking w ON t.id = w.id\n    LEFT JOIN MvParticipant p ON t.id = p.taskId \n    WHERE t.startDateTime >= ? AND t.startDateTime < ?\n    GROUP BY t.id\n    ")
    fun observeTaskViews(startDate: String?, endDate: String?): Flow<List<MvTaskViewDomain>>

    /**
     * Starts from the task's working rows, so a participant with no working row is left out.
     * Presence comes from the working row, while amounts come from the meta bill and are null when
     * the participant has none. The Flow emits again after a write to any of the three tables.
     */
    @Query("\n    SELECT \n        pa.id AS id, \n        pa.customerNumber,\n        pa.borrowerId,\n        m.scheduledAmountValue AS scheduledAmountValue, \n        pa.parCount AS parCount,\n        pa.paymentChannel AS paymentChannel,\n        p.presence AS presence,\n        m.paidAmountValue AS paidAmountValue,\n        listLoanAmount AS listLoanAmount\n    FROM MvParticipantWorking p \n    LEFT JOIN MvParticipant pa ON p.id = pa.id\n    LEFT JOIN MvMetaBill m ON p.id = m.participantId\n    WHERE p.taskId = ?\n    ")
    fun observeParticipantWorkings(taskId: Int): Flow<List<MvParticipantWorkingDomain>>

    /**
     * Emits null when the task is missing or has no scheduled location, and emits again after each
     * write to MvTask.
     */
    @Query("SELECT scheduledLocation FROM MvTask WHERE id = ?")
    fun observeScheduledLocation(taskId: Int): Flow<LocationData?>

    @Query("SELECT * FROM MvParticipant")
    suspend fun getAllParticipants(): List<MvParticipant>

    /**
     * Both counts come from correlated subqueries, so the extra rows from the LEFT JOIN don't
     * inflate them; GROUP BY only folds those rows into one. totalParCount counts participants
     * whose parCount is above zero rather than summing the counts: parCounts 0, 2 and 5 give
     * participantCount 3 and totalParCount 2. updatedAt is the incoming timestamp.
     */
    @Query("\n    SELECT\n        t.startDateTime, \n        t.endDateTime, \n        t.incomingUpdatedAt AS updatedAt, \n        (SELECT COUNT(p.id) FROM MvParticipant p WHERE p.taskId = t.id) AS participantCount,\n        (SELECT COUNT(p.parCount) FROM MvParticipant p WHERE p.taskId = t.id AND p.parCount > 0) AS totalParCount,\n        COALESCE(t.tags, '[]') as tags,\n        t.targetId\n    FROM MvTask t\n    LEFT JOIN MvParticipant p ON t.id = p.taskId\n    WHERE t.id = ?\n    GROUP BY t.id \n    ")
    suspend fun getTaskDetail(taskId: Int): MvTaskDetailDomain?

    @Query("DELETE FROM MvTask")
    suspend fun deleteAllTasks()

    /**
     * With no working rows left, the status queries fall back to incomingStatus for every task,
     * because their LEFT JOIN then finds no workingUpdatedAt.
     */
    @Query("DELETE FROM MvTaskWorking")
    suspend fun deleteAllTaskWorkings()

    /**
     * currentStatus is incomingStatus when workingUpdatedAt is null, which also covers a task with
     * no working row, or when incomingUpdatedAt is the later value. Otherwise it is workingStatus,
     * and COALESCE falls back to incomingStatus if that is null. The timestamps are String values
     * compared as text, so the order holds only when both use one sortable format. Example:
     * incoming IN_PROGRESS at 10:00 and working FINISHED at 11:00 give FINISHED, while a later
     * incoming update wins over the local one. Rows sort IN_PROGRESS, PENDING, FINISHED,
     * COMPLETED, SENT, then the rest, each with the latest start first.
     */
    @Query(
        """
        WITH CurrentStatusTask AS (
            SELECT 
                t.id AS taskId, 
                t.type, 
                t.startDateTime, 
                t.endDateTime,
                t.incomingStatus AS incomingStatus,
                t.incomingUpdatedAt AS incomingUpdatedAt,
                w.workingStatus AS workingStatus,
                w.workingUpdatedAt AS workingUpdatedAt,
                t.targetId, 
                t.targetType,
                COALESCE(t.message, '') AS rejectedCause,
                COALESCE(t.tags, '[]') as tags,
                COALESCE(t.score, 0) as score,
                COALESCE(
                CASE 
                    WHEN w.workingUpdatedAt IS NULL THEN t.incomingStatus 
                    WHEN t.incomingUpdatedAt > w.workingUpdatedAt THEN t.incomingStatus 
                    ELSE w.workingStatus 
                END,
                t.incomingStatus
            ) AS currentStatus,
                COUNT(p.id) AS participantCount
            FROM MvTask t 
            LEFT JOIN MvTaskWorking w ON t.id = w.id
            LEFT JOIN MvParticipant p ON t.id = p.taskId 
            WHERE (currentStatus IN (:status))
            AND (t.type = 'MAJELIS_VISIT')
            AND (t.startDateTime IS NULL OR t.startDateTime < :startFromDate)
            AND t.assigneeId = :assigneeId 
            GROUP BY t.id
        )
               SELECT * FROM CurrentStatusTask
               
                    ORDER BY 
                        CASE currentStatus 
                            WHEN 'IN_PROGRESS' THEN 1 
                            WHEN 'PENDING' THEN 2 
                            WHEN 'FINISHED' THEN 3 
                            WHEN 'COMPLETED' THEN 4 
                            WHEN 'SENT' THEN 5 
                            ELSE 6 
                        END, 
                        startDateTime DESC
        """
    )
    /**
     * Room expands :status into one placeholder per list element. Only MAJELIS_VISIT tasks of this
     * assignee are kept, and only when their start is null or earlier than startFromDate. A null
     * assigneeId matches no row because = NULL is never true, and a null startFromDate keeps only
     * tasks that have no start.
     */
    fun observeTasksByStatus(status: List<TaskStatus>, assigneeId: Int?, startFromDate: String?): Flow<List<TaskModel>>

    /**
     * Uses the same status choice and ordering as observeTasksByStatus, but a task also needs a
     * non-null start inside the half-open range from startFromDate up to endDate, with endDate
     * excluded. A task starting exactly at endDate therefore falls into the next range.
     */
    @Query(
        """
        WITH CurrentStatusTask AS (
            SELECT 
                t.id AS taskId, 
                t.type, 
                t.startDateTime, 
                t.endDateTime,
                t.incomingStatus AS incomingStatus,
                t.incomingUpdatedAt AS incomingUpdatedAt,
                w.workingStatus AS workingStatus,
                w.workingUpdatedAt AS workingUpdatedAt,
                t.targetId, 
                t.targetType,
                COALESCE(t.message, '') AS rejectedCause,
                COALESCE(t.tags, '[]') as tags,
                COALESCE(t.score, 0) as score,
                COALESCE(
                CASE 
                    WHEN w.workingUpdatedAt IS NULL THEN t.incomingStatus 
                    WHEN t.incomingUpdatedAt > w.workingUpdatedAt THEN t.incomingStatus 
                    ELSE w.workingStatus 
                END,
                t.incomingStatus
            ) AS currentStatus,
                COUNT(p.id) AS participantCount
            FROM MvTask t 
            LEFT JOIN MvTaskWorking w ON t.id = w.id
            LEFT JOIN MvParticipant p ON t.id = p.taskId 
            WHERE (currentStatus IN (:status))
            AND t.startDateTime IS NOT NULL 
            AND (t.type = 'MAJELIS_VISIT')
            AND t.startDateTime >= :startFromDate 
            AND t.startDateTime < :endDate
            AND t.assigneeId = :assigneeId 
            GROUP BY t.id
        )
               SELECT * FROM CurrentStatusTask
               
                    ORDER BY 
                        CASE currentStatus 
                            WHEN 'IN_PROGRESS' THEN 1 
                            WHEN 'PENDING' THEN 2 
                            WHEN 'FINISHED' THEN 3 
                            WHEN 'COMPLETED' THEN 4 
                            WHEN 'SENT' THEN 5 
                            ELSE 6 
                        END, 
                        startDateTime DESC
        """
    )
    /**
     * A null assigneeId, startFromDate or endDate makes its comparison unknown, so the query then
     * returns no rows.
     */
    fun observeTasksByStatusAndDateRange(status: List<TaskStatus>, assigneeId: Int?, startFromDate: String?, endDate: String?): Flow<List<TaskModel>>

    /**
     * Null when the task has no working row, as before saveTaskWorking has run for it or after
     * deleteAllTaskWorkings.
     */
    @Query("SELECT * FROM MvTaskWorking WHERE id = ?")
    suspend fun getWorkingStatus(taskId: Int): MvTaskAndParticipantsWorking?
}
