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
 * Room DAO for repayment_table, reading and updating the tasks_table, borrowers_table and flag
 * rows that share a repayment's code.
 */
@Dao
interface RepaymentDao : BaseDao<RepaymentEntity> {

  /**
   * Borrowers sort by role rank (DEBITUR, then PENJAMIN, then PENJAMIN PEMBANTU, then any other
   * role), then by name ignoring case, so two debtors named "budi" and "Ani" list Ani first.
   */
  @Query(
    """
        SELECT b.customerId as customerId, b.fullName as fullName
        FROM borrowers_table b
        WHERE b.taskId = :repaymentId
        ORDER BY CASE
          WHEN b.roleId = 'DEBITUR' THEN 0
          WHEN b.roleId = 'PENJAMIN' THEN 1
          WHEN b.roleId = 'PENJAMIN PEMBANTU' THEN 2
          ELSE 3
        END ASC, b.fullName COLLATE NOCASE ASC
        """
  )
  fun observeBorrowers(repaymentId: Int): Flow<List<RepaymentBorrowerModel>>

  /**
   * The result carries a related task, which Room loads in a second query; the transaction keeps
   * both reads consistent. Returns null when no row has this code.
   */
  @Transaction
  @Query("SELECT * FROM repayment_table WHERE code = :repaymentCode")
  suspend fun getRepaymentWithTask(repaymentCode: Int): RepaymentWithTask?

  @Query("SELECT * FROM repayment_table AS rt WHERE rt.code = :repaymentCode")
  suspend fun getRepaymentDetail(repaymentCode: Int): DetailRepaymentModel?

  @Query("UPDATE tasks_table SET status = :status WHERE trxId = :repaymentId")
  suspend fun updateRepaymentStatus(repaymentId: Int, status: String)

  /**
   * The search pattern is used as given, so the caller adds any % wildcards. A null date or
   * taskType drops that filter.
   */
  @Transaction
  @Query("""
        SELECT * 
        FROM repayment_table AS r
        WHERE
        (
        :search IS NULL 
        OR (
          r.code LIKE :search 
          OR r.chargeAmount LIKE :search 
          OR r.totalAmount LIKE :search 
          OR r.pastDueAmount LIKE :search
          OR r.roName LIKE :search
          OR r.actualSubBranchName LIKE :search
          OR r.branchName LIKE :search
          OR r.chargePeriod LIKE :search
          OR r.participantCode LIKE :search
        ))
        AND
            (
            :date IS NULL OR  r.chargePeriod = :date
            ) 
            AND (
                :taskType IS NULL 
                OR r.taskType = :taskType
              )
    """)
  fun observeRepaymentsWithTasks(search: String, date: String?, taskType: Int?): Flow<List<RepaymentWithTask>>

  /**
   * Writes the same tasks_table.status column as updateRepaymentStatus, but takes the enum instead
   * of a string.
   */
  @Query("UPDATE tasks_table SET status = :status WHERE trxId = :repaymentId")
  suspend fun updateTaskStatus(repaymentId: Int, status: TaskStatus?)

  /**
   * Keeps only repayments whose task row is IN_PROGRESS, COMPLETED or FINISHED, so tasks in any
   * other status are left out. Unlike observeRepaymentsWithTasks, participantCode is not searched
   * here.
   */
  @Transaction
  @Query("""
SELECT * 
FROM repayment_table AS r
WHERE (
    :search IS NULL
    OR r.code LIKE :search
    OR r.chargeAmount LIKE :search
    OR r.totalAmount LIKE :search
    OR r.pastDueAmount LIKE :search
    OR r.roName LIKE :search
    OR r.actualSubBranchName LIKE :search
    OR r.branchName LIKE :search
    OR r.chargePeriod LIKE :search
)
AND (
    r.code IN (
        SELECT trxId FROM tasks_table WHERE trxId = r.code AND status = 'IN_PROGRESS'
    )
    OR r.code IN (
        SELECT trxId FROM tasks_table WHERE trxId = r.code AND status = 'COMPLETED'
    )
    OR r.code IN (
        SELECT trxId FROM tasks_table WHERE trxId = r.code AND status = 'FINISHED'
    )
)
AND (:date IS NULL OR r.chargePeriod = :date)
AND (:taskType IS NULL OR r.taskType = :taskType)
""")
  fun observeRepaymentsWithTasksByStatus(
    search: String,
    date: String?,
    taskType: Int?,
  ): Flow<List<RepaymentWithTask>>

