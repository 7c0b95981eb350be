/*
 * Room DAO for repayment tasks: reads Task rows of type REPAYMENT with their repayment data, and
 * reads or writes single columns of the local RepaymentEntity row by taskId. The observe queries
 * return Flows that emit again when the tables they read change, while the suspend ones run once.
 * workingStatus and updatedAt work as a pair: the V2 queries use workingStatus only while its
 * updatedAt is not older than the task's own updatedAt.
 */
package com.elnera.repayment.data.local.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.repayment.data.local.entity.DetailRepaymentModel
import com.elnera.repayment.data.local.entity.RepaymentEntity
import com.elnera.repayment.data.local.entity.RepaymentWithTask
import com.elnera.repayment.data.local.entity.RepaymentWithTaskV2
import com.elnera.repayment.domain.model.RepaymentBorrowerModel
import kotlinx.coroutines.flow.Flow

/**
 * The queries that RepaymentDao_Impl runs, declared as it implements them. RepaymentEntity keeps
 * one row per task (keyed by taskId), joined to the shared Task, Participants and Loan tables.
 */
@Dao
interface RepaymentDao : BaseDao<RepaymentEntity> {

  /**
   * Dates are compared as text, so startDate and endDate must use the same sortable format as
   * startDateTime; startDate is included and endDate excluded. A null assigneeId matches no row,
   * since = NULL is never true in SQL.
   */
  @Transaction
  @Query("SELECT * From Task WHERE startDateTime >= :startDate AND startDateTime < :endDate AND type = 'REPAYMENT' AND assigneeId =:assigneeId ORDER BY startDateTime ASC")
  fun observeRepayments(startDate: String, endDate: String, assigneeId: Int?): Flow<List<RepaymentWithTask>>

  /**
   * Like observeRepayments, keeping only the tasks that carry tags and a positive score.
   */
  @Transaction
  @Query(
    """
        SELECT *
        From Task
        WHERE startDateTime >= :startDate
            AND startDateTime < :endDate
            AND type = 'REPAYMENT'
            AND assigneeId =:assigneeId
            AND tags IS NOT NULL
            AND LENGTH(tags) > 0
            AND score IS NOT NULL
            AND score > 0
        ORDER BY startDateTime ASC"""
  )
  /**
   * LENGTH(tags) > 0 drops an empty string as well as null, and a score of 0 or below is dropped
   * too.
   */
  fun observeScoredRepayments(startDate: String, endDate: String, assigneeId: Int?): Flow<List<RepaymentWithTask>>

  /**
   * Returns null when no task has this id.
   */
  @Transaction
  @Query("SELECT * FROM Task WHERE id = :taskId")
  suspend fun getRepaymentWithTask(taskId: Int): RepaymentWithTask?

  @Query(
    """
        SELECT
            t.startDateTime AS startDateTime,
            t.endDateTime AS endDateTime,
            t.address AS taskAddress,
            t.updatedAt AS updatedAt,
            COUNT(p.taskId) AS participantCount,
            t.targetId AS targetId,
            COALESCE(t.tags, '[]') AS tags
        FROM Task t
        LEFT JOIN Participants p ON t.id = p.taskId
        LEFT JOIN Loan l ON p.participantId = l.id
        WHERE t.id = :taskId
        """
  )
  /**
   * One aggregate row: COUNT(p.taskId) counts only joined Participants rows, so a task without
   * participants gives 0 through the LEFT JOIN. A null tags column comes back as the text '[]', an
   * empty list.
   */
  suspend fun getRepaymentDetail(taskId: Int): DetailRepaymentModel?

  @Query("SELECT lastSync FROM RepaymentEntity WHERE taskId = :taskId")
  fun observeRepaymentCode(taskId: Int): Flow<String?>

  /**
   * Clears the working status and update time, so the task's own status shows again.
   */
  @Query("UPDATE RepaymentEntity SET workingStatus = null, updatedAt = null WHERE taskId = :taskId")
  suspend fun markSynced(taskId: Int)

  /**
   * Deletes the local repayment rows of every task; Task and Participants rows stay.
   */
  @Query("DELETE FROM RepaymentEntity")
  suspend fun clearAll()

  /**
   * Writes the lastSync column, which observeRepaymentCode emits, so its observers see the new
   * value.
   */
  @Query("UPDATE RepaymentEntity SET lastSync = :lastSync WHERE taskId = :taskId")
  suspend fun updateRepaymentStatus(taskId: Int, lastSync: String)

  /**
   * Same date window as observeRepayments but for every assignee.
   */
  @Transaction
  @Query("SELECT * From Task WHERE startDateTime >= :startDate AND startDateTime < :endDate AND type = 'REPAYMENT' ORDER BY startDateTime ASC")
  fun observeRepaymentsWithTaskByDate(startDate: String, endDate: String): Flow<List<RepaymentWithTask>>

  @Query("UPDATE RepaymentEntity SET actualDateTime = :actualDateTime WHERE taskId = :taskId")
  suspend fun updateRepaymentRemark(taskId: Int, actualDateTime: String)

  /**
   * Sets the local status, and null clears it. It shows in the V2 queries only while updatedAt is
   * set and not older than task.updatedAt, so updateRepaymentNote is needed alongside it.
   */
  @Query("UPDATE RepaymentEntity SET workingStatus = :status WHERE taskId = :taskId")
  suspend fun updateTaskStatus(taskId: Int, status: TaskStatus?)

  /**
   * Writes updatedAt, the time the V2 queries compare with task.updatedAt; getRepaymentCode reads
   * it back.
   */
  @Query("UPDATE RepaymentEntity SET updatedAt = :updatedAt WHERE taskId = :taskId")
  suspend fun updateRepaymentNote(taskId: Int, updatedAt: String)

