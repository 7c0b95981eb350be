/*
 * Room queries that combine Task rows of type TARIK_DANA with their Withdrawal rows. The list
 * queries return Flows, which Room re-runs and re-emits whenever the tables they read change. The
 * two filtered queries work out each task's current status by comparing the Task and Withdrawal
 * updatedAt values. The update methods below change the Withdrawal side of that comparison.
 */
package com.elnera.tarikdana.data.local.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.domain.model.WorkingStatusWithTaskId
import com.elnera.tarikdana.data.local.entity.Withdrawal
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTask
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTaskV2
import com.elnera.tarikdana.data.local.model.DetailWithdrawalDataModel
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

/**
 * The queries that WithdrawalDao_Impl runs, declared as it implements them. Withdrawal keeps one
 * row per TARIK_DANA task, keyed by taskId.
 */
@Dao
@Instrumented
interface WithdrawalDao : BaseDao<Withdrawal> {
    @Transaction
    @Query("SELECT * FROM Task t WHERE t.startDateTime >= :startDateTimeFrom AND t.startDateTime < :startDateTimeTo AND t.type = 'TARIK_DANA'")
    fun getWithdrawalWithTaskToday(startDateTimeFrom: String, startDateTimeTo: String): Flow<List<WithdrawalWithTask>>

    /**
     * Uses the same range as getWithdrawalWithTaskToday, but keeps only tasks with a non-empty
     * tags value and a positive score. A NULL tags or score drops the row.
     */
    @Transaction
    @Query(
        """
        SELECT *
        FROM Task t
        WHERE t.startDateTime >= :startDateTimeFrom
            AND t.startDateTime < :startDateTimeTo
            AND t.type = 'TARIK_DANA'
            AND tags IS NOT NULL
            AND LENGTH(tags) > 0
            AND score IS NOT NULL
            AND score > 0
        """
    )
    fun getWithdrawalWithTaskTodayPrio(startDateTimeFrom: String, startDateTimeTo: String): Flow<List<WithdrawalWithTask>>

    /**
     * A null assigneeId binds SQL NULL, and status expands to one bind argument per list element.
     */
    @Transaction
    @Query(
        """
WITH CurrentStatusTask AS (
    SELECT task.*, Withdrawal.*,
   COALESCE(
        CASE 
            WHEN Withdrawal.updatedAt IS NULL THEN task.status 
            WHEN task.updatedAt > Withdrawal.updatedAt THEN task.status 
            ELSE Withdrawal.status 
        END,
        task.status
    ) AS currentStatus 
    FROM task 
    LEFT JOIN Withdrawal ON task.id = Withdrawal.taskId 
    WHERE (currentStatus IN (:status))
    AND task.type = 'TARIK_DANA'
    AND task.assigneeId = :assigneeId 
    AND task.startDateTime IS NOT NULL 
    AND task.startDateTime >= :startDateTimeFrom 
    AND task.startDateTime < :startDateTimeTo
)
   SELECT * FROM CurrentStatusTask
    ${BaseDao.ORDER_BY_STATUS_AND_NAME}
"""
    )
    /**
     * currentStatus takes Withdrawal.status only when Withdrawal.updatedAt is set and
     * task.updatedAt is not greater. For example, with task "B" and Withdrawal "A", task.status
     * wins; with equal values, Withdrawal.status wins. Tasks with no Withdrawal row fall back to
     * task.status. Since `assigneeId = NULL` is never true in SQL, a null assigneeId matches no
     * rows.
     */
    fun getWithdrawalFilteredTaskRangeSchedule(
        status: List<@JvmWildcard TaskStatus>,
        assigneeId: Int?,
        startDateTimeFrom: String,
        startDateTimeTo: String
    ): Flow<List<WithdrawalWithTaskV2>>

    @Transaction
    @Query(
        """
WITH CurrentStatusTask AS (
    SELECT task.*, Withdrawal.*,
    COALESCE(
        CASE 
            WHEN Withdrawal.updatedAt IS NULL THEN task.status 
            WHEN task.updatedAt > Withdrawal.updatedAt THEN task.status 
            ELSE Withdrawal.status 
        END,
        task.status
    ) AS currentStatus 
    FROM task 
    LEFT JOIN Withdrawal ON task.id = Withdrawal.taskId 
    WHERE (currentStatus IN (:status))
    AND task.type = 'TARIK_DANA'
    AND task.assigneeId = :assigneeId 
    AND (task.startDateTime IS NULL OR task.startDateTime < :startDateTimeBefore)
)
   SELECT * FROM CurrentStatusTask
    ${BaseDao.ORDER_BY_STATUS_AND_NAME}
"""
    )
    /**
     * Takes the tasks that are unscheduled, or that start before startDateTimeBefore. It applies
     * the same status and assignee rules as getWithdrawalFilteredTaskRangeSchedule.
     */
    fun getWithdrawalFilteredTaskWithoutSchedule(
        status: List<@JvmWildcard TaskStatus>,
        assigneeId: Int?,
        startDateTimeBefore: String,
    ): Flow<List<WithdrawalWithTaskV2>>

    /**
     * Clears only Withdrawal rows; Task rows stay.
     */
    @Query("DELETE FROM Withdrawal")
    suspend fun deleteAll()

    /**
     * status is aliased to workingStatus so it maps onto WorkingStatusWithTaskId.
     */
    @Query("SELECT taskId, status workingStatus, updatedAt FROM Withdrawal")
    fun getWorkingStatusWithTaskId(): Flow<List<WorkingStatusWithTaskId>>

    @Query("SELECT status FROM Withdrawal WHERE taskId = :taskId")
    suspend fun getWorkingStatusById(taskId: Int): TaskStatus

    /**
     * A status written here only takes effect in the filtered queries when Withdrawal.updatedAt is
     * set and is not older than the task's updatedAt.
     */
    @Query("UPDATE Withdrawal SET status = :status WHERE taskId = :taskId")
    suspend fun updateWorkingStatus(taskId: Int, status: TaskStatus)

    @Query("UPDATE Withdrawal SET updatedAt = :updatedAt WHERE taskId = :taskId")
    suspend fun updateWorkingUpdatedAt(taskId: Int, updatedAt: String)

    /**
     * Reads the Task row (id as taskId); a missing task gives null.
     */
    @Query("SELECT id taskId, startDateTime, endDateTime FROM Task WHERE id = :taskId")
    suspend fun getDetailWithdrawal(taskId: Int): DetailWithdrawalDataModel?

    @Query("SELECT * FROM Withdrawal WHERE taskId = :taskId")
    fun getWithdrawalByTaskId(taskId: Int): Withdrawal
}