  /**
   * Clears repayment_table only; task, borrower and participant rows stay.
   */
  @Query("DELETE FROM repayment_table")
  suspend fun clearAll()

  /**
   * The remark is stored in the dptName column.
   */
  @Query("""UPDATE repayment_table
  SET dptName = :remark
  WHERE code = :repaymentId""")
  suspend fun updateRepaymentRemark(repaymentId: Int, remark: String)

  @Query("""UPDATE repayment_table
  SET repaymentNote = :remark
  WHERE code = :repaymentId""")
  suspend fun updateRepaymentNote(repaymentId: Int, remark: String)

  /**
   * Returns null when no row has this code.
   */
  @Query("SELECT code FROM repayment_table WHERE code = :repaymentId")
  suspend fun getRepaymentCode(repaymentId: Int): String?

  @Query("SELECT flagLatitude, flagLongitude FROM flag WHERE taskId = :repaymentId")
  fun observeLocation(repaymentId: Int): Flow<LocationData?>

  /**
   * Marks the task row as synced, not the repayment row.
   */
  @Query(
    """
        UPDATE tasks_table
        SET isSynced = 1
        WHERE trxId = :repaymentId
        """
  )
  suspend fun markSynced(repaymentId: Int)

  /**
   * Any non-null isCompleted, 0 included, narrows the rows to COMPLETED or CANCELLED. An empty
   * search skips the text filter; otherwise each column is matched by substring, ignoring case.
   */
  @Query("""
    SELECT *
    FROM repayment_table AS r
    WHERE r.taskStatus in (:taskType)
      AND (
          :isCompleted IS NULL
          OR r.taskStatus IN (
              SELECT taskStatus FROM repayment_table
              WHERE code = r.code AND taskStatus = 'COMPLETED'
          )
          OR r.taskStatus IN (
              SELECT taskStatus FROM repayment_table
              WHERE code = r.code AND taskStatus IN ('CANCELLED')
          )
      )
      AND (
          :search = ''
          OR r.code LIKE '%' || :search || '%' COLLATE NOCASE
          OR r.chargeAmount LIKE '%' || :search || '%' COLLATE NOCASE
          OR r.totalAmount LIKE '%' || :search || '%' COLLATE NOCASE
          OR r.pastDueAmount LIKE '%' || :search || '%' COLLATE NOCASE
          OR r.roName LIKE '%' || :search || '%' COLLATE NOCASE
          OR r.actualSubBranchName LIKE '%' || :search || '%' COLLATE NOCASE
          OR r.branchName LIKE '%' || :search || '%' COLLATE NOCASE
          OR r.chargePeriod LIKE '%' || :search || '%' COLLATE NOCASE
      )
""")
  fun observeRepaymentsV2ByStatus(
    taskType: List<TaskStatus>,
    isCompleted: Int?,
    search: String,
  ): Flow<List<RepaymentWithTaskV2>>