  /**
   * Null when the task has no RepaymentEntity row or markSynced cleared its updatedAt.
   */
  @Query("SELECT updatedAt FROM RepaymentEntity WHERE taskId = :taskId")
  suspend fun getRepaymentCode(taskId: Int): String?

  @Query("SELECT p.participantId FROM Participants p WHERE p.taskId = :taskId AND p.neobankDate is null AND (p.paymentChannel is null OR p.paymentChannel = '')")
  suspend fun getParticipantIdsWithoutPaymentChannel(taskId: Int): List<Int>

  /**
   * One call writes both the location and whether it matched; observeLocation then emits the new
   * location.
   */
  @Query("UPDATE RepaymentEntity SET actualLocation = :location, isLocationMatched = :isLocationMatched WHERE taskId = :taskId")
  suspend fun updateLocation(taskId: Int, location: LocationData, isLocationMatched: Boolean)

  @Query("SELECT actualLocation FROM RepaymentEntity WHERE taskId = :taskId")
  fun observeLocation(taskId: Int): Flow<LocationData?>

  /**
   * Repayment tasks of the assignee that start before beforeDate (or have no start), in the given
   * current statuses, in progress first.
   */
  @Transaction
  @Query(
    """
       WITH CurrentStatusTask AS (
           SELECT task.*, repaymententity.*,
           COALESCE(
        CASE 
            WHEN repaymententity.updatedAt IS NULL THEN task.status 
            WHEN task.updatedAt > repaymententity.updatedAt THEN task.status 
            ELSE repaymententity.workingStatus 
        END,
        task.status
    ) AS currentStatus
           FROM task 
           LEFT JOIN repaymententity ON task.id = repaymententity.taskId 
           WHERE (currentStatus IN (:statuses))
           AND task.type = 'REPAYMENT' 
           AND task.assigneeId = :assignedTo 
           AND (task.startDateTime IS NULL OR task.startDateTime < :beforeDate)
       )
       SELECT * FROM CurrentStatusTask
       ${BaseDao.ORDER_BY_STATUS_AND_NAME}
   """
  )
  /**
   * currentStatus, traced: with no RepaymentEntity row or a null updatedAt it is task.status; if
   * task.updatedAt is later than the local updatedAt it is task.status; otherwise it is
   * workingStatus, with COALESCE falling back to task.status when that is null. An empty statuses
   * list matches nothing.
   */
  fun observeRepaymentsV2(
    statuses: List<@JvmWildcard TaskStatus>,
    assignedTo: Int?,
    beforeDate: String
  ): Flow<List<RepaymentWithTaskV2>>

  /**
   * Repayment tasks of the assignee that start in [fromDate, beforeDate), in the given current
   * statuses, in progress first.
   */
  @Transaction
  @Query(
    """
   WITH CurrentStatusTask AS (
       SELECT task.*, repaymententity.*,
           COALESCE(
        CASE 
            WHEN repaymententity.updatedAt IS NULL THEN task.status 
            WHEN task.updatedAt > repaymententity.updatedAt THEN task.status 
            ELSE repaymententity.workingStatus 
        END,
        task.status
    ) AS currentStatus 
       FROM task 
       LEFT JOIN repaymententity ON task.id = repaymententity.taskId 
       WHERE (currentStatus IN (:statuses))
       AND task.type = 'REPAYMENT'
       AND task.assigneeId = :assignedTo 
       AND task.startDateTime IS NOT NULL 
       AND task.startDateTime >= :fromDate  
       AND task.startDateTime < :beforeDate
   )
   SELECT * FROM CurrentStatusTask
    ${BaseDao.ORDER_BY_STATUS_AND_NAME}
"""
  )
  /**
   * Unlike observeRepaymentsV2, which also keeps tasks with no startDateTime, this drops them;
   * currentStatus is derived the same way.
   */
  fun observeRepaymentsV2Filtered(
    statuses: List<@JvmWildcard TaskStatus>,
    assignedTo: Int?,
    fromDate: String,
    beforeDate: String
  ): Flow<List<RepaymentWithTaskV2>>

  /**
   * Joins each RepaymentParticipantEntity row to the Participants row with the same id, limited by
   * Participants.taskId. Aliases: rp.id is returned as participantId, p.participantId as loanId
   * and paymentType as paymentMethod.
   */
  @Query(
    """
        SELECT
            rp.isPresence AS `presence`,
            rp.isFaceMatched,
            rp.causeOfAbsence AS `absenceCause`,
            rp.delegationCustomerNumber,
            rp.representativeDetail,
            rp.frequency,
            rp.paidInstallment,
            rp.partialRepayment,
            rp.reason,
            rp.presenceLoan,
            rp.id AS `participantId`,
            p.participantId AS `loanId`,
            p.isEligibleTanpaAngsuran AS `isEligibleTanpaAngsuran`,
            rp.failedInstallment,
            rp.paymentType AS `paymentMethod`,
            rp.isPaid,
            rp.isPayLater,
            p.faceUrl,
            rp.facePath,
            p.neobankDate,
            p.paymentChannel,
            COALESCE(p.tags, '[]') AS tags
        FROM RepaymentParticipantEntity rp 
        JOIN Participants p ON rp.id = p.id
        WHERE p.taskId = :taskId
        """
  )
  /**
   * A participant with no RepaymentParticipantEntity row is left out by the inner join.
   */
  fun observeBorrowers(taskId: Int): Flow<List<RepaymentBorrowerModel>>
}