  /**
   * Keeps repayments whose task, joined by taskCode to trxId, has the given taskType.
   */
  @Query("""SELECT
    rt.code,
    rt.externalId,
    rt.chargeAmount,
    rt.lateFeeChargeAmount,
    rt.chargePeriod,
    rt.chargeWeeklyCount,
    rt.chargeWeeklySumBefore,
    rt.customerCode,
    rt.customerName,
    rt.groupName,
    rt.externalCustomerId,
    rt.chargeCount,
    rt.taskCode,
    rt.taskType,
    rt.taskStatus,
    rt.branchOfficeCode,
    rt.branchName,
    rt.nroCode,
    rt.nroName,
    rt.pastDueAmount,
    rt.totalAmount,
    rt.liabilityAmount,
    rt.chargeDueDate,
    rt.actualSubBranchName,
    rt.actualSubBrachCode,
    rt.participantCode,
    rt.targets,
    rt.targetPayments,
    rt.loanId,
    rt.employeeCode,
    rt.employeeName
FROM repayment_table rt
JOIN tasks_table tt ON rt.taskCode = tt.trxId
WHERE tt.taskType = :taskType
""")
  suspend fun getRepaymentIds(taskType: Int): List<Int>

  @Query("SELECT code FROM repayment_table WHERE code = :repaymentId")
  fun observeRepaymentCode(repaymentId: Int): Flow<String>

  /**
   * chargeDueDate holds epoch milliseconds, turned into a UTC 'YYYY-MM-DD' date, so repaymentId
   * must be a date string in that form (86400000 gives '1970-01-02'). Code breaks ties left by
   * employee and group, keeping the order stable.
   */
  @Transaction
  @Query(
    """
        SELECT * FROM repayment_table
        WHERE date(chargeDueDate / 1000, 'unixepoch') = :repaymentId
          AND (
              :search IS NULL
              OR code LIKE :search
              OR customerName LIKE :search
              OR groupName LIKE :search
              OR employeeName LIKE :search
              OR taskStatus LIKE :search
              OR chargePeriod LIKE :search
              OR chargeAmount LIKE :search
          )
        ORDER BY
          employeeName COLLATE NOCASE ASC,
          groupName COLLATE NOCASE ASC,
          code ASC
      """
  )
  fun observeRepaymentsWithTaskByDate(repaymentId: String, search: String?): Flow<List<RepaymentWithTask>>

  /**
   * Stores the location in the targets column and sets the repayment row's isSynced flag.
   */
  @Query("""
UPDATE repayment_table
SET targets = :remark, isSynced = :status
WHERE code = :repaymentId
""")
  suspend fun updateLocation(repaymentId: Int, remark: LocationData, status: Boolean)

  /**
   * A null isCompleted keeps every status in the list; 1 keeps only COMPLETED; 0 keeps only
   * PENDING, CANCELLED and IN_PROGRESS; each is also limited to the list, and any other value
   * matches nothing. The date is the UTC date of chargeDueDate.
   */
  @Query(
    """
    SELECT * FROM repayment_table
    WHERE (
        (:isCompleted IS NULL AND taskStatus IN (:taskStatus))
        OR (:isCompleted = 1 AND taskStatus = 'COMPLETED' AND taskStatus IN (:taskStatus))
        OR (:isCompleted = 0 AND taskStatus IN ('PENDING', 'CANCELLED', 'IN_PROGRESS') AND taskStatus IN (:taskStatus))
    )
    AND date(chargeDueDate / 1000, 'unixepoch') = :date
    AND (
        :search IS NULL
        OR code LIKE :search
        OR customerName LIKE :search
        OR groupName LIKE :search
        OR employeeName LIKE :search
        OR taskStatus LIKE :search
        OR chargePeriod LIKE :search
        OR chargeAmount LIKE :search
        OR totalAmount LIKE :search
        OR pastDueAmount LIKE :search
        OR roName LIKE :search
        OR actualSubBranchName LIKE :search
        OR branchName LIKE :search
        OR externalId LIKE :search
        OR nroName LIKE :search
    )
ORDER BY 
employeeName COLLATE NOCASE ASC,
    groupName COLLATE NOCASE ASC,
    code ASC
"""
  )
  fun observeRepaymentsV2Filtered(
    taskStatus: List<TaskStatus>,
    isCompleted: Int?,
    date: String,
    search: String
  ): Flow<List<RepaymentWithTaskV2>>

}
